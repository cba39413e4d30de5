/*
 * Converts between text and base64 or percent-encoded forms. The base64 decoder is a hand-written
 * state machine driven by two 128-entry lookup tables built once in the static initializer, while
 * encoding delegates to java.util.Base64 and then handles line wrapping. The percent codec works
 * on the bytes of a caller-given charset. Decoding rebuilds one byte stream and decodes it once at
 * the end, and encoding escapes every byte outside a caller-given ASCII set. Errors in the base64
 * decoder go through Preconditions.fail, followed by a null return.
 */
package app.parse;

import app.util.Preconditions;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Base64;

public final class Base64Codec {

    // Decodes standard or, with flag 8, URL-safe base64; line breaks are skipped.
    public static byte[] decode(String str, int flags) {
        // Each accepted digit shifts six bits into accum, and quad counts the digits in the
        // current group of four. A full group yields three bytes; a partial group, at the end or
        // before '=', yields one or two.
        str.getClass();
        int[] tab = (flags & 8) != 0 ? Base64Codec.urlDecodeTable : decodeTable;
        // The capacity is only an initial size of three bytes per four chars plus room for a
        // partial group; the stream grows if needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream((str.length() / 4) * 3 + 3);
        int inAt = 0;
        int quad = 0;
        int accum = 0;
        while (inAt < str.length()) {
            char charVal = str.charAt(inAt);
            inAt++;
            if (charVal == '\n' || charVal == '\r') {
                continue;
            } else if (charVal == '=') {
                // Two digits hold 12 bits, and the top 8 form one byte: for "QQ==", accum is
                // 16<<6|16 = 1040 and 1040>>4 = 65. Exactly one more '=' must follow, with only CR
                // or LF allowed around it.
                if (quad == 2) {
                    out.write((accum >> 4) & 255);
                    boolean seenPadding = false;
                    int finish = str.length();
                    while (inAt < finish) {
                        char charVal2 = str.charAt(inAt);
                        inAt++;
                        if (charVal2 != '\n') {
                            if (charVal2 == '\r') {
                                continue;
                            }
                            if (charVal2 != '=' || seenPadding != false) {
                                Preconditions.fail("bad base-64");
                                return null;
                            }
                            seenPadding = true;
                        }
                    }
                    // A single '=' after two digits is rejected, even though the same two digits
                    // with no padding at all decode fine after the loop.
                    if (seenPadding != true) {
                        Preconditions.fail("bad base-64");
                        return null;
                    }
                } else if (quad != 3) {
                    Preconditions.fail("bad base-64");
                    return null;
                } else {
                    // Three digits hold 18 bits and give two bytes, dropping the low 2 bits:
                    // "QUI=" gives accum 66824, then 66824>>10 = 65 and (66824>>2)&255 = 66. After
                    // this single '=', only line breaks may follow.
                    out.write((accum >> 10) & 255);
                    out.write((accum >> 2) & 255);
                    int finish2 = str.length();
                    while (inAt < finish2) {
                        char charVal3 = str.charAt(inAt);
                        inAt++;
                        if (charVal3 != '\n') {
                            if (charVal3 == '\r') {
                                continue;
                            }
                            Preconditions.fail("bad base-64");
                            return null;
                        }
                    }
                }
                byte[] byteArray = out.toByteArray();
                byteArray.getClass();
                return byteArray;
            } else {
                // Chars at or above 128, and any char whose table entry is -1, are rejected,
                // including spaces and tabs. So '-' and '_' fail under the standard table, and '+'
                // and '/' fail under the URL-safe one.
                int digitVal = charVal >= tab.length ? -1 : tab[charVal];
                if (digitVal >= 0) {
                    accum = (accum << 6) | digitVal;
                    quad = quad + 1;
                    if (quad == 4) {
                        out.write((accum >> 16) & 255);
                        out.write((accum >> 8) & 255);
                        out.write(accum & 255);
                        quad = 0;
                        accum = 0;
                    }
                } else {
                    Preconditions.fail("bad base-64");
                    return null;
                }
            }
        }
        // Input may end without padding. A trailing single digit is an error, while two or three
        // digits give one or two bytes exactly as the padded paths do. An empty or line-break-only
        // string yields an empty array.
        if (quad == 1) {
            Preconditions.fail("bad base-64");
            return null;
        } else if (quad == 2) {
            out.write((accum >> 4) & 255);
        } else if (quad == 3) {
            out.write((accum >> 10) & 255);
            out.write((accum >> 2) & 255);
        }
        byte[] byteArray2 = out.toByteArray();
        byteArray2.getClass();
        return byteArray2;
    }

    // Flags: 1 = no padding, 2 = no line wrapping, 4 = CRLF line breaks, 8 = URL-safe alphabet.
    public static String encode(String str, int flags) {
        String encodeToString;
        Base64.Encoder myEncoder;
        str.getClass();
        // The string becomes bytes through the ws.a_2.b charset, so the flags shape only the
        // base64 text, not the input encoding.
        byte[] bytes = str.getBytes(ws.a_2.b);
        bytes.getClass();
        Base64.Encoder base64 = (flags & 8) != 0 ? Base64.getUrlEncoder() : Base64.getEncoder();
        myEncoder = base64;
        if ((flags & 1) != 0) {
            myEncoder = base64.withoutPadding();
        }
        encodeToString = myEncoder.encodeToString(bytes);
        // With flag 2, the one-line result is returned as is, and flag 4 then has no effect.
        if ((flags & 2) != 0) {
            return encodeToString;
        }
        encodeToString.getClass();
        // An empty result gets no trailing separator.
        if (encodeToString.length() == 0) {
            return encodeToString;
        }
        String separator = (flags & 4) != 0 ? "\r\n" : "\n";
        // Otherwise the result of ws.l_2.Z(76, text) goes to kp.s_2.s0 with the chosen separator,
        // and one more separator is appended. A non-empty result without flag 2 therefore always
        // ends with that separator.
        return kp.s_2.s0(ws.l_2.Z(76, encodeToString), separator, null, null, null, 62).concat(separator);
    }

    // Percent-decodes the string; malformed escapes are kept as literal text.
    public static String decode(String str, Charset charset) {
        try {
            str.getClass();
            charset.getClass();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(str.length());
            int i = 0;
            while (i < str.length()) {
                boolean isPercent = str.charAt(i) == '%';
                // An escape needs two chars after '%', so a '%' in either of the last two
                // positions, as in "50%" or "%4", goes through the literal branch.
                if (i + 2 < str.length() ? isPercent : false) {
                    int length2 = i + 3;
                    String substring = str.substring(i + 1, length2);
                    // Only the first digit is checked here. The two-char text then goes to
                    // ws.s_2.W, and a null result makes the '%' a literal and advances by one code
                    // point, so the following chars are read again normally.
                    Integer parseIntOrNull = Character.digit(substring.charAt(0), 16) < 0 ? null : ws.s_2.W(16, substring);
                    if (parseIntOrNull != null) {
                        // write keeps only the low 8 bits. Bytes from consecutive escapes sit side
                        // by side in the stream, so with UTF-8 "%C3%A9" becomes the single char é
                        // when decoded at the end.
                        outputStream.write(parseIntOrNull.intValue());
                        i = length2;
                    } else {
                        int codePoint = str.codePointAt(i);
                        char[] codePointChars = Character.toChars(codePoint);
                        codePointChars.getClass();
                        String charText = new String(codePointChars);
                        byte[] charBytes = charText.getBytes(charset);
                        charBytes.getClass();
                        outputStream.write(charBytes);
                        i += Character.charCount(codePoint);
                    }
                } else {
                    // Plain chars are re-encoded in the target charset one code point at a time,
                    // stepping over a surrogate pair as a unit, so literal text and escapes end up
                    // in one byte stream.
                    int codePoint = str.codePointAt(i);
                    char[] codePointChars = Character.toChars(codePoint);
                    codePointChars.getClass();
                    String charText = new String(codePointChars);
                    byte[] charBytes = charText.getBytes(charset);
                    charBytes.getClass();
                    outputStream.write(charBytes);
                    i += Character.charCount(codePoint);
                }
            }
            byte[] byteArray = outputStream.toByteArray();
            byteArray.getClass();
            return new String(byteArray, charset);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves this method unchanged and unwrapped.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Both tables cover only ASCII. Every slot starts at -1, meaning "not a digit", and each
        // alphabet char then gets its index from 0 to 63. The two alphabets differ only in their
        // last two chars.
        Base64Codec base642 = new Base64Codec();
        instance = base642;
        decodeTable = new int[128];
        for (int i = 0; i < 128; i++) {
            base642.decodeTable[i] = -1;
        }
        urlDecodeTable = new int[128];
        for (int i = 0; i < 128; i++) {
            base642.urlDecodeTable[i] = -1;
        }
        int i5 = 0;
        int i2 = 0;
        while (i5 < "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length()) {
            base642.decodeTable["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i5)] = i2;
            i5++;
            i2++;
        }
        int i4 = 0;
        int i3 = 0;
        while (i4 < "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".length()) {
            base642.urlDecodeTable["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(i4)] = i3;
            i4++;
            i3++;
        }
    }

    public static final Base64Codec instance;
    public static final int[] urlDecodeTable;
    public static final int[] decodeTable;

    public static String percentEncode(String str, String keep, Charset charset) {
        str.getClass();
        charset.getClass();
        // Only ASCII chars of keep can be allowed; other chars in keep are ignored, and every
        // non-ASCII byte is always escaped.
        boolean[] allowed = new boolean[128];
        for (int i = 0; i < keep.length(); i++) {
            int c = keep.charAt(i);
            if (c < 128) {
                allowed[c] = true;
            }
        }
        StringBuilder sb = new StringBuilder();
        byte[] byteArray = str.getBytes(charset);
        byteArray.getClass();
        for (byte byteArray2 : byteArray) {
            // Masking with 255 maps negative bytes to 128..255. Byte 0xE9 gives u = 233 and is
            // written as "%E9" from its high nibble 14 and low nibble 9; a space not in keep
            // becomes "%20".
            int u = byteArray2 & 255;
            if (u < 128 && allowed[u]) {
                sb.append((char) u);
            } else {
                sb.append('%');
                sb.append("0123456789ABCDEF".charAt(u >>> 4));
                sb.append("0123456789ABCDEF".charAt(byteArray2 & 15));
            }
        }
        return sb.toString();
    }
}
