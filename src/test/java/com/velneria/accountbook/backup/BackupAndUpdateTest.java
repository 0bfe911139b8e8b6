/*
 * Runs backup and update code against two local HTTP servers started once per class: a WebDAV
 * server that writes into one temp folder and an update server that serves files from another.
 * Their addresses go into system properties in the static block, before any test runs. Rx IO work
 * is moved onto the calling thread, so each export completes inside the call, and callbacks are
 * recorded as strings in heard. ShadowProviderQuery is installed so that SPHelper, which
 * BackupPrefs uses, can find its content provider.
 */
package com.velneria.accountbook.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sellavan.spcontentprovider.SPHelper;
import com.velneria.accountbook.d.ApiObserver;
import com.velneria.accountbook.d.ApiResult;
import com.velneria.accountbook.d.RetrofitClient;
import com.velneria.accountbook.d.d.UpdateApi;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.AppUpdate;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.ui.activity.FlashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;
import server.UpdateServer;
import server.WebDavServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderQuery.class)
public class BackupAndUpdateTest {
    /**
     * The app's network clients are made once, so the stand-ins keep one address for the run.
     */
    private static final File DAV = new File(System.getProperty("java.io.tmpdir"), "dav-" + System.nanoTime());
    /**
     * Root folder of the update server. The checkUpdate test writes app_version.json into its
     * update subfolder.
     */
    private static final File UPDATES = new File(System.getProperty("java.io.tmpdir"), "updates-" + System.nanoTime());

    static {
        try {
            DAV.mkdirs();
            new File(UPDATES, "update").mkdirs();
            // start(0) lets the system pick a free port, and the port it returns forms the base
            // URL. The server accepts user "me" with password "secret".
            System.setProperty("accountbook.webdav.url", "http://127.0.0.1:" + new WebDavServer(DAV, "me", "secret").start(0) + "/");
            System.setProperty("accountbook.update.url", "http://127.0.0.1:" + new UpdateServer(UPDATES).start(0) + "/");
        } catch (IOException e) {
            // An IOException here fails class initialisation, so every test in the class errors
            // instead of running without a server.
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void runOnThisThread() {
        // The trampoline scheduler runs each task at once on the current thread, so the upload has
        // finished by the time exportAndUpload returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void close() {
        // Restores the default schedulers and closes the database so that no state carries into
        // the next test.
        RxJavaPlugins.reset();
        DataManager.getInstance().closeDatabase();
    }

    /**
     * Records each outcome as "success <code>", "fail <code>" or "exception <type>", so a test can
     * assert the whole sequence in order.
     */
    private final BackupHelper.ExportCallback callback = new BackupHelper.ExportCallback() {
        @Override
        public void onSuccess(Response<ResponseBody> response) {
            heard.add("success " + response.code());
        }

        @Override
        public void onFail(ApiResult response) {
            heard.add("fail " + response.getCode());
        }

        @Override
        public void onException(ApiObserver.ApiErrorType errorType, Throwable t) {
            heard.add("exception " + errorType);
        }
    };

    private void export() {
        // Builds a set-up FlashActivity only to give exportAndUpload an activity, then idles the
        // main looper to run posted work such as the result toast.
        BackupHelper.exportAndUpload(Robolectric.buildActivity(FlashActivity.class).setup().get(), true, callback);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exportUploadsACopyOfTheDatabaseUnderThisMonth() {
        DataManager.getInstance().saveRecords(Arrays.asList(new Record(1L, 5.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, "早饭")));
        BackupPrefs.setJgyCredentials("me", "secret");
        export();
        // One callback with status 201, Created, from the WebDAV server.
        assertEquals(Arrays.asList("success 201"), heard);
        // The upload folder is named after the current year and month, not after the record's date
        // of 2024-05-01.
        File month = new File(DAV, "AccountBook/" + new SimpleDateFormat("yyyy-MM").format(new Date()));
        File[] uploaded = month.listFiles();
        assertEquals(1, uploaded.length);
        assertTrue(uploaded[0].getName().endsWith(".cdb"));
        assertEquals(app.getDatabasePath("AccountBook.db").length(), uploaded[0].length());
        // The upload has the same length as the app's database file, and no file of that name is
        // left in the cache folder, so the temporary copy is removed after upload.
        assertFalse(new File(app.getCacheDir(), uploaded[0].getName()).exists());
        // The last-backup time must have been saved within the last minute.
        assertTrue(System.currentTimeMillis() - SPHelper.getLong("KEY_LAST_BACKUP_TIME", -1L) < 60_000);
        assertEquals("备份完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWithoutOrWithWrongCredentialsFails() {
        // With no credentials the expected result is "fail 401" plus a toast asking for the
        // account and app password.
        BackupPrefs.setJgyCredentials(null, null);
        export();
        assertEquals(Arrays.asList("fail 401"), heard);
        assertEquals("请先设置坚果云账号和应用密码", ShadowToast.getTextOfLatestToast());

        DataManager.getInstance().saveRecords(Arrays.asList(new Record(1L, 5.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, null)));
        // A wrong password gets a real 401 from the WebDAV server, which is added as the second
        // entry.
        BackupPrefs.setJgyCredentials("me", "wrong");
        export();
        assertEquals(Arrays.asList("fail 401", "fail 401"), heard);
    }

    @Test
    public void backupPrefsRoundTripThroughTheProvider() {
        // Defaults before anything is written: 168 for backup space, retry on, and -1 for the last
        // auto-backup time.
        assertEquals(168f, BackupPrefs.getBackupSpace(), 0);
        assertTrue(BackupPrefs.isTryAgainAfterBackupFail());
        assertEquals(-1L, BackupPrefs.getLastAutoBackupTime());
        BackupPrefs.setBackupSpace(12.5f);
        BackupPrefs.setTryAgainAfterBackupFail(false);
        BackupPrefs.setLastAutoBackupTime(123456789012L);
        BackupPrefs.setAutoBackupType(2);
        BackupPrefs.setJgyCredentials("me", "secret");
        assertEquals(12.5f, BackupPrefs.getBackupSpace(), 0);
        assertFalse(BackupPrefs.isTryAgainAfterBackupFail());
        assertEquals(123456789012L, BackupPrefs.getLastAutoBackupTime());
        assertEquals(2, BackupPrefs.getAutoBackupType());
        // The credentials come back as an array, with the password at index 1.
        assertEquals("secret", BackupPrefs.getJgyCredentials()[1]);
    }

    @Test
    public void checkUpdateReadsTheOfferedVersions() throws IOException {
        // The JSON offers an Official and a Beta version. checkUpdate reads it through Retrofit
        // from the local update server.
        Files.write(new File(UPDATES, "update/app_version.json").toPath(), ("{\"Official\":{\"apkUrl\":\"http://127.0.0.1/a.apk\","
                + "\"force\":false,\"updateLog\":\"修复\",\"versionCode\":42,\"versionName\":\"4.2\"},"
                + "\"Beta\":{\"force\":true,\"versionCode\":43,\"versionName\":\"4.3-beta\"}}").getBytes(StandardCharsets.UTF_8));
        AppUpdate update = RetrofitClient.create(UpdateApi.class).checkUpdate().blockingFirst();
        assertEquals(43, update.getVersion("Beta").getVersionCode());
        assertTrue(update.getVersion("Beta").getForce());
        // "XiaoMi" is not in the JSON, yet it yields "4.2", the Official version's name.
        assertEquals("4.2", update.getVersion("XiaoMi").getVersionName());
    }

    @Test
    public void apiObserverClassifiesErrors() {
        List<Object> seen = new ArrayList<>();
        ApiObserver<Object> observer = new ApiObserver<Object>(app) {
            @Override
            public void handleError(ApiErrorType error, Throwable throwable) {
                seen.add(error);
            }

            @Override
            protected ApiResult parseResponse(Response<?> response) {
                return new ApiResult() {
                    @Override
                    public int getCode() {
                        return response.code();
                    }

                    @Override
                    public String getErrorMessage() {
                        return "服务器说：" + response.code();
                    }
                };
            }
        };
        // A refused connection is expected to map to CONNECT_ERROR and an unrecognised exception
        // to UNKNOWN_ERROR. An HTTP 500 is passed to parseResponse, and its message appears as a
        // toast.
        observer.onError(new ConnectException("refused"));
        observer.onError(new IllegalStateException());
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("application/json"), "{}"))));
        // The list holds only two entries, so the HttpException never reaches handleError.
        assertEquals(Arrays.asList(ApiObserver.ApiErrorType.CONNECT_ERROR, ApiObserver.ApiErrorType.UNKNOWN_ERROR), seen);
        assertEquals("服务器说：500", ShadowToast.getTextOfLatestToast());
    }
}
