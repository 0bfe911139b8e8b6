package com.velneria.accountbook.ui.activity.add;

import android.content.Context;
import android.content.Intent;

import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.jizhangshouce.R;

/**
 * Adds a record, or edits a record or a transfer.
 */
public class AddRecordAndTransferAccountActivity extends LinesActivity {
    public static final String EXTRA_RECORD_ID = "record_id";
    public static final String EXTRA_NOTE = "note";

    public static void start(Context context, Long recordId) {
        context.startActivity(new Intent(context, AddRecordAndTransferAccountActivity.class).putExtra(EXTRA_RECORD_ID, recordId));
    }

    public static void start(Context context, BalanceChangeNote note) {
        context.startActivity(new Intent(context, AddRecordAndTransferAccountActivity.class).putExtra(EXTRA_NOTE, note));
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.add_one));
    }
}
