// Stand-in for androidx.core's TypefaceCompatBaseImpl under the renamed name typefaceimpl.TypefaceBuilder: createFromFontInfo builds a
// typeface from fetched fonts through the platform FontsContract.
package typefaceimpl;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;

import fontfetch.FetchedFont;

public class TypefaceBuilder {
    public Typeface createFromFontInfo(Context context, FetchedFont[] fonts, int style) {
        FontsContract.FontInfo[] infos = new FontsContract.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return FontsContract.buildTypeface(context, null, infos);
    }
}
