package com.velneria.accountbook.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.model.StatementListItem;
import com.velneria.accountbook.util.MoneyFormatter;
import com.velneria.jizhangshouce.R;

/**
 * The in and out totals of a date range, and each category's share of them.
 */
public class StatementActivity extends LinesActivity {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TO = "to";

    public static void start(Context context, String from, String to) {
        context.startActivity(new Intent(context, StatementActivity.class).putExtra(EXTRA_FROM, from).putExtra(EXTRA_TO, to));
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.statement_fragment_title));
        String from = getIntent().getStringExtra(EXTRA_FROM);
        String to = getIntent().getStringExtra(EXTRA_TO);
        addLine(R.string.date, from.equals(to) ? from : from + " ~ " + to);
        for (int outOrIn : new int[]{Record.IN, Record.OUT}) {
            int label = outOrIn == Record.IN ? R.string.income : R.string.outcome;
            addLine(label, MoneyFormatter.format(DataManager.getInstance().calculateMoney(from, to, outOrIn, 1, false, null)));
            for (StatementListItem item : DataManager.getInstance().getStatementItems(from, to, outOrIn)) {
                addLine("    " + item.getCategoryName() + "  " + MoneyFormatter.format(item.getMoneyOfCategory())
                        + "  (" + MoneyFormatter.format(item.getPercentage()) + "%)");
            }
        }
    }
}
