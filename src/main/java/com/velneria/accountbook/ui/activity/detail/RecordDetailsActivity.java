package com.velneria.accountbook.ui.activity.detail;

import android.content.Context;
import android.content.Intent;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.accountbook.util.MoneyFormatter;
import com.velneria.jizhangshouce.R;

/**
 * Shows one record's fields.
 */
public class RecordDetailsActivity extends LinesActivity {
    public static final String EXTRA_ID = "id";

    public static void start(Context context, Long id) {
        context.startActivity(new Intent(context, RecordDetailsActivity.class).putExtra(EXTRA_ID, id));
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.record_detail));
        Record record = DataManager.getInstance().getDatabase().getRecordDao().findById(getIntent().getLongExtra(EXTRA_ID, -1));
        if (record == null) {
            return;
        }
        Category category = record.getCategorySimple();
        addLine(R.string.date, record.getCreateDate() + " " + record.getCreateTime());
        addLine(R.string.category, category == null ? getString(R.string.unknown) : category.getCategoryName());
        addLine(record.getOutOrIn() == Record.IN ? R.string.income : R.string.outcome, MoneyFormatter.format(record.getMoney()));
        addLine(R.string.pay_account, record.getPayAccount().getName());
        addLine(R.string.remark, record.getRemark());
    }
}
