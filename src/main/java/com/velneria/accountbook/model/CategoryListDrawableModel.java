/*
 * Pairs an icon source string with a selection flag for a selectable icon list; selection starts
 * false unless the two-argument constructor sets it.
 */
package com.velneria.accountbook.model;

import com.velneria.accountbook.base.BaseEntity;

public class CategoryListDrawableModel extends BaseEntity {
    boolean isSelected = false;
    String iconSrc;

    public CategoryListDrawableModel(String mIconSrc) {
        this.iconSrc = mIconSrc;
    }

    public CategoryListDrawableModel(boolean isSelected, String mIconSrc) {
        this.isSelected = isSelected;
        this.iconSrc = mIconSrc;
    }

    public String getIconSrc() {
        return iconSrc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Replaces the icon source string and leaves the selection flag unchanged.
     */
    public void setrId(String mIconSrc) {
        this.iconSrc = mIconSrc;
    }
}
