package com.velneria.accountbook.ui.activity.detail;

import android.content.Context;
import android.content.Intent;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.ui.activity.LinesActivity;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.MoneyFormatter;
import com.velneria.jizhangshouce.R;

import java.util.Date;

/**
 * Shows one balance change note, and the other account of a transfer.
 */
public class BalanceChangeDetailActivity extends LinesActivity {
    public static final String EXTRA_ID = "id";

    public static void start(Context context, Long id) {
        context.startActivity(new Intent(context, BalanceChangeDetailActivity.class).putExtra(EXTRA_ID, id));
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.transfer_detail));
        DataManager data = DataManager.getInstance();
        BalanceChangeNote note = data.getDatabase().getBalanceChangeNoteDao().findById(getIntent().getLongExtra(EXTRA_ID, -1));
        if (note == null) {
            return;
        }
        PayAccount account = data.getPayAccount(note.getPayAccountId());
        PayAccount other = data.getPayAccount(note.getOtherPayAccountId());
        addLine(R.string.date, DateUtils.formatDate(new Date(note.getChangeAt())));
        addLine(R.string.pay_account, account == null ? null : account.getName());
        addLine(R.string.money, MoneyFormatter.format(note.getDifference()));
        addLine(R.string.balance, MoneyFormatter.format(note.getBalance()));
        if (other != null) {
            addLine(getString(note.getDifference() < 0 ? R.string.transfer_to : R.string.transfer_from, other.getName()));
        }
        addLine(R.string.remark, note.getRemark());
    }
}
