/*
 * Collects export options: a date range as strings, a charset, an export type from the TYPE_
 * constants, and an optional category filter. Setters return this, so options chain off
 * newInstant(), e.g. newInstant().setExportType(TYPE_ONLY_OUT).setCharset(charset). The category
 * list feeds getCategoryIds and getCategoryIdsString, which return the ids as a list or as
 * comma-separated text.
 */
package com.velneria.accountbook.model;

import com.velneria.accountbook.base.BaseBean;
import com.velneria.accountbook.model.DatabaseEntity.Category;

import java.util.ArrayList;
import java.util.List;

public class ExportInfo extends BaseBean {
    /**
     * Values for exportType: all records, only in, only out.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONLY_IN = 1;
    public static final int TYPE_ONLY_OUT = 2;
    /**
     * 按分类导出的分类列表
     */
    private List<Category> categories;
    /**
     * 是否按指定分类导出
     */
    private boolean isSpecifiedCategories;

    private String charset;
    /**
     * 开始时间
     */
    private String starStrTime;
    /**
     * 结束时间
     */
    private String endStrTime;
    /**
     * 导出类型
     *
     * @see ExportInfo#TYPE_ALL
     * @see ExportInfo#TYPE_ONLY_IN
     * @see ExportInfo#TYPE_ONLY_OUT
     */
    private int exportType;
    /**
     * Still stored and exposed through the deprecated accessors below.
     */
    @Deprecated
    private boolean isSeparate;
    @Deprecated
    private boolean includeStatement;

    public static ExportInfo newInstant() {
        return new ExportInfo();
    }

    public List<Category> getCategories() {
        // Returns a fresh empty list when unset. That list is not stored, so adding to it does not
        // change the export options.
        return categories == null ? new ArrayList<Category>() : categories;
    }

    /**
     * Builds a new list in category order; a category without an id contributes a null entry.
     */
    public List<Long> getCategoryIds() {
        if (categories == null) {
            return new ArrayList<>();
        }
        List<Long> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.getCategoryId());
        }
        return ids;
    }

    /**
     * Appends each id followed by a comma, then drops the last character. For example, ids 3 and 7
     * give "3,7", and an empty list gives an empty string.
     */
    public String getCategoryIdsString() {
        StringBuilder builder = new StringBuilder();
        for (Category category : categories) {
            builder.append(category.getCategoryId()).append(",");
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    public String getCharset() {
        return charset;
    }

    public String getEndStrTime() {
        return endStrTime;
    }

    public int getExportType() {
        return exportType;
    }

    public String getStarStrTime() {
        return starStrTime;
    }

    @Deprecated
    public boolean isIncludeStatement() {
        return includeStatement;
    }

    @Deprecated
    public boolean isSeparate() {
        return isSeparate;
    }

    public boolean isSpecifiedCategories() {
        return isSpecifiedCategories;
    }

    /**
     * Stores the given list itself, so later changes to it show up in the getters.
     */
    public ExportInfo setCategories(List<Category> categories) {
        this.categories = categories;
        return this;
    }

    public ExportInfo setCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public ExportInfo setEndStrTime(String endStrTime) {
        this.endStrTime = endStrTime;
        return this;
    }

    public ExportInfo setExportType(int exportType) {
        this.exportType = exportType;
        return this;
    }

    @Deprecated
    public ExportInfo setIncludeStatement(boolean includeStatement) {
        this.includeStatement = includeStatement;
        return this;
    }

    @Deprecated
    public ExportInfo setSeparate(boolean separate) {
        isSeparate = separate;
        return this;
    }

    public ExportInfo setSpecifiedCategories(boolean specifiedCategories) {
        isSpecifiedCategories = specifiedCategories;
        return this;
    }

    public ExportInfo setStarStrTime(String starStrTime) {
        this.starStrTime = starStrTime;
        return this;
    }
}
