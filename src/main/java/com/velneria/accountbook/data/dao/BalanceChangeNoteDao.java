/*
 * Abstract data access contract for BalanceChangeNote records: lookups by id or by a book id,
 * single and list inserts, deletes by id or in bulk, a paged query returned as an RxJava Flowable,
 * and a LiveData observing one record by id. Only signatures are declared here, and the behaviour
 * comes from subclasses.
 */
package com.velneria.accountbook.data.dao;

import androidx.lifecycle.LiveData;

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;

import java.util.List;

public abstract class BalanceChangeNoteDao {
    public abstract List<BalanceChangeNote> findByAccount(long bookId);

    public abstract void insertAll(List<? extends BalanceChangeNote> notes);

    public abstract long insert(BalanceChangeNote note);

    public abstract io.reactivex.Flowable<List<BalanceChangeNote>> queryPage(long bookId, int pageNum, int pageSize);

    public abstract void removeAll();

    public abstract void delete(Long id);

    public abstract void insertAll(BalanceChangeNote... note);

    public abstract void update(Long id);

    public abstract LiveData<BalanceChangeNote> observeById(Long id);

    public abstract void deleteById(long id);

    public abstract BalanceChangeNote getById(Long id);

    public abstract BalanceChangeNote findById(Long id);

    public abstract List<BalanceChangeNote> findAll();

    public abstract void deleteAll();

    public abstract void clearTable();
}
