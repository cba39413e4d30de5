// Stand-in for androidx.core's FontsContractCompat.FontInfo under the renamed name fontfetch.FetchedFont: resultCode (0 = ok), uri the font file, info the platform font info.
package fontfetch;

import android.net.Uri;
import android.provider.FontsContract;

public class FetchedFont {
    public final int resultCode;
    public final Uri uri;
    public final FontsContract.FontInfo info;

    public FetchedFont(int resultCode, Uri uri, FontsContract.FontInfo info) {
        this.resultCode = resultCode;
        this.uri = uri;
        this.info = info;
    }
}
