/*
 * Declares the record store as an interface. It covers single and bulk insert, counts since a
 * value or by id, and lists by name or category with an optional long lower or upper bound. It
 * also covers lookup, delete and markDeleted by id, deleteOlderThan with a long cutoff, vacuum,
 * full listing, and LiveData observers for a record, counts and name matches.
 */
package com.velneria.accountbook.data.dao;

import androidx.lifecycle.LiveData;

import com.velneria.accountbook.model.DatabaseEntity.Record;

import java.util.List;

public interface RecordDao {

    long insert(Record record);

    void insertAll(List<? extends Record> records);

    long countSince(Long since);

    long countById(Long id);

    List<Record> listByName(String label);

    List<Record> listByCategory(String category);


    List<Record> listByNameSince(String label, long start);

    List<Record> listByNameBefore(String label, long until);

    Record findById(long id);

    void deleteById(long id);

    void deleteAll();

    void markDeleted(long id);

    void vacuum();

    void deleteOlderThan(long time);

    LiveData<Record> observeById(long id);

    List<Record> getRecent();

    List<Record> listAll();

    LiveData<Long> observeTotalCount();

    LiveData<Long> observeCount(Long since);

    LiveData<List<Record>> observeByName(String name);

    String getLabel();
}
