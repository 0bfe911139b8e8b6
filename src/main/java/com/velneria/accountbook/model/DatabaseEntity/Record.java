/*
 * Models one income or expense entry stored in the RECORD table: amount, date and time strings,
 * direction, category and pay-account ids, object-id strings, a sync flag and a budget flag. The
 * linked Category and PayAccount are fetched from DataManager on demand. getCategorySimple and
 * getPayAccountSimple cache what they fetch, while getPayAccount looks up again on every call.
 * setCategoryId clears the category cache and copies the new category's objectId. Inclusion in the
 * budget is stored inverted as exceptBudget, and a null value counts as included.
 */
package com.velneria.accountbook.model.DatabaseEntity;

import com.velneria.accountbook.base.BaseEntity;
import com.velneria.accountbook.data.DataManager;

public class Record extends BaseEntity {
    /**
     * Direction codes held in outOrIn: IN is 0 and OUT is 1, and new records default to OUT.
     */
    public static final int IN = 0;
    public static final int OUT = 1;
    public static final String TABLE_NAME = "RECORD";
    /**
     * 本地数据库main id, 和服务器端的id不同
     */
    private Long id;

    /**
     * Defaults for a no-arg instance: money 0.0, a date string of "0000-01-01" and a time string
     * of "00:00", which are the same shapes the date and time setters are expected to carry.
     */
    private Double money = 0.0;
    /**
     * 日期记录
     */
    private String createDate = "0000-01-01";
    private String createTime = "00:00";
    /**
     * 0表示收入，1表示支出
     */
    private Integer outOrIn = Record.OUT;
    /**
     * Category: 交通，购物，娱乐等等
     */
    private Long categoryId = (long) -1;
    private String userObjectId;
    private String objectId;
    private String categoryObjectId;
    /**
     * A null value is reported as false by getSynced without being stored.
     */
    private Boolean synced;
    private Long payAccountId;
    private Long balanceChangeNoteId;
    private String remark;
    private String from;
    /**
     * A null or false value means the record counts toward the budget; only true excludes it (see
     * isIncludeBudget).
     */
    private Boolean exceptBudget;

    /**
     * These are caches filled by getPayAccountSimple and getCategorySimple; they are not part of
     * equals or toString.
     */
    private PayAccount payAccount;
    private Category category;

    public Record() {
    }

    /**
     * The shorter constructor leaves synced, payAccountId, balanceChangeNoteId, from and
     * exceptBudget null, so the record counts toward the budget and reads as unsynced.
     */
    public Record(Long id, Double money, String createDate, String createTime,
                  int outOrIn, Long categoryId, String userObjectId, String objectId,
                  String categoryObjectId, String remark) {
        this.id = id;
        this.money = money;
        this.createDate = createDate;
        this.createTime = createTime;
        this.outOrIn = outOrIn;
        this.categoryId = categoryId;
        this.userObjectId = userObjectId;
        this.objectId = objectId;
        this.categoryObjectId = categoryObjectId;
        this.remark = remark;
    }

    /**
     * Copies every argument as given; null outOrIn, money or date values are stored without
     * defaults.
     */
    public Record(Long id, Double money, String createDate, String createTime, Integer outOrIn, Long categoryId, String userObjectId, String objectId, String categoryObjectId, Boolean synced, Long payAccountId, Long balanceChangeNoteId, String remark, String from, Boolean exceptBudget) {
        this.id = id;
        this.money = money;
        this.createDate = createDate;
        this.createTime = createTime;
        this.outOrIn = outOrIn;
        this.categoryId = categoryId;
        this.userObjectId = userObjectId;
        this.objectId = objectId;
        this.categoryObjectId = categoryObjectId;
        this.synced = synced;
        this.payAccountId = payAccountId;
        this.balanceChangeNoteId = balanceChangeNoteId;
        this.remark = remark;
        this.from = from;
        this.exceptBudget = exceptBudget;
    }

    @Override
    public boolean equals(Object o) {
        // userObjectId, objectId, categoryObjectId and synced are not compared. Budget flags are
        // compared through isIncludeBudget, so an exceptBudget of null equals one of false.
        if (o instanceof Record) {
            Record o1 = (Record) o;
            // Here money, categoryId, createDate, createTime and outOrIn are dereferenced without a
            // null check; the other fields accept null on both sides.
            return ((id == null && o1.id == null) || (id != null && id.equals(o1.id)))
                    && money.equals(o1.money)
                    && categoryId.equals(o1.categoryId)
                    && createDate.equals(o1.createDate)
                    && createTime.equals(o1.createTime)
                    && ((from == null && o1.from == null) || (from != null && from.equals(o1.from)))
                    && outOrIn.equals(o1.outOrIn)
                    && ((balanceChangeNoteId == null && o1.balanceChangeNoteId == null) || (balanceChangeNoteId != null && balanceChangeNoteId.equals(o1.balanceChangeNoteId)))
                    && ((payAccountId == null && o1.payAccountId == null) || (payAccountId != null && payAccountId.equals(o1.payAccountId)))
                    && ((remark == null && o1.remark == null) || (remark != null && remark.equals(o1.remark)))
                    && isIncludeBudget() == o1.isIncludeBudget();
        }
        // Arguments that are not a Record fall back to BaseEntity's equality.
        return super.equals(o);
    }

    public Long getBalanceChangeNoteId() {
        return balanceChangeNoteId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryObjectId() {
        return categoryObjectId;
    }

    /**
     * The first lookup by categoryId is cached. A null result is not kept, so each later call
     * tries the lookup again until a category is found.
     */
    public Category getCategorySimple() {
        if (category == null) {
            category = DataManager.getInstance().getCategory(categoryId);
        }
        return category;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Boolean getExceptBudget() {
        return exceptBudget;
    }

    public String getFrom() {
        return from;
    }

    public Long getId() {
        return id;
    }

    public Double getMoney() {
        return money;
    }

    public String getObjectId() {
        return objectId;
    }

    public Integer getOutOrIn() {
        return outOrIn;
    }

    /**
     * Looks the account up on every call and caches nothing. A null id, or an id DataManager
     * cannot find, yields a freshly built empty placeholder each time.
     */
    public PayAccount getPayAccount() {
        PayAccount payAccount1 = null;
        if (payAccountId != null) {
            payAccount1 = DataManager.getInstance().getPayAccount(payAccountId);
        }
        return payAccount1 == null ? PayAccount.getEmptyPayAccount() : payAccount1;
    }

    public Long getPayAccountId() {
        return payAccountId;
    }

    /**
     * 获取并缓存账户，找不到时使用空账户
     */
    public PayAccount getPayAccountSimple() {
        if (payAccount == null) {
            payAccount = DataManager.getInstance().getPayAccount(payAccountId);
            // The placeholder is cached too, so once a lookup misses, later calls return that same
            // placeholder without querying again, unlike getCategorySimple.
            if (payAccount == null) payAccount = PayAccount.getEmptyPayAccount();
        }
        return payAccount;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getSynced() {
        if (synced == null) {
            return false;
        }
        return synced;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Example: exceptBudget null or false gives true, and exceptBudget true gives false.
     */
    public boolean isIncludeBudget() {
        return exceptBudget == null || !exceptBudget;
    }

    public void setBalanceChangeNoteId(Long balanceChangeNoteId) {
        this.balanceChangeNoteId = balanceChangeNoteId;
    }

    public void setCategoryId(Long categoryId) {
        // categoryId is assigned and the cached category dropped before the lookup so that
        // getCategorySimple finds the new one. If the lookup finds nothing, the old
        // categoryObjectId is kept.
        this.categoryId = categoryId;
        this.category = null;
        Category category1 = getCategorySimple();
        if(category1 != null) {
            this.categoryObjectId = category1.getObjectId();
        }
    }

    public void setCategoryObjectId(String categoryObjectId) {
        this.categoryObjectId = categoryObjectId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExceptBudget(Boolean exceptBudget) {
        this.exceptBudget = exceptBudget;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the inverse of the argument and returns the stored exceptBudget value, not the
     * argument: setIncludeBudget(true) stores false and returns false.
     */
    public boolean setIncludeBudget(boolean includeBudget) {
        return this.exceptBudget = !includeBudget;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOutOrIn(Integer outOrIn) {
        this.outOrIn = outOrIn;
    }

    public void setOutOrIn(int outOrIn) {
        this.outOrIn = outOrIn;
    }

    public void setPayAccountId(Long payAccountId) {
        this.payAccountId = payAccountId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The boolean overload always stores a value; the Boolean overload below also accepts null,
     * which getSynced reads as false.
     */
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }

    @Override
    public String toString() {
        // Lists only the core fields; synced, payAccountId, balanceChangeNoteId, from,
        // exceptBudget and the cached objects are left out, so printing never triggers a
        // DataManager lookup.
        return "Record{" +
                "id=" + id +
                ", money=" + money +
                ", createDate='" + createDate + '\'' +
                ", createTime='" + createTime + '\'' +
                ", outOrIn=" + outOrIn +
                ", categoryId=" + categoryId +
                ", userObjectId='" + userObjectId + '\'' +
                ", objectId='" + objectId + '\'' +
                ", categoryObjectId='" + categoryObjectId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
