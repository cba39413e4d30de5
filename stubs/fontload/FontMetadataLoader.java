// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under the renamed name fontload.FontMetadataLoader:
// context, request the downloadable-font request, lock, callback (null once cleaned up); fetchFont asks the platform FontsContract for
// the font, cleanUp drops the callback.
package fontload;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import emojisupport.MetadataCallback;
import fontfetch.FetchedFont;

public class FontMetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public MetadataCallback callback;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    public FetchedFont fetchFont() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FetchedFont(fonts[0].getResultCode(), fonts[0].getUri(), fonts[0]);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
