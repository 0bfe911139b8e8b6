/*
 * Describes a file to download: source url, expected byte size, file name, preferred local path
 * and whether to open it when done. It travels between components as a Parcelable. The only
 * constructor reads from a Parcel, so instances come from CREATOR or subclasses, with setters
 * filling the fields afterwards. getLocalFile resolves where the file should live, and
 * isLocalFileExists decides whether the download is already complete.
 */
package com.velneria.accountbook.model;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.velneria.accountbook.App;
import com.velneria.accountbook.base.BaseBean;

import java.io.File;

public class DownloadFileInfo extends BaseBean implements Parcelable {

    /**
     * 文件下载网络地址
     */
    private String url;
    /**
     * 文件大小
     */
    private long size;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 本地文件路径，该参数不代表文件已存在该目录需使用{@link DownloadFileInfo#isLocalFileExists()}检查有效性来获取最终路径
     */
    private String localUri;
    /**
     * 下载完成是否自动打开
     */
    private boolean openOnDownloadSuccess;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side breaks
     * unparcelling. The boolean travels as a byte, and any non-zero value means true.
     */
    protected DownloadFileInfo(Parcel in) {
        url = in.readString();
        size = in.readLong();
        fileName = in.readString();
        localUri = in.readString();
        openOnDownloadSuccess = in.readByte() != 0;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Uses localUri only if it names an existing regular file. Otherwise it falls back to fileName
     * inside the app's external Downloads directory, so a stale or null localUri still yields a
     * path.
     */
    public File getLocalFile() {
        File localFile = localUri != null ? new File(localUri) : null;
        if (localFile == null || !localFile.isFile()) {
            localFile = new File(
                    App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName);
        }
        return localFile;
    }

    public String getLocalUri() {
        return localUri;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 本地文件是否已存在
     *
     * @return 如果已存在返回true
     */
    public boolean isLocalFileExists() {
        // Also requires the on-disk length to equal size, so a partial file of 512 bytes against
        // an expected size of 1024 counts as missing.
        File localFile = getLocalFile();
        return localFile != null && localFile.isFile() && localFile.exists() && localFile.length() == size;
    }

    public boolean isOpenOnDownloadSuccess() {
        return openOnDownloadSuccess;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setOpenOnDownloadSuccess(boolean openOnSuccess) {
        this.openOnDownloadSuccess = openOnSuccess;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(url);
        dest.writeLong(size);
        dest.writeString(fileName);
        dest.writeString(localUri);
        dest.writeByte((byte) (openOnDownloadSuccess ? 1 : 0));
    }

    public static final Creator<DownloadFileInfo> CREATOR = new Creator<DownloadFileInfo>() {
        @Override
        public DownloadFileInfo createFromParcel(Parcel in) {
            return new DownloadFileInfo(in);
        }

        @Override
        public DownloadFileInfo[] newArray(int size) {
            return new DownloadFileInfo[size];
        }
    };
}
