// Stand-in for EmojiCompat's MetadataRepoLoaderCallback under the renamed name emojisupport.MetadataCallback: onLoaded/onFailed; traceLabel
// the trace section name; mapFont maps a font file read-only into memory (null when it cannot be opened).
package emojisupport;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.core.DebugSession;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class MetadataCallback {
    public abstract void onLoaded(DebugSession metadataRepo);

    public abstract void onFailed(Throwable error);

    public static String traceLabel(String label) {
        return label;
    }

    public static MappedByteBuffer mapFont(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
