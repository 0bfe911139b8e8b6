package com.velneria.accountbook.ui.activity.add;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellavan.library.KeyBoardView;
import com.sellavan.library.calc.Calculator;
import com.velneria.accountbook.base.BaseActivity;
import com.velneria.accountbook.c.AccountEvent;
import com.velneria.accountbook.c.EventIds;
import com.velneria.accountbook.c.EventPublisher;
import com.velneria.accountbook.c.WidgetEvent;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.model.TransferBean;
import com.velneria.accountbook.ui.dialog.h.a.DatePickerBuilder;
import com.velneria.accountbook.util.DateUtils;
import com.velneria.accountbook.util.IdGenerator;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.accountbook.util.ToastUtil;
import com.velneria.jizhangshouce.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * Adds a record (no extra), edits a record (start with its id) or edits a transfer (start with
 * its note): amount through the calculator keyboard, date through the date picker, out or in,
 * category, pay account and remark.
 */
public class AddRecordAndTransferAccountActivity extends BaseActivity {
    public static final String EXTRA_RECORD_ID = "record_id";
    public static final String EXTRA_NOTE = "note";

    private final DataManager data = DataManager.getInstance();
    private final List<Category> categories = new ArrayList<>();
    private final List<PayAccount> payAccounts = new ArrayList<>();
    private Record record;
    private BalanceChangeNote note;
    private EditText money;
    private TextView date;

    public static void start(Context context, Long recordId) {
        context.startActivity(new Intent(context, AddRecordAndTransferAccountActivity.class).putExtra(EXTRA_RECORD_ID, recordId));
    }

    public static void start(Context context, BalanceChangeNote note) {
        context.startActivity(new Intent(context, AddRecordAndTransferAccountActivity.class).putExtra(EXTRA_NOTE, note));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_record;
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.add_one));
        money = findViewById(R.id.et_money);
        date = findViewById(R.id.tv_date);
        KeyBoardView keyboard = findViewById(R.id.keyboard);
        keyboard.setViewFilter(view -> view == money);
        keyboard.attachTo(findViewById(R.id.form));
        date.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        categories.addAll(data.getDatabase().getCategoryDao().getAll());
        payAccounts.add(PayAccount.getEmptyPayAccount());
        payAccounts.addAll(data.getDatabase().getPayAccountDao().getAll());
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getCategoryName());
        }
        ((Spinner) findViewById(R.id.sp_category)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        names = new ArrayList<>();
        for (PayAccount account : payAccounts) {
            names.add(account.getName());
        }
        ((Spinner) findViewById(R.id.sp_pay_account)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));

        note = (BalanceChangeNote) getIntent().getSerializableExtra(EXTRA_NOTE);
        long recordId = getIntent().getLongExtra(EXTRA_RECORD_ID, -1);
        if (note != null) {
            setPageTitle(getString(R.string.update));
            TextView transfer = findViewById(R.id.tv_transfer);
            transfer.setText(TransferBean.fromBalanceChangeNote(note).getDescription());
            transfer.setVisibility(View.VISIBLE);
            for (int id : new int[]{R.id.rg_out_or_in, R.id.sp_category, R.id.sp_pay_account}) {
                findViewById(id).setVisibility(View.GONE);
            }
            money.setText(Calculator.Companion.calculate(String.valueOf(Math.abs(note.getDifference())), 10));
            date.setText(DateUtils.formatDate(new Date(note.getChangeAt())));
            ((EditText) findViewById(R.id.et_remark)).setText(note.getRemark());
        } else if ((record = data.getDatabase().getRecordDao().findById(recordId)) != null) {
            setPageTitle(getString(R.string.update));
            money.setText(Calculator.Companion.calculate(String.valueOf(record.getMoney()), 10));
            date.setText(record.getCreateDate());
            ((RadioGroup) findViewById(R.id.rg_out_or_in)).check(record.getOutOrIn() == Record.IN ? R.id.rb_in : R.id.rb_out);
            ((Spinner) findViewById(R.id.sp_category)).setSelection(Math.max(0, indexOfCategory(record.getCategoryId())));
            ((Spinner) findViewById(R.id.sp_pay_account)).setSelection(Math.max(0, indexOfPayAccount(record.getPayAccountId())));
            ((EditText) findViewById(R.id.et_remark)).setText(record.getRemark());
        } else {
            date.setText(DateUtils.getToday());
        }
    }

    private int indexOfCategory(Long id) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfPayAccount(Long id) {
        for (int i = 0; i < payAccounts.size(); i++) {
            if (payAccounts.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            new DatePickerBuilder(this).setCurrentDateText(date.getText().toString())
                    .setOnStringSelectListener(text -> {
                        date.setText(text);
                        return Unit.INSTANCE;
                    })
                    .show(PreferenceUtils.isUseWheelPicker());
        } else if (view.getId() == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        String amount = money.getText().toString();
        if (amount.isEmpty()) {
            ToastUtil.show(R.string.please_input_money);
            return;
        }
        double value = Double.parseDouble(Calculator.Companion.calculate(amount, 10));
        String remark = ((EditText) findViewById(R.id.et_remark)).getText().toString();
        if (note != null) {
            data.saveTransfer(note, value, DateUtils.parseDate(date.getText().toString()).getTime(), remark);
        } else {
            if (record == null) {
                record = new Record();
                record.setId(IdGenerator.nextId());
                record.setCreateTime(DateUtils.formatDateWithPattern(new Date(), "HH:mm"));
            }
            record.setMoney(value);
            record.setCreateDate(date.getText().toString());
            record.setOutOrIn(((RadioGroup) findViewById(R.id.rg_out_or_in)).getCheckedRadioButtonId() == R.id.rb_in ? Record.IN : Record.OUT);
            int category = ((Spinner) findViewById(R.id.sp_category)).getSelectedItemPosition();
            record.setCategoryId(category >= 0 && category < categories.size() ? categories.get(category).getCategoryId() : -1L);
            PayAccount account = payAccounts.get(Math.max(0, ((Spinner) findViewById(R.id.sp_pay_account)).getSelectedItemPosition()));
            record.setPayAccountId(account.isEmptyPayAccount() ? null : account.getId());
            record.setRemark(remark);
            data.saveRecord(record);
        }
        EventPublisher.post(new WidgetEvent());
        EventPublisher.post(new EventIds());
        EventPublisher.post(new AccountEvent());
        finish();
    }
}
