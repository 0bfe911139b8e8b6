/*
 * Drives CsvTemplateImport.importFrom over temp CSV files and checks the message it returns and
 * the rows it leaves behind. A file must carry the header 日期,账户,分类,金额,备注 near its top. Each row
 * becomes a record, creating any account or category named for the first time, and an account name
 * adds a balance change note. One bad row aborts the whole import, with a message naming that
 * row's line. One test goes through FlashActivity's menu and file picker, and the rest call the
 * importer directly.
 */
package com.velneria.accountbook.importer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.ui.activity.FlashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsvTemplateImportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataManager data = DataManager.getInstance();

    @After
    public void close() {
        data.closeDatabase();
    }

    /**
     * Writes the raw prefix bytes first, then the text in the given charset, so the tests can
     * control whether a byte order mark is present.
     */
    private Uri file(byte[] prefix, String text, String charset) throws IOException {
        File file = File.createTempFile("import", ".csv", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(prefix);
            out.write(text.getBytes(Charset.forName(charset)));
        }
        return Uri.fromFile(file);
    }

    private Uri utf8(String text) throws IOException {
        // The three prefix bytes are the UTF-8 byte order mark.
        return file(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, text, "UTF-8");
    }

    private String importFile(Uri uri) {
        // Each call uses a new importer and returns its user-facing message, either the success
        // text or an error.
        return new CsvTemplateImport().importFrom(app, uri);
    }

    @Test
    public void importsEveryRowFromTheLauncherMenu() throws IOException {
        data.getDatabase().getPayAccountDao().insert(new PayAccount(3L, "现金", 0, PayAccount.TYPE_CASH, null, null, 1));
        data.addBalanceChangeNote(new BalanceChangeNote(1L, 3L, 100.0, 100.0, 1L, 1L, null, null, null, null, null));
        Uri uri = utf8("我的账本导出\n日期,账户,分类,金额,备注\n"
                + "2024/5/1,现金,餐饮,-20.5,午饭,和同事\n"
                + "2024-05-02,银行卡,工资,3000,\n"
                + "20240503,,餐饮,-8,\n");
        FlashActivity launcher = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Menu item 2 starts an ACTION_GET_CONTENT picker, and feeding the result back with the
        // file Uri triggers the import.
        launcher.onOptionsItemSelected(new RoboMenuItem(2));
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());

        List<Record> records = data.getDatabase().getRecordDao().getRecent();
        assertEquals(3, records.size());
        // getRecent lists newest first, so index 2 is the 2024-05-01 row.
        Record lunch = records.get(2);
        assertEquals("2024-05-01", lunch.getCreateDate());
        // A negative amount becomes an OUT record with a positive money of 20.5. Fields past the
        // fifth are joined back into the remark with their comma.
        assertEquals(Record.OUT, (int) lunch.getOutOrIn());
        assertEquals(20.5, lunch.getMoney(), 0);
        assertEquals("午饭,和同事", lunch.getRemark());
        assertEquals(Long.valueOf(3L), lunch.getPayAccountId());
        // The seeded 100 balance minus 20.5 gives 79.5, both on the new note and as the account
        // balance.
        assertEquals(79.5, data.getDatabase().getBalanceChangeNoteDao().findById(lunch.getBalanceChangeNoteId()).getBalance(), 0);
        assertEquals(79.5, data.getPayAccountBalance(3L), 0);

        Record salary = records.get(1);
        assertEquals(Record.IN, (int) salary.getOutOrIn());
        // The unknown account name 银行卡 is created during import, and its only row gives it a
        // balance of 3000.
        PayAccount card = data.getDatabase().getPayAccountDao().findByName("银行卡");
        assertEquals(card.getId(), salary.getPayAccountId());
        assertEquals(3000, data.getPayAccountBalance(card.getId()), 0);
        assertEquals("工资", salary.getCategorySimple().getCategoryName());

        Record noAccount = records.get(0);
        assertEquals("2024-05-03", noAccount.getCreateDate());
        // A row with an empty account gets no balance change note. Its category name matches the
        // lunch row, so the existing category is reused.
        assertNull(noAccount.getBalanceChangeNoteId());
        assertEquals(lunch.getCategoryId(), noAccount.getCategoryId());
        // Three days with one record each give a header plus a record per day, so the home list
        // holds 6 items.
        assertEquals(6, ((com.velneria.accountbook.views.adapter.RecordListAdapter) ((androidx.recyclerview.widget.RecyclerView)
                launcher.findViewById(com.velneria.jizhangshouce.R.id.record_list)).getAdapter()).getData().size());
    }

    @Test
    public void aBadLineSavesNothing() throws IOException {
        assertEquals("第4行的日期格式错误", importFile(utf8("日期,账户,分类,金额,备注\n2024/5/1,现金,餐饮,-20,\n2024/5/2,现金,餐饮,-1,\n5月3日,现金,餐饮,-2,\n")));
        assertEquals("第3行的金额无法识别", importFile(utf8("日期,账户,分类,金额,备注\n2024/5/1,现金,餐饮,-20,\n2024/5/2,现金,餐饮,二十,\n")));
        // Both failed imports leave no records, notes or accounts, so rows before the bad line and
        // any accounts it would have created are not kept.
        assertTrue(data.getDatabase().getRecordDao().getRecent().isEmpty());
        assertTrue(data.getDatabase().getBalanceChangeNoteDao().findAll().isEmpty());
        assertTrue(data.getDatabase().getPayAccountDao().getAll().isEmpty());
    }

    @Test
    public void blankLinesAreSkippedAndAShortRowHasNoAmount() throws IOException {
        // The empty line and the row of bare commas are skipped without an error, so only one
        // record is saved.
        assertEquals("导入成功", importFile(utf8("日期,账户,分类,金额,备注\n2024/5/1,,餐饮,-20,\n\n,,,,\n")));
        assertEquals(1, data.getDatabase().getRecordDao().getRecent().size());
        // A row with only two fields has no amount column and is reported as an unreadable amount.
        assertEquals("第2行的金额无法识别", importFile(utf8("日期,账户,分类,金额,备注\n2024/5/1,现金\n")));
    }

    @Test
    public void eachRowTriesTheDatePatternsFromTheFirst() throws IOException {
        // The three rows use different date formats in turn, and each is normalised to yyyy-MM-dd.
        assertEquals("导入成功", importFile(utf8("日期,账户,分类,金额,备注\n20240502,,餐饮,-1,\n2024-05-02,,餐饮,-2,\n2024/3/21,,餐饮,-3,\n")));
        List<Record> records = data.getDatabase().getRecordDao().getRecent();
        assertEquals("2024-05-02", records.get(0).getCreateDate());
        assertEquals("2024-05-02", records.get(1).getCreateDate());
        assertEquals("2024-03-21", records.get(2).getCreateDate());
    }

    @Test
    public void createdCategoriesTakeTheThemesPrimaryColour() throws IOException {
        importFile(utf8("日期,账户,分类,金额,备注\n2024/5/1,钱包,交通,-3,\n"));
        // A category created by the import is expected to carry the colour 0xff2e7d32.
        assertEquals(0xff2e7d32, (int) data.getDatabase().getCategoryDao().findByName("交通").getCategoryColor());
    }

    @Test
    public void aFileWithoutTheHeaderIsNoTemplate() throws IOException {
        String expected = "不是标准模板文件：需要表头 日期,账户,分类,金额,备注";
        // A header missing the account, category and remark columns is rejected.
        assertEquals(expected, importFile(utf8("日期,金额\n2024/5/1,-20\n")));
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            lines.append("说明\n");
        }
        assertEquals(expected, importFile(utf8(lines + "日期,账户,分类,金额,备注\n")));
    }

    @Test
    public void readsAGbkFile() throws IOException {
        // No byte order mark here, so the importer must read GBK bytes and still recover the
        // Chinese remark and names.
        assertEquals("导入成功", importFile(file(new byte[0], "日期,账户,分类,金额,备注\n2024/5/1,钱包,交通,-3,地铁\n", "GBK")));
        Record record = data.getDatabase().getRecordDao().getRecent().get(0);
        assertEquals("地铁", record.getRemark());
        assertEquals("交通", record.getCategorySimple().getCategoryName());
        assertEquals("钱包", record.getPayAccount().getName());
    }
}
