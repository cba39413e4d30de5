/*
 * Drives the QR scanner that the general settings page's signer dialog opens, and checks that a
 * decoded bunker URI ends up in the dialog's bunker field. openScanner walks from app start to the
 * scanner and keeps the config activity, the dialog and the scan intent in fields. Those fields
 * are kept because a result has to be handed back to the config activity by hand. The tests cover
 * three inputs: a camera frame fed into the bound analysis use case, an image picked through the
 * album button, and a light-sensor reading. Two steps repeat in every path: wait for the analyzer
 * executor and idle the main looper. After that the scanner's result code and intent are passed on
 * to the requester.
 */
package io.legado.app.ui.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;

import androidx.camera.view.PreviewView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScannerTest {
    /** A bunker URI, as the scanned code holds it. */
    private static final String BUNKER = "bunker://79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798?relay=wss%3A%2F%2Frelay.example";
    /**
     * The activity that started the scanner for a result; receiveResult must be called on it for
     * the bunker field to be filled.
     */
    private ConfigActivity general;
    /**
     * Kept so that each test can read the bunker field after the result arrives.
     */
    private android.app.Dialog signerDialog;
    /**
     * The exact intent recorded for the scanner; receiveResult matches the returned result to this
     * request.
     */
    private Intent scan;

    /** Starts the app and taps the general page's signer row, then the signer dialog's scan button: the scanner it opens. */
    private QrCodeActivity openScanner() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        general = io.legado.app.ui.config.SettingsScreensTest.openGeneralPage(main);
        // The signer row is found by its view tag, not by an id.
        general.getWindow().getDecorView().findViewWithTag("signer").performClick();
        ShadowLooper.idleMainLooper();
        app.cover.NostrSignerSettingsFragment page = null;
        for (androidx.fragment.app.Fragment f : general.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cover.NostrSignerSettingsFragment) page = (app.cover.NostrSignerSettingsFragment) f;
        }
        // If no NostrSignerSettingsFragment was among the fragments, page stays null and this line
        // throws, which fails the test early.
        signerDialog = page.signerDialog.getValue().getDialog();
        signerDialog.findViewById(R.id.btn_bunker_scan).performClick();
        // The scan button starts the scanner for a result, so its intent is taken from the
        // for-result queue and not from the plain started-activity queue.
        scan = shadowOf(general).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
    }

    @Test
    public void signerDialogScanOpensTheScannerAndTheScannedBunkerUriFillsTheField() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // A light sensor is added before the scanner is built, so that getDefaultSensor finds it
        // and the scanner can register a listener on it.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        QrCodeActivity scanner = openScanner();
        EditText bunkerField = signerDialog.findViewById(R.id.et_bunker);
        // The preview use case took the preview view's surface: the camera was bound.
        assertNotNull(((PreviewView) scanner.findViewById(R.id.preview_view)).getRequestedSize());
        View torchHint = scanner.findViewById(R.id.tv_torch);
        assertEquals(View.GONE, torchHint.getVisibility());
        // A reading of 10 is sent as the dark case; the hint is hidden beforehand and must be
        // visible afterwards.
        SensorEvent dark = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_LIGHT)).setValues(new float[] {10f}).build();
        shadowSensors.sendSensorEventToListeners(dark);
        assertEquals(View.VISIBLE, torchHint.getVisibility());

        // The scanner's answer (RESULT_OK with the "result" extra) fills the bunker field.
        shadowOf(general).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", BUNKER));
        ShadowLooper.idleMainLooper();
        assertEquals(BUNKER, bunkerField.getText().toString());
    }

    @Test
    public void theAlbumButtonReadsTheQrCodeOfAPickedImageIntoTheBunkerField() throws Exception {
        QrCodeActivity scanner = openScanner();

        // The album button opens HandleFileActivity for a result, and the test then plays the part
        // of that file picker.
        scanner.findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(io.legado.app.ui.file.HandleFileActivity.class.getName(), pick.getComponent().getClassName());
        // The picked image: a QR code of a bunker URI, drawn with zxing's writer and saved as a PNG.
        android.graphics.Bitmap bitmap = qrCode(BUNKER);
        // The PNG is written to the scanner's cache directory so that Uri.fromFile gives a
        // readable file URI.
        java.io.File image = new java.io.File(scanner.getCacheDir(), "qr.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();

        // The scanner finishes itself once it decodes the image. Its result is then copied to the
        // config activity by hand, because Robolectric does not pass it on.
        assertEquals(true, scanner.isFinishing());
        shadowOf(general).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(BUNKER, ((EditText) signerDialog.findViewById(R.id.et_bunker)).getText().toString());
    }

    @Test
    public void aPickedFileThatIsNotAnImageKeepsTheScannerOpen() throws Exception {
        // A text file passes through the same album path, but nothing decodes, so the scanner must
        // stay open.
        QrCodeActivity scanner = openScanner();
        scanner.findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        java.io.File text = new java.io.File(scanner.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "just some notes".getBytes());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(text)));
        ShadowLooper.idleMainLooper();
        assertEquals(false, scanner.isFinishing());
    }

    /** A 400-pixel QR code of text, drawn with zxing's writer. */
    private static android.graphics.Bitmap qrCode(String text) throws Exception {
        // QRCodeWriter encodes the text into a 400 by 400 BitMatrix, where true marks a dark
        // module.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            // Each true module becomes an opaque black pixel and each false one an opaque white
            // pixel, giving a plain two-tone image to decode.
            for (int y = 0; y < 400; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        return bitmap;
    }

    @Test
    public void aCameraFrameHoldingACodeFillsTheBunkerFieldAndOneWithoutKeepsTheScannerOpen() throws Exception {
        QrCodeActivity scanner = openScanner();
        // The analysis use case that the scanner bound; frames reach it as the camera would hand them on.
        app.delegate.AnalysisUseCase analysis = null;
        // The bound camera's use cases are searched for the analysis use case, which is the one
        // that takes delivered frames.
        for (Object useCase : ((app.provider.CameraProviderHandle.BoundCamera) scanner.getCameraState().camera).useCases) {
            if (useCase instanceof app.delegate.AnalysisUseCase) analysis = (app.delegate.AnalysisUseCase) useCase;
        }
        // The analyzer's executor is kept so the test can wait until frame analysis has run.
        java.util.concurrent.ExecutorService frames = (java.util.concurrent.ExecutorService) scanner.getCameraState().analyzerExecutor;
        android.graphics.Bitmap blank = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888);
        // The blank frame is all white, so it holds no code.
        blank.eraseColor(0xFFFFFFFF);
        analysis.deliver(blank);
        // An empty task submitted after the frame is awaited for up to 30 seconds, on the
        // assumption that the executor runs tasks in order. The looper is then idled so anything
        // the analyzer posted to the main thread runs.
        frames.submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // No code in the frame means no result, so the scanner is still open.
        assertEquals(false, scanner.isFinishing());

        analysis.deliver(qrCode(BUNKER));
        frames.submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // The frame with the QR code ends the scan. Its result is forwarded to the config activity
        // exactly as in the album test.
        assertEquals(true, scanner.isFinishing());
        shadowOf(general).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(BUNKER, ((EditText) signerDialog.findViewById(R.id.et_bunker)).getText().toString());
    }
}
