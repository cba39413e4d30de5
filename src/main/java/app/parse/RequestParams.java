package app.parse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR codes for links the user scans with another device (the nostrconnect:// pairing link). */
public final class RequestParams {
    /** The side of the QR bitmap in pixels when the caller leaves the size at its default. */
    private static final int DEFAULT_SIZE = 600;

    public static final RequestParams INSTANCE = new RequestParams();

    /** The same instance, as the reader's lazy values name it. */
    public static final RequestParams instance = INSTANCE;

    private RequestParams() {
    }

    /** The app's disk cache named name (the reader's lazy values; defaultsMask keeps size and count at their defaults). */
    public static AppSettings requestParams(int defaultsMask, String name) {
        return new AppSettings(name);
    }

    /** The file of that name where the app's exported files go (FileLocator; not created). */
    public java.io.File getFile(String name) {
        return FileLocator.INSTANCE.resolve(name);
    }

    /** The file at root/subDirs.../last of subDirs, its folders made (an existing file is kept). */
    public java.io.File createFile(java.io.File root, String... subDirs) throws java.io.IOException {
        java.io.File file = root;
        for (String name : subDirs) file = new java.io.File(file, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /**
     * Encodes content as a square black-on-white QR bitmap; logo (may be null) is drawn in its centre
     * over a fifth of its side. defaultsMask is the original's default-argument mask: size, margin and
     * error correction keep their defaults (600 px, one module, level M; H with a logo). Returns null
     * for blank content or when the content does not fit a QR code.
     */
    public static Bitmap createQrBitmap(String content, Bitmap logo, int defaultsMask) {
        if (content == null || content.trim().isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, DEFAULT_SIZE, DEFAULT_SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int side = width / 5;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    /** The app's disk cache (obtain(15, null): the default cache, named ACache). */
    public static AppSettings obtain(int defaultsMask, String name) {
        return requestParams(defaultsMask, name != null ? name : "ACache");
    }

    /** The bitmap's pixels as luminance for the QR decoder. */
    public static com.google.zxing.LuminanceSource toSource(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new com.google.zxing.RGBLuminanceSource(width, height, pixels);
    }

    /** Reads the QR code in source with hints, or null when none is found. */
    public static com.google.zxing.Result decode(com.google.zxing.LuminanceSource source, Map<com.google.zxing.DecodeHintType, ?> hints) {
        try {
            return new com.google.zxing.MultiFormatReader().decode(
                    new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source)), hints);
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }
}
