/*
 * Models one payment account stored in the PAY_ACCOUNT table, with display fields, a type code and
 * a balance that is loaded lazily. Two static helpers work with sentinel ids: getEmptyPayAccount
 * builds a placeholder with id -1 and type TYPE_EMPTY, and isSheetAddAction recognizes id -2.
 * Getters fill in defaults when a field is null: hidden becomes false, inclusive becomes true, and
 * type reads as TYPE_EMPTY. getBalance asks DataManager once and then keeps the result until
 * setBalance replaces it.
 */
package com.velneria.accountbook.model.DatabaseEntity;

import android.content.Context;
import android.graphics.Color;

import com.velneria.accountbook.App;
import com.velneria.accountbook.base.BaseEntity;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.util.ThemeUtils;
import com.velneria.jizhangshouce.R;

public class PayAccount extends BaseEntity {
    private Long id;
    private String name;
    private Boolean hidden;
    private Boolean inclusive;
    /**
     * The default color is the parsed hex value, and the default type of -1 matches TYPE_EMPTY, so
     * a no-arg instance reads as the empty type until setType is called.
     */
    private Integer color = Color.parseColor("#2196F3");
    private Integer type = -1;
    private String iconPath;
    private String from;
    private String remark;
    private Integer serialNumber;
    private Long moneyTypeId;
    /**
     * A null balance means not yet loaded; getBalance fills it, and setBalance(null) forces a
     * reload on the next call.
     */
    private Double balance;
    private boolean checked;

    public static final long EMPTY_ACCOUNT_ID = -1;
    /**
     * This evaluates to -2, one below EMPTY_ACCOUNT_ID, so the two sentinels never share a value.
     */
    public static final long SHEET_ADD_ACTION_ID = EMPTY_ACCOUNT_ID - 1;
    public static final int TYPE_EMPTY = -1;
    public static final String TABLE_NAME = "PAY_ACCOUNT";
    public static final int TYPE_CASH = 0;
    public static final int TYPE_DEPOSIT_CARD = 1;
    public static final int TYPE_CREDIT_CARD = 2;
    public static final int TYPE_ONLINE = 3;
    public static final int TYPE_VIRTUAL_PROPERTY = 4;

    /**
     * Each call returns a new instance whose name and remark come from string resources and whose
     * color comes from the theme's colorPrimary. It has no icon and uses Integer.MAX_VALUE as its
     * serial number; through the 7-argument constructor it also gets hidden false and inclusive
     * true.
     */
    public static PayAccount getEmptyPayAccount() {
        Context context = App.getInstance();
        return new PayAccount(
                EMPTY_ACCOUNT_ID,
                context.getString(R.string.empty_pay_account),
                ThemeUtils.getAttrColor(App.getInstance(), R.attr.colorPrimary),
                TYPE_EMPTY,
                null,
                context.getString(R.string.not_included_in_any_pay_account),
                Integer.MAX_VALUE
        );
    }

    /**
     * Null-safe: a null account or null id yields false before the id is unboxed and compared with
     * -2.
     */
    public static boolean isSheetAddAction(PayAccount account) {
        return account != null && account.getId() != null && account.getId() == PayAccount.SHEET_ADD_ACTION_ID;
    }

    public PayAccount() {
    }

    /**
     * hidden and inclusive get explicit defaults here, while from, moneyTypeId and balance stay
     * null.
     */
    public PayAccount(Long id, String name, int color, int type, String iconPath, String remark, int serialNumber) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.type = type;
        this.iconPath = iconPath;
        this.remark = remark;
        this.serialNumber = serialNumber;
        this.hidden = false;
        this.inclusive = true;
    }

    /**
     * Copies every argument as given, including nulls for hidden and inclusive, which the getters
     * later resolve.
     */
    public PayAccount(Long id, String name, Integer color, Integer type, String iconPath, String from, String remark, Integer serialNumber, Long moneyTypeId, Boolean hidden, Boolean inclusive) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.type = type;
        this.iconPath = iconPath;
        this.from = from;
        this.remark = remark;
        this.serialNumber = serialNumber;
        this.moneyTypeId = moneyTypeId;
        this.hidden = hidden;
        this.inclusive = inclusive;
    }

    /**
     * A null id returns 0 without any lookup. Otherwise the first call stores DataManager's value,
     * and later calls return that cached value without asking again.
     */
    public double getBalance() {
        if (id == null)
            return 0;
        if (balance == null) {
            balance = DataManager.getInstance().getPayAccountBalance(id);
        }
        return balance;
    }

    public Integer getColor() {
        return color;
    }

    public String getFrom() {
        return from;
    }

    /**
     * A null value is written back as false, so the field is non-null after the first call.
     */
    public Boolean getHidden() {
        if (hidden == null)
            hidden = false;
        return hidden;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Long getId() {
        return id;
    }

    /**
     * A null value is written back as true; unlike getHidden, the default here is the opposite
     * boolean.
     */
    public Boolean getInclusive() {
        if (inclusive == null)
            inclusive = true;
        return inclusive;
    }

    public Long getMoneyTypeId() {
        return moneyTypeId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    /**
     * A null type is reported as TYPE_EMPTY, but the field itself stays null.
     */
    public Integer getType() {
        if (type == null) {
            return TYPE_EMPTY;
        } else {
            return type;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Both conditions must hold: an account with id -1 and type TYPE_CASH (0) returns false, and
     * so does an account with type -1 and id 5.
     */
    public boolean isEmptyPayAccount() {
        return getType() == TYPE_EMPTY && id != null && id == EMPTY_ACCOUNT_ID;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    /**
     * The int overload always stores a value; the Integer overload below also accepts null.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInclusive(Boolean inclusive) {
        this.inclusive = inclusive;
    }

    public void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public void setMoneyTypeId(Long moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * The int overload always stores a value; the Integer overload below accepts null, which
     * getType reads as TYPE_EMPTY.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so balance may show null because no lookup happens here; checked
        // is left out.
        return "PayAccount{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", hidden=" + hidden +
                ", inclusive=" + inclusive +
                ", color=" + color +
                ", type=" + type +
                ", iconPath='" + iconPath + '\'' +
                ", from='" + from + '\'' +
                ", remark='" + remark + '\'' +
                ", serialNumber=" + serialNumber +
                ", moneyTypeId=" + moneyTypeId +
                ", balance=" + balance +
                '}';
    }
}
