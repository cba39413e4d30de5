/*
 * Guesses the charset name of a file or byte array, falling back to "UTF-8". readFileCharset
 * gathers up to 8000 non-ASCII bytes from the file and hands them to detectCharset. detectCharset
 * returns the name from the first element of the array that ek.b_2 yields. The static fields hold
 * a case-insensitive regex for a <head>...</head> block and the byte forms of the two tags.
 */
package app.parse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public abstract class CharsetDetector {

    public static String readFileCharset(File file) {
        String charset = "UTF-8";
        byte[] buffer = new byte[8000];
        int count = 0;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 8192);
            try {
                // Keeps only non-ASCII bytes; an ASCII byte is overwritten by the next read.
                while (count < 8000 && bis.read(buffer, count, 1) != -1) {
                    if (buffer[count] < 0) {
                        count++;
                    }
                }
            } catch (Throwable th) {
                e00.h_2.f(bis, th);
                throw th;
            }
            bis.close();
        } catch (Exception ex) {
            // Open and read errors are only printed. Detection then runs on whatever bytes were
            // collected, so a file that failed to open, or that holds only ASCII, yields "UTF-8".
            System.err.println("Error: " + ex);
        }
        byte[] byteArray = Arrays.copyOf(buffer, count);
        byteArray.getClass();
        if (byteArray.length != 0) {
            charset = detectCharset(byteArray);
        }
        return charset;
    }

    public static String detectCharset(byte[] bArr) {
        // The input goes in through fields e and f before a() runs. A null or empty result array,
        // or a null name, falls back to "UTF-8".
        ek.b_2 charsetDetector = new ek.b_2();
        charsetDetector.e = bArr;
        charsetDetector.f = bArr.length;
        ek.c_2[] charsetMatchArr = charsetDetector.a();
        ek.c_2 charsetMatch = null;
        if (charsetMatchArr != null && charsetMatchArr.length != 0) {
            charsetMatch = charsetMatchArr[0];
        }
        String charsetName = charsetMatch != null ? charsetMatch.b : null;
        if (charsetName != null) {
            return charsetName;
        }
        return "UTF-8";
    }

    public static final byte[] openTagBytes;
    public static final byte[] closeTagBytes;
    public static final kotlin.text.Regex headPattern;

    static {
        // The lazy [\s\S]*? spans line breaks and stops at the first closing tag after an opening
        // one.
        headPattern = new kotlin.text.Regex("(?i)<head>[\\s\\S]*?</head>");
        Charset utf8 = ws.a_2.b;
        byte[] bytes = "<head>".getBytes(utf8);
        bytes.getClass();
        openTagBytes = bytes;
        closeTagBytes = "</head>".getBytes(utf8);
    }
}
