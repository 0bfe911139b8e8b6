/*
 * Holds one balance change of a pay account: the difference, the resulting balance, creation and
 * change times, and the owning record id. A note can point at a second note and a second pay
 * account through otherBalanceChangeNoteId and otherPayAccountId, so paired notes reference each
 * other by id. Plain getters and setters expose the fields. Several setters come in boxed and
 * primitive overloads that store into the same boxed field, so callers with either kind of value
 * resolve without casts.
 */
package com.velneria.accountbook.model.DatabaseEntity;

import com.velneria.accountbook.base.BaseEntity;

public class BalanceChangeNote extends BaseEntity {
    public static final String TABLE_NAME = "BALANCE_CHANGE_NOTE";


    private Long id;
    private Long payAccountId;
    /**
     * Starts at 0 for the no-arg constructor, but the full constructor and the boxed setter can
     * still store null; getDifference hides that null from readers.
     */
    private Double difference = 0d;
    private Double balance;
    private Long createAt;//创建时间
    private Long changeAt;//变更时间
    private Long recordId;
    private Long otherBalanceChangeNoteId;//另一条子记录的id
    private Long otherPayAccountId;//另一个支付账目的id
    private String remark;//相关备注
    private String from;

    public BalanceChangeNote() {
    }

    /**
     * Full-field constructor. Arguments map one to one onto the fields in declaration order, and a
     * null difference is kept as null rather than replaced by 0.
     */
    public BalanceChangeNote(Long id, Long payAccountId, Double difference, Double balance, Long createAt, Long changeAt, Long recordId, Long otherBalanceChangeNoteId, Long otherPayAccountId, String remark, String from) {
        this.id = id;
        this.payAccountId = payAccountId;
        this.difference = difference;
        this.balance = balance;
        this.createAt = createAt;
        this.changeAt = changeAt;
        this.recordId = recordId;
        this.otherBalanceChangeNoteId = otherBalanceChangeNoteId;
        this.otherPayAccountId = otherPayAccountId;
        this.remark = remark;
        this.from = from;
    }

    public Double getBalance() {
        return balance;
    }

    public Long getChangeAt() {
        return changeAt;
    }

    public Long getCreateAt() {
        return createAt;
    }

    /**
     * Reads a stored null as 0, e.g. a note built with a null difference reports 0.0, so callers
     * can add differences without null checks.
     */
    public Double getDifference() {
        return difference == null ? 0 : difference;
    }

    public String getFrom() {
        return from;
    }

    public Long getId() {
        return id;
    }

    public Long getOtherBalanceChangeNoteId() {
        return otherBalanceChangeNoteId;
    }

    public Long getOtherPayAccountId() {
        return otherPayAccountId;
    }

    public Long getPayAccountId() {
        return payAccountId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * The primitive overload autoboxes into the same field, so after this call getBalance never
     * returns null.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setChangeAt(Long changeAt) {
        this.changeAt = changeAt;
    }

    public void setChangeAt(long changeAt) {
        this.changeAt = changeAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDifference(Double difference) {
        this.difference = difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtherBalanceChangeNoteId(Long otherBalanceChangeNoteId) {
        this.otherBalanceChangeNoteId = otherBalanceChangeNoteId;
    }

    public void setOtherPayAccountId(Long otherPayAccountId) {
        this.otherPayAccountId = otherPayAccountId;
    }

    public void setPayAccountId(Long payAccountId) {
        this.payAccountId = payAccountId;
    }

    public void setPayAccountId(long payAccountId) {
        this.payAccountId = payAccountId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
