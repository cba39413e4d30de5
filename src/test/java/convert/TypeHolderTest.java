/*
 * Checks TypeHolder's dictionaries in two ways. The first is Hong Kong and Taiwan conversions
 * layered on the base simple and traditional tables, in both directions. The second is per-holder
 * word lists that leave listed words unconverted.
 */
package convert;

import convtype.ConversionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TypeHolderTest {

    @Test
    public void hongKongAndTaiwanFormsChainOnTheBaseTablesBothWays() {
        TypeHolder holder = new TypeHolder(0);
        assertEquals("為了軟件", holder.getDictionary(ConversionType.SIMPLE_TO_HONGKONG).convert("为了软件"));
        assertEquals("裡面的線", holder.getDictionary(ConversionType.SIMPLE_TO_TAIWAN).convert("里面的线"));
        assertEquals("里面的线", holder.getDictionary(ConversionType.TAIWAN_TO_SIMPLE).convert("裡面的線"));
        assertEquals("头发软件", holder.getDictionary(ConversionType.TRADITIONAL_TO_SIMPLE).convert("頭髮軟件"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void excludedWordsStayAsTheyAre() {
        // extra is cast to a HashMap. Words listed under s2t and under g are both expected to stay
        // unconverted by the simple-to-traditional dictionary, while 东 still becomes 東.
        TypeHolder holder = new TypeHolder(0);
        ((HashMap<String, Object>) holder.extra).put("s2t", Arrays.asList("书", "头发"));
        ((HashMap<String, Object>) holder.extra).put("g", Arrays.asList("读"));
        assertEquals("头发和书，读東西", holder.getDictionary(ConversionType.SIMPLE_TO_TRADITIONAL).convert("头发和书，读东西"));
        // A fresh holder without these lists converts every word, so the exclusions belong to that
        // one holder alone.
        assertEquals("頭髮和書，讀東西", new TypeHolder(0).getDictionary(ConversionType.SIMPLE_TO_TRADITIONAL).convert("头发和书，读东西"));
    }
}
