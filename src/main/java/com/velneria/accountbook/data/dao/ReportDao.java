/*
 * Declares report queries over records as an interface. Apart from observeNames, every method
 * takes the same three leading filters, a moneyway string, a relativeAccount string and an int
 * type, so a caller passes one filter triple across the whole group. Sums return double, counts
 * return int, and list methods return strings. Each Since variant adds a long bound after the
 * filters.
 */
package com.velneria.accountbook.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ReportDao {

    LiveData<List<String>> observeNames();
    
    /**
     * List queries end with two int arguments, limit and offset. In the Since variants, the long
     * since bound sits just before them.
     */
    List<String> listAmount(String moneyway, String relativeAccount, int type, int limit, int offset);

    List<String> listAmountSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

    double sumAmount(String moneyway, String relativeAccount, int type);

    double sumAmountSince(String moneyway, String relativeAccount, int type, long since);

    int countIncome(String moneyway, String relativeAccount, int type);

    List<String> listIncomeSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

    List<String> listIncome(String moneyway, String relativeAccount, int type, int limit, int offset);
    
    int count(String moneyway, String relativeAccount, int type);

    List<String> listSpending(String moneyway, String relativeAccount, int type, int limit, int offset);

    List<String> listSpendingSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

    double sumFee(String moneyway, String relativeAccount, int type);

    double sumFeeSince(String moneyway, String relativeAccount, int type, long since);

    double sumInterest(String moneyway, String relativeAccount, int type);

    double sumInterestSince(String moneyway, String relativeAccount, int type, long since);

    double sumProfit(String moneyway, String relativeAccount, int type);

    double sumProfitSince(String moneyway, String relativeAccount, int type, long since);

    /**
     * Unlike the other list methods without the Since suffix, this one takes a since bound, so its
     * arguments line up with the Since variants.
     */
    List<String> listProfit(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

    double sumBalance(String moneyway, String relativeAccount, int type);

    double sumBalanceSince(String moneyway, String relativeAccount, int type, long since);

    List<String> listBalances(String moneyway, String relativeAccount, int type, int limit, int offset);

    double sumOut(String moneyway, String relativeAccount, int type);

    double sumOutSince(String moneyway, String relativeAccount, int type, long since);

    List<String> listOutSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

    int countRefund(String moneyway, String relativeAccount, int type);

    List<String> listRefundSince(String moneyway, String relativeAccount, int type, long since, int limit, int offset);

}
