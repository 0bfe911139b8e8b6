/*
 * Imports records from a CSV laid out as the standard template. It picks a charset from the file's
 * first two bytes, skips lines until the header row 日期, 账户, 分类, 金额, 备注, then turns each later row
 * into a Record. The category and pay account come from the inherited findOrCreate helpers, and an
 * account that is not empty also gets a BalanceChangeNote. A bad date or amount returns a
 * localized message at once. Records are saved together after the last line, and success is
 * reported only if a header was seen.
 */
package com.velneria.accountbook.importer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.util.IdGenerator;
import com.velneria.accountbook.util.Logger;
import com.velneria.jizhangshouce.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 标准模板格式文件导入处理器
 */
public class CsvTemplateImport extends ImportHandle {

    /**
     * Holds the index of the header row once it is found; before that it grows by one per scanned
     * line. A row is data only when its index exceeds this value.
     */
    private int headerLineCount = 0;

    private boolean headerFound = false;

    public CsvTemplateImport() {
        super(".csv");
    }

    /**
     * Needs at least five cells, and the first five must match the template headings exactly and
     * in order; extra columns are allowed.
     */
    private boolean isHeaderRow(String[] rowData) {
        if (rowData == null || rowData.length <= 4) {
            return false;
        }
        if (!"日期".equals(rowData[0])) {
            return false;
        }
        if (!"账户".equals(rowData[1])) {
            return false;
        }
        if (!"分类".equals(rowData[2])) {
            return false;
        }
        if (!"金额".equals(rowData[3])) {
            return false;
        }
        if (!"备注".equals(rowData[4])) {
            return false;
        }
        return true;
    }

    @Override
    protected String getTitle(Context context) {
        return null;
    }

    @Override
    protected String getHint(Context context) {
        return null;
    }

    @Override
    protected String importCsv(Context context, Uri data) throws IOException {
        //根据文件开头两个字节判断编码
        InputStream in = context.getContentResolver().openInputStream(data);
        String encoding;
        // The first two bytes are combined big-endian into one int and matched against fixed
        // values. Any other value falls back to GBK, including a file shorter than two bytes,
        // where read returns -1 and the sum is (-1 << 8) + -1 = -257.
        switch ((in.read() << 8) + in.read()) {
            case 23669:
                encoding = "ASCII";
                break;
            case 58757:
                encoding = "utf8";
                break;
            case 61371:
                encoding = "UTF-8";
                break;
            case 65279:
                encoding = "UTF-16BE";
                break;
            case 65534:
                encoding = "Unicode";
                break;
            default:
                encoding = "GBK";
                break;
        }
        // The probe stream is closed and a fresh one is opened, so the reader decodes from the
        // first byte.
        in.close();
        Logger.log("导入csv文件编码：" + encoding);
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(data), encoding));
        // simpleDateFormat is re-patterned to try each input format, while simpleDateFormat1 stays
        // at yyyy-MM-dd to store the date and to read it back for the balance note.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
        SimpleDateFormat simpleDateFormat1 = (SimpleDateFormat) SimpleDateFormat.getInstance();
        simpleDateFormat1.applyPattern("yyyy-MM-dd");
        simpleDateFormat.applyPattern("y/M/d");
        String str = null;
        int linePos = 0;
        List<Record> list = new ArrayList<>();
        while ((str = reader.readLine()) != null) {
            //去掉文件开头的字节顺序标记
            if (linePos == 0 && str.length() > 0 && str.charAt(0) == '\uFEFF') {
                str = str.substring(1);
            }
            //2019-12-12,"","餐费","1.00","备注：，,"
            String[] rowData = str.replaceAll("^\"|\"$", "").split("(\"*),(\"*)");
            Logger.log(str);
            //表头行判断
            if (linePos <= headerLineCount) {
                headerLineCount++;
                if (isHeaderRow(rowData)) {
                    headerFound = true;
                    headerLineCount = linePos;
                    linePos++;
                    continue;
                } else if (headerLineCount > 10) {
                    return context.getString(R.string.not_a_standard_template);
                } else {
                    linePos++;
                    continue;
                }
            }
            //空行不是记录
            if (rowData.length == 0 || str.trim().isEmpty()) {
                linePos++;
                continue;
            }
            String dateValue = rowData[0];
            Date date = null;
            // The pattern is reset on each row because an earlier row may have left a fallback
            // pattern in place. For example, 2019-12-12 fails y/M/d at the dash and then parses
            // with y-M-d.
            simpleDateFormat.applyPattern("y/M/d");
            try {
                date = simpleDateFormat.parse(dateValue);
            } catch (ParseException e) {
                Logger.log("TemplateImportHandle date parse fail,Pattern:" + simpleDateFormat.toPattern());
            }
            if (date == null) {
                simpleDateFormat.applyPattern("y-M-d");
                try {
                    date = simpleDateFormat.parse(dateValue);
                } catch (ParseException e) {
                    Logger.log("TemplateImportHandle date parse fail,Pattern:" + simpleDateFormat.toPattern());
                }
            }
            if (date == null) {
                simpleDateFormat.applyPattern("yyyyMMdd");
                try {
                    date = simpleDateFormat.parse(dateValue);
                } catch (ParseException e) {
                    Logger.log("TemplateImportHandle date parse fail,Pattern:" + simpleDateFormat.toPattern());
                }
            }
            if (date == null) {
                // linePos + 1 is a 1-based line number that also counts header and skipped lines.
                return context.getString(R.string.line_s_date_format_error, linePos + 1);
            }
            String dateStr = simpleDateFormat1.format(date);
            // A row that stops before the amount cell has no amount to read.
            if (rowData.length < 4) {
                return context.getString(R.string.the_s_lineamount_is_not_recognized, linePos + 1);
            }
            String payAccountStr = rowData[1];
            String categoryStr = rowData[2];
            String moneyStr = rowData[3];
            String remarkStr = "";
            StringBuilder remarkBuilder = new StringBuilder();
            // split also cut any commas inside the remark, so every cell from index 4 on is joined
            // back with commas: cells a and b give a,b.
            if (rowData.length > 4) {
                for (int i = 4; i < rowData.length; i++) {
                    remarkBuilder.append(rowData[i]);
                    if (i != rowData.length - 1) {
                        remarkBuilder.append(",");
                    }
                }
            }
            remarkStr = remarkBuilder.toString();
            //金额
            double money;
            try {
                money = Double.parseDouble(moneyStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return context.getString(R.string.the_s_lineamount_is_not_recognized, linePos + 1);
            }
            long nowTime = System.currentTimeMillis();
            Record record = new Record();
            record.setId(IdGenerator.nextId());
            // The sign of the amount picks the direction and only the magnitude is stored: -12.5
            // gives 12.5 with outOrIn 1, 12.5 gives outOrIn 0, and 0 counts as 1.
            record.setMoney(Math.abs(money));
            record.setCreateDate(dateStr);
            record.setCreateTime("00:00:00");
            record.setRemark(TextUtils.isEmpty(remarkStr) ? null : remarkStr);
            record.setFrom("FROM_TEMPLATE");
            record.setOutOrIn(money <= 0 ? 1 : 0);
            //分类
            record.setCategoryId(findOrCreateCategory(categoryStr, null, null, "FROM_TEMPLATE").getCategoryId());
            //账户
            PayAccount payAccount = findOrCreatePayAccount(payAccountStr, null, null, "FROM_TEMPLATE");
            record.setPayAccountId(payAccount.getId());
            if (!payAccount.isEmptyPayAccount()) {
                //增加一条余额变更信息
                BalanceChangeNote balanceChangeNote = new BalanceChangeNote();
                balanceChangeNote.setId(IdGenerator.nextId());
                balanceChangeNote.setRecordId(record.getId());
                balanceChangeNote.setCreateAt(nowTime);
                try {
                    // The change time is midnight of the stored date, parsed back with
                    // simpleDateFormat1; if that parse fails, the current time is used instead.
                    balanceChangeNote.setChangeAt(simpleDateFormat1.parse(record.getCreateDate()).getTime());
                } catch (ParseException e) {
                    balanceChangeNote.setChangeAt(System.currentTimeMillis());
                    e.printStackTrace();
                }
                //先减去创建时内部设置的balance变化
                double bakBalance = balanceChangeNote.getDifference();
                balanceChangeNote.setDifference(money);
                balanceChangeNote.setPayAccountId(payAccount.getId());
                // The new balance is the account's current balance, minus the difference the note
                // held before setDifference, plus the signed amount. A balance of 100, a prior
                // difference of 0 and money -20 give 80.
                balanceChangeNote.setBalance(DataManager.getInstance().getPayAccountBalance(payAccount.getId()) - bakBalance + balanceChangeNote.getDifference());
                balanceChangeNote.setFrom("FROM_TEMPLATE");
                DataManager.getInstance().addBalanceChangeNote(balanceChangeNote);
                record.setBalanceChangeNoteId(balanceChangeNote.getId());
            }
            list.add(record);
            linePos++;
        }
        // Records are written here only after every line has been read, so any return inside the
        // loop skips this save.
        DataManager.getInstance().saveRecords(list);
        if (headerFound) {
            return context.getString(R.string.import_success);
        }
        // Reached when the file ends before any header row; the saved list is then empty, because
        // every line went through the header branch.
        return context.getString(R.string.not_a_standard_template);
    }

    @Override
    public boolean accepts(Context context, Uri data) {
        return true;
    }
}
