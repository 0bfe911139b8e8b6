/*
 * Represents one row of a sectioned month list through the SectionEntity base. A row is either a
 * header carrying a date label with income and expense totals, or an item wrapping a Record. The
 * type field selects which totals the header shows as text. showByCategory and specificCategoryId
 * carry display filters for the row.
 */
package com.velneria.accountbook.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.util.MoneyFormatter;

public class MonthRecordDetail extends SectionEntity<Record> {
    /**
     * TYPE_ALL shows both totals, TYPE_IN and TYPE_OUT one each, and TYPE_NONE neither, per the
     * string getters.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_IN = 0;
    public static final int TYPE_OUT = 1;
    public static final int TYPE_ALL = -2;

    /**
     * 总收入
     */
    private double moneyIn = 0;

    /**
     * 总支出
     */
    private double moneyOut = 0;

    private boolean showByCategory = true;

    private int type = TYPE_ALL;

    private Long specificCategoryId;

    public MonthRecordDetail(boolean isHeader, String date, double moneyInTotal, double moneyOutTotal, int type) {
        super(isHeader, date);
        this.type = type;
        moneyIn = moneyInTotal;
        this.moneyOut = moneyOutTotal;
    }

    public MonthRecordDetail(boolean isHeader, String date, double moneyInTotal, double moneyOutTotal) {
        this(isHeader, date, moneyInTotal, moneyOutTotal, TYPE_ALL);
    }

    /**
     * Item rows keep type TYPE_ALL and both totals at 0.
     */
    public MonthRecordDetail(Record record) {
        super(record);
    }

    /**
     * Formats moneyIn only for TYPE_IN or TYPE_ALL. For example, with TYPE_OUT this gives an empty
     * string while getMoneyOutString formats the expense total.
     */
    public String getMoneyInString() {
        if (type == TYPE_IN || type == TYPE_ALL) {
            return MoneyFormatter.format(moneyIn);
        } else {
            return "";
        }
    }

    public String getMoneyOutString() {
        if (type == TYPE_OUT || type == TYPE_ALL) {
            return MoneyFormatter.format(moneyOut);
        } else {
            return "";
        }
    }

    public Long getSpecificCategoryId() {
        return specificCategoryId;
    }

    public int getType() {
        return type;
    }

    public double getMoneyIn() {
        return moneyIn;
    }

    public double getMoneyOut() {
        return moneyOut;
    }

    public void setMoneyIn(double moneyIn) {
        this.moneyIn = moneyIn;
    }

    public void setMoneyOut(double moneyOut) {
        this.moneyOut = moneyOut;
    }

    public boolean isShowByCategory() {
        return showByCategory;
    }

    public void setShowByCategory(boolean showByCategory) {
        this.showByCategory = showByCategory;
    }

    public void setSpecificCategoryId(Long specificCategoryId) {
        this.specificCategoryId = specificCategoryId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
