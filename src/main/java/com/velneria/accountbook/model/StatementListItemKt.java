/*
 * Holds the three budget type codes, 1 to 3, as shared int constants.
 */
package com.velneria.accountbook.model;

public final class StatementListItemKt {
    public static final int TYPE_BUDGET_ALL = 1;
    public static final int TYPE_BUDGET_ONLY_INCLUDE = 2;
    public static final int TYPE_BUDGET_ONLY_EXCEPT = 3;

}
