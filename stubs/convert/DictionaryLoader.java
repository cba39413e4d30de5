// Stand-in for the OpenCC-style Chinese conversion library's dictionary loader under its renamed name convert.DictionaryLoader: reads a table of the app's assets (one pair a line, "from<TAB>to"; a one-character pair goes to the character map, a longer one to the phrases), the columns swapped when reverse; loadChained puts a variant table (traditional to Hong Kong or Taiwan forms) on top of a base dictionary.
package convert;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.context.AppContextHolder;

public final class DictionaryLoader {
    private DictionaryLoader() {
    }

    /** The pairs of the asset table path, the columns swapped when reverse. */
    static Map<String, String> readPairs(String path, boolean reverse) {
        Map<String, String> pairs = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppContextHolder.get().getAssets().open(path), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] columns = line.trim().split("\t");
                if (columns.length < 2 || line.startsWith("#")) continue;
                if (reverse) pairs.put(columns[1], columns[0]);
                else pairs.put(columns[0], columns[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read dictionary " + path, e);
        }
        return pairs;
    }

    static void put(ConversionDictionary dictionary, String from, String to) {
        if (from.length() == 1 && to.length() == 1) dictionary.chars.put(from.charAt(0), to.charAt(0));
        else dictionary.phrases.put(from, to);
    }

    public static ConversionDictionary load(String path, boolean reverse) {
        ConversionDictionary dictionary = new ConversionDictionary();
        for (Map.Entry<String, String> pair : readPairs(path, reverse).entrySet()) put(dictionary, pair.getKey(), pair.getValue());
        return dictionary;
    }

    /**
     * The base dictionary followed by the variant table. Forward (base simplified to traditional, table traditional
     * to variant): each result of the base is carried on through the table, and traditional text takes the variant
     * forms too. Reverse (base traditional to simplified, table read variant to traditional): a variant form turns
     * traditional, then simplified through the base.
     */
    public static ConversionDictionary loadChained(ConversionDictionary base, String path, boolean reverse) {
        Map<String, String> variants = readPairs(path, reverse);
        ConversionDictionary dictionary = new ConversionDictionary();
        if (!reverse) {
            ConversionDictionary variant = new ConversionDictionary();
            for (Map.Entry<String, String> pair : variants.entrySet()) put(variant, pair.getKey(), pair.getValue());
            dictionary.chars.putAll(variant.chars);
            dictionary.phrases.putAll(variant.phrases);
            for (Map.Entry<Character, Character> pair : base.chars.entrySet()) put(dictionary, pair.getKey().toString(), variant.convert(pair.getValue().toString()));
            for (Map.Entry<String, String> pair : base.phrases.entrySet()) put(dictionary, pair.getKey(), variant.convert(pair.getValue()));
        } else {
            dictionary.chars.putAll(base.chars);
            dictionary.phrases.putAll(base.phrases);
            for (Map.Entry<String, String> pair : variants.entrySet()) put(dictionary, pair.getKey(), base.convert(pair.getValue()));
        }
        return dictionary;
    }
}
