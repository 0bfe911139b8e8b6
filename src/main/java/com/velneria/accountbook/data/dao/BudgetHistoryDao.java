/*
 * Declares storage operations for monthly budget history rows: bulk insert, lookups by month or by
 * nearest month on either side, listing all rows, and clearing the table.
 */
package com.velneria.accountbook.data.dao;

import com.velneria.accountbook.model.DatabaseEntity.BudgetHistory;

import java.util.List;

public interface BudgetHistoryDao {
    
    void insertAll(Iterable<BudgetHistory> histories);
    
    void insertAll(List<BudgetHistory> histories);
    
    BudgetHistory findByMonth(String month);


    List<BudgetHistory> findAll();

    BudgetHistory findLatest();

    BudgetHistory findLatestUpTo(String month);

    BudgetHistory findEarliestFrom(String month);

    void deleteAll();
}
