/*
 * Describes a category: name, icon path, colour, active flag, ordering number, owner and sync
 * markers, and a default pay type and pay account. One constructor restores every stored field and
 * another sets only the display fields. unknow() builds a placeholder with id -1 whose name and
 * colour come from the running App. isSame compares content rather than identity. isSelect is a UI
 * flag that neither constructor sets and the comparison ignores.
 */
package com.velneria.accountbook.model.DatabaseEntity;

import android.graphics.Color;

import com.velneria.accountbook.App;
import com.velneria.accountbook.base.BaseEntity;
import com.velneria.accountbook.util.ThemeUtils;
import com.velneria.jizhangshouce.R;

public class Category extends BaseEntity {
    public static final String TABLE_NAME = "CATEGORY";


    private Long categoryId;
    private String categoryName = "";
    private String categoryIcon = "";
    /**
     * Default colour, parsed from a fixed hex string for each new instance and kept when no colour
     * is supplied.
     */
    private Integer categoryColor = Color.parseColor("#2196F3");
    private Boolean isActivate = true;
    /**
     * Defaults to Integer.MAX_VALUE when not set, the same value unknow() passes explicitly.
     */
    private int serialNumber = Integer.MAX_VALUE;
    private String userObjectId;//关联的用户id
    private String objectId;
    private Boolean synced;//该分类是否已同步
    private String remark;//备注
    private String from;//记录数据来源
    private boolean isSelect = false;//选中标记
    private Integer defPayType;
    private Long defPayAccountId;

    public Category() {
    }

    /**
     * Restores every stored field. isSelect is not among them and stays false.
     */
    public Category(Long categoryId, String categoryName, String categoryIcon, Integer categoryColor, Boolean isActivate, int serialNumber, String userObjectId, String objectId, Boolean synced, String remark, String from, Integer defPayType, Long defPayAccountId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.categoryColor = categoryColor;
        this.isActivate = isActivate;
        this.serialNumber = serialNumber;
        this.userObjectId = userObjectId;
        this.objectId = objectId;
        this.synced = synced;
        this.remark = remark;
        this.from = from;
        this.defPayType = defPayType;
        this.defPayAccountId = defPayAccountId;
    }

    /**
     * Display-only constructor: sets defPayType to 1 and no default pay account. Owner, objectId,
     * synced, remark and from stay null, so getSynced reports false.
     */
    public Category(Long categoryId, String categoryName, String categoryIcon, int categoryColor, boolean isActivate, int serialNumber) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.categoryColor = categoryColor;
        this.isActivate = isActivate;
        this.serialNumber = serialNumber;
        this.defPayType = 1;
        this.defPayAccountId = null;
    }

    /**
     * Needs App.getInstance() to be ready, since the name comes from string resources and the
     * colour from the current theme attribute. The icon points at a bundled asset file.
     */
    public static Category unknow() {
        return new Category(-1L, App.getInstance().getString(R.string.unknown), "file:///android_asset/0.png",
                ThemeUtils.getAttrColor(App.getInstance(), R.attr.colorPrimary_200),
                true, Integer.MAX_VALUE);
    }

    public Integer getCategoryColor() {
        return categoryColor;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getDefPayAccountId() {
        return defPayAccountId;
    }

    public Integer getDefPayType() {
        return defPayType;
    }

    public String getFrom() {
        return from;
    }

    /**
     * A null flag counts as active.
     */
    public Boolean getIsActivate() {
        return isActivate == null ? true : isActivate;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * A null flag counts as not synced.
     */
    public Boolean getSynced() {
        return synced == null ? false : synced;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    /**
     * Returns true only if colour, name, icon and remark match, with two nulls counting as equal.
     * userObjectId and objectId are checked one way: when this category's value is null, the
     * other's is ignored. For example, a category with a null objectId matches a copy whose
     * objectId is set, but not the reverse. Id, active flag, serial number, sync state and default
     * payment fields are not compared.
     */
    public boolean isSame(Category category) {
        if (this == category) return true;
        // Requires the exact class, so an instance of a subclass is never the same.
        if (category == null || Category.class != category.getClass()) return false;

        if (categoryColor != null ? !categoryColor.equals(category.categoryColor) : category.categoryColor != null)
            return false;
        if (categoryName != null ? !categoryName.equals(category.categoryName) : category.categoryName != null)
            return false;
        if (categoryIcon != null ? !categoryIcon.equals(category.categoryIcon) : category.categoryIcon != null)
            return false;
        if (userObjectId != null && !userObjectId.equals(category.getUserObjectId())) return false;
        if (objectId != null && !objectId.equals(category.getObjectId())) return false;
        return remark != null ? remark.equals(category.remark) : category.remark == null;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryColor(int categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryColor(Integer categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDefPayAccountId(Long defPayAccountId) {
        this.defPayAccountId = defPayAccountId;
    }

    public void setDefPayType(Integer defPayType) {
        this.defPayType = defPayType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIsActivate(Boolean activate) {
        isActivate = activate;
    }

    public void setIsActivate(boolean activate) {
        isActivate = activate;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
