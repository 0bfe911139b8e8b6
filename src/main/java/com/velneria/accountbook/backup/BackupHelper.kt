/*
 * Exports the local database as a copy in the cache directory and uploads it over WebDAV into a
 * folder per month under the backup directory. exportAndUpload first checks the stored
 * credentials. It then chains these steps in order: create the root folder, create the month
 * folder, list that folder, copy the database, and put the file. The steps run on an IO thread and
 * results arrive on the main thread. The outcome goes to a WebDavCallback subclass, which shows
 * toasts and base-class handling only when showProgress is true and forwards every result to the
 * optional ExportCallback. The local copy is deleted on success, failure and exception alike.
 */
package com.velneria.accountbook.backup

import android.content.Context
import com.velneria.accountbook.App
import com.velneria.accountbook.AppConfig
import com.velneria.accountbook.d.ApiObserver
import com.velneria.accountbook.d.ApiResult
import com.velneria.accountbook.d.RetrofitClient
import com.velneria.accountbook.data.DataManager
import com.velneria.accountbook.network.webdav.WebDavApi
import com.velneria.accountbook.network.webdav.WebDavCallback
import com.velneria.accountbook.util.DateUtils
import com.velneria.accountbook.util.FileUtils
import com.velneria.accountbook.util.Logger
import com.velneria.accountbook.util.ToastUtil
import com.velneria.jizhangshouce.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

object BackupHelper {

    /**
     * Builds the remote folder for this month, for example the backup dir followed by "/2024-05".
     * exportAndUpload builds it once per run, so every step of a run uses the same folder.
     */
    private fun buildMonthlyPath(): String {
        // Only the pattern applied on the next line matters here, so the locale's default pattern
        // of this instance is discarded.
        val simpleDateFormat = DateFormat.getInstance() as SimpleDateFormat
        simpleDateFormat.applyPattern("yyyy-MM")
        return (AppConfig.getBackupDir() + File.separator + simpleDateFormat.format(Date(System.currentTimeMillis())))
    }

    @JvmStatic
    fun exportAndUpload(context: Context, showProgress: Boolean = true, callback: ExportCallback? = null) {
        // Only the first two entries are checked below, and both must be non-empty before any
        // network call is made.
        val jgyCredentials: Array<String?> = BackupPrefs.getJgyCredentials()

        //验证凭据
        if (jgyCredentials[0].isNullOrEmpty() || jgyCredentials[1].isNullOrEmpty()) {
            // A silent run skips the toast, but the callback still receives a synthetic 401 result
            // carrying the same message.
            if (showProgress)
                ToastUtil.show(R.string.please_config_backup_first)
            callback?.onFail(object : ApiResult {
                override fun getCode(): Int {
                    return 401
                }

                override fun getErrorMessage(): String = context.getString(R.string.please_config_backup_first)

            })
            return
        }

        // Set inside the stream and read when the run ends, so the local copy is deleted whether
        // or not the upload succeeds.
        var fileToUpload: File? = null
        val monthlyPath = buildMonthlyPath()
        // Each flatMap ignores the value it receives and only sequences the calls, so an error
        // from any call ends the chain before later ones run.
        RetrofitClient.create(WebDavApi::class.java)
                .createDir(AppConfig.getBackupDir())
                //创建当月的远端目录
                .flatMap {
                    RetrofitClient.create(WebDavApi::class.java).createDir(monthlyPath)
                }
                //获取当月目录的文件列表
                .flatMap {
                    // The listing is requested, but the next step does not read it.
                    RetrofitClient.create(WebDavApi::class.java).listFiles(monthlyPath)
                }
                .flatMap {
                    // If the database file is absent, the stream fails with FileNotFoundException,
                    // so no upload happens and handleError is called.
                    val dbFile = App.getInstance().getDatabasePath("AccountBook.db")
                    // The database connection is closed before the copy, so no open connection
                    // writes to the file while it is copied.
                    if (dbFile.isFile && dbFile.exists()) {
                        //关闭数据库
                        DataManager.getInstance().closeDatabase()
                        //生成备份文件
                        val dirPath = context.cacheDir.absolutePath + File.separator
                        val format = App.getInstance().getString(R.string.export_time_format)
                        val filename = DateUtils.formatDateWithPattern(Date(System.currentTimeMillis()), format) + ".cdb"
                        val file = File(dirPath + filename)
                        //复制文件
                        FileUtils.copyFile(dbFile, file)
                        fileToUpload = file
                        Observable.just(file)
                    } else {
                        Logger.log("JGYBackupHelper", "exportAndUpload menu_activity_search fail: ")
                        Observable.error<File>(FileNotFoundException(dbFile.path))
                    }
                }
                //上传备份文件到当月目录
                .flatMap {
                    // The remote path is the month folder plus the local file name, for example
                    // the backup dir followed by "/2024-05/" and the .cdb name.
                    RetrofitClient.create(WebDavApi::class.java)
                            .putFile(monthlyPath + File.separator + it.name,
                                    RequestBody.create(MediaType.parse("application/octet-stream"), it))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : WebDavCallback<Response<ResponseBody>>(context, showProgress, R.string.backup_uploading) {

                    override fun onSuccess(data: Response<ResponseBody>) {
                        Logger.log("JGYBackupHelper", "exportAndUpload onSuccess: ")
                        //更新备份时间
                        BackupPrefs.setLastBackupTime(System.currentTimeMillis())
                        //删除本地备份文件
                        val result = fileToUpload?.delete()
                        Logger.log("JGYBackupHelper", "上传完删除本地文件：${fileToUpload?.name}:$result")
                        if (showProgress) {
                            ToastUtil.show(R.string.backup_done)
                        }
                        callback?.onSuccess(data)
                    }

                    override fun handleError(reason: ApiObserver.ApiErrorType, exception: Throwable) {
                        if (showProgress) {
                            // The base class's error handling runs only for runs with progress;
                            // silent runs just log, delete the copy and forward.
                            super.handleError(reason, exception)
                        }
                        Logger.log("JGYBackupHelper", "onException:${reason.name}")
                        fileToUpload?.delete()
                        callback?.onException(reason, exception)
                    }

                    override fun onFail(response: ApiResult) {
                        if (showProgress) {
                            super.onFail(response)
                        }
                        Logger.log("JGYBackupHelper", "onFail:${response.getCode()}")
                        fileToUpload?.delete()
                        callback?.onFail(response)
                    }

                })


    }

    /**
     * Receives one method call per outcome; the credential check calls onFail synchronously on the
     * caller's thread, unlike the stream outcomes.
     */
    interface ExportCallback {
        fun onSuccess(response: Response<ResponseBody>)
        fun onFail(response: ApiResult)
        fun onException(errorType: ApiObserver.ApiErrorType, t: Throwable)
    }
}
