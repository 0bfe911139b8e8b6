/*
 * Declares payment account persistence as abstract methods for a subclass to implement. Account
 * methods read all, active or archived lists, look up by id or name, count, insert returning a
 * long, update in bulk, and delete by id or wholesale. A second group works on BalanceChangeNote
 * entries: sums and lists, most keyed by an account id and some bounded by long start and end
 * values, plus note lookups by a single time value.
 */
package com.velneria.accountbook.data.dao;

import androidx.lifecycle.LiveData;

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;

import java.util.List;

public abstract class PayAccountDao {

    public abstract LiveData<List<PayAccount>> observeAll();

    public abstract List<PayAccount> getAll();

    public abstract List<PayAccount> getAllList();

    public abstract LiveData<Integer> observeCount();

    public abstract int count();

    public abstract long insert(PayAccount payAccount);

    public abstract void updateAll(List<? extends PayAccount> accounts);

    public abstract void delete(long id);

    public abstract void deleteAll();

    public abstract List<PayAccount> getActive();

    public abstract List<PayAccount> getArchived();

    public abstract LiveData<PayAccount> observeById(Long id);

    public abstract double sumNotes(long id);

    public abstract double sumNotesBetween(long id, long start, long end);

    public abstract double sumBalance(long start, long end);

    public abstract List<BalanceChangeNote> listNotes(long accountId, long start, long end);

    public abstract List<BalanceChangeNote> listNotesBetween(long accountId, long start, long end);

    public abstract BalanceChangeNote findNote(long time);

    public abstract BalanceChangeNote findNoteBetween(long accountId, long time);

    public abstract PayAccount findById(Long id);

    public abstract PayAccount findByName(String name);

}
