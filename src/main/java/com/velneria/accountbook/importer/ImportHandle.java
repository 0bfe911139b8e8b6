package com.velneria.accountbook.importer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velneria.accountbook.App;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.Category;
import com.velneria.accountbook.model.DatabaseEntity.PayAccount;
import com.velneria.accountbook.util.IdGenerator;
import com.velneria.accountbook.util.ThemeUtils;
import com.velneria.jizhangshouce.R;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Imports records from a file of one kind (its suffix, such as ".csv").
 */
public abstract class ImportHandle {
    private static final String DEFAULT_ICON = "file:///android_asset/0.png";
    private final String suffix;

    protected ImportHandle(String suffix) {
        this.suffix = suffix;
    }

    protected abstract String getTitle(Context context);

    protected abstract String getHint(Context context);

    /**
     * Imports the file and returns the message for the user: R.string.import_success, or what
     * went wrong.
     */
    protected abstract String importCsv(Context context, Uri data) throws IOException;

    public abstract boolean accepts(Context context, Uri data);

    /**
     * Runs the import in one transaction, kept only when the import succeeds, and returns its
     * message.
     */
    public final String importFrom(Context context, Uri data) {
        if (!accepts(context, data)) {
            return context.getString(R.string.no_supported);
        }
        String success = context.getString(R.string.import_success);
        String[] message = new String[1];
        try {
            DataManager.getInstance().getDatabase().runInTransaction(() -> {
                try {
                    message[0] = importCsv(context, data);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                if (!success.equals(message[0])) {
                    throw new ImportFailed();
                }
            });
        } catch (ImportFailed e) {
            // The transaction is rolled back: nothing of the file is kept.
        } catch (UncheckedIOException e) {
            return e.getCause().getMessage();
        }
        return message[0];
    }

    private static final class ImportFailed extends RuntimeException {
    }

    /**
     * The category of that name, created when there is none; no name means the unknown category.
     */
    protected Category findOrCreateCategory(String name, String icon, Integer color, String from) {
        if (TextUtils.isEmpty(name)) {
            return Category.unknow();
        }
        DataManager data = DataManager.getInstance();
        Category category = data.getDatabase().getCategoryDao().findByName(name);
        if (category == null) {
            category = new Category(IdGenerator.nextId(), name, icon == null ? DEFAULT_ICON : icon,
                    color == null ? ThemeUtils.getAttrColor(App.getInstance(), R.attr.colorPrimary) : color, true,
                    data.getDatabase().getCategoryDao().count() + 1, null, null, null, null, from, null, null);
            data.getDatabase().getCategoryDao().insert(category);
        }
        return category;
    }

    /**
     * The pay account of that name, created when there is none; no name means the empty account.
     */
    protected PayAccount findOrCreatePayAccount(String name, String iconPath, Integer color, String from) {
        if (TextUtils.isEmpty(name)) {
            return PayAccount.getEmptyPayAccount();
        }
        DataManager data = DataManager.getInstance();
        PayAccount account = data.getDatabase().getPayAccountDao().findByName(name);
        if (account == null) {
            account = new PayAccount(IdGenerator.nextId(), name,
                    color == null ? ThemeUtils.getAttrColor(App.getInstance(), R.attr.colorPrimary) : color,
                    PayAccount.TYPE_CASH, iconPath, from, null, data.getDatabase().getPayAccountDao().count() + 1, null, false, true);
            data.getDatabase().getPayAccountDao().insert(account);
        }
        return account;
    }
}
