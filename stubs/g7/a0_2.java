// Stand-in for ZXing's WhiteRectangleDetector under its renamed name g7.a0_2, handing on to the real one (NotFoundException when the image is too small).
package g7;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public class a0_2 {
    private final WhiteRectangleDetector detector;

    public a0_2(hf.b_2 image) throws NotFoundException {
        this.detector = new WhiteRectangleDetector(image.matrix);
    }

    public ResultPoint[] detect() throws NotFoundException {
        return detector.detect();
    }
}
