/*
 * Immutable record of one download: its url, file name, notification id and the time it was
 * created. equals, hashCode and toString all use the four fields.
 */
package app.export;

import app.text.MessageFormat;
import app.util.HashCodeUtils;

public final class DownloadInfo {
    public final String fileName;
    public final int notificationId;
    public final long startTime;
    public final String url;

    public DownloadInfo(String str, String str2, int i) {
        // The time is taken at construction and is part of equals, so two objects built from the
        // same arguments in different milliseconds are not equal.
        long currentTimeMillis = System.currentTimeMillis();
        this.url = str;
        this.fileName = str2;
        this.notificationId = i;
        this.startTime = currentTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DownloadInfo) && this.url.equals(((DownloadInfo) obj).url) && this.fileName.equals(((DownloadInfo) obj).fileName) && this.notificationId == ((DownloadInfo) obj).notificationId && this.startTime == ((DownloadInfo) obj).startTime;
        }
        return true;
    }

    public final int hashCode() {
        // Combines url, fileName and notificationId with multiplier 31, then adds the time's hash,
        // covering the same fields that equals compares.
        return Long.hashCode(this.startTime) + HashCodeUtils.hashWithInt(this.notificationId, HashCodeUtils.hashWithString(this.fileName, this.url.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder m = MessageFormat.builderOf("DownloadInfo(url=", this.url, ", fileName=", this.fileName, ", notificationId=");
        m.append(this.notificationId);
        m.append(", startTime=");
        m.append(this.startTime);
        m.append(")");
        return m.toString();
    }
}
