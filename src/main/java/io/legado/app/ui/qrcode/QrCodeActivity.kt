package io.legado.app.ui.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import app.camera.CameraState
import app.camera.gesture.ScaleChange
import app.camera.touch.TouchDispatcher
import app.dispatch.ActionDispatcher
import app.ui.dispatch.PickContract
import app.ui.dispatch.PickResult
import app.dispatch3.DispatchRunnable
import app.parse.RequestParams
import app.provider.CameraProviderHandle
import app.resolution.AspectStrategy
import com.moread.reader.R
import device.ProximitySensor
import device.ScanFeedback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Consumer
import qrcode.DecodeHints
import app.camera.gesture.CameraState as TouchState

/**
 * The QR scanner: the camera preview and analysis bound by DispatchRunnable 7, tap focus and
 * pinch/stylus zoom through TouchDispatcher 1, the light sensor's torch hint (ProximitySensor) and
 * the beep/vibrate player (ScanFeedback). A text decoded from a frame goes back to the caller as the "result"
 * extra with RESULT_OK. The album button picks an image (HandleFileActivity, image mode) whose QR code
 * ActionDispatcher 18 reads and returns the same way.
 */
class QrCodeActivity : AppCompatActivity() {

    /** Opens the scanner; the result is the scanned text, or null when cancelled or nothing was read. */
    class Contract : ActivityResultContract<Any?, String?>() {
        override fun createIntent(context: Context, input: Any?): Intent = Intent(context, QrCodeActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("result") else null
    }

    private val analyzerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var cameraState: CameraState
    lateinit var touchState: TouchState
    private lateinit var lightSensor: ProximitySensor
    private lateinit var feedback: ScanFeedback
    @Suppress("UNCHECKED_CAST")
    private val pickImage = registerForActivityResult(PickContract(0), ActionDispatcher(this, 18) as androidx.activity.result.ActivityResultCallback<PickResult>)
    /** The zoom the pinch asked for, from 1x up. */
    var zoomRatio = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode)
        val previewView = findViewById<PreviewView>(R.id.preview_view)!!
        val torchHint = findViewById<TextView>(R.id.tv_torch)!!
        val metrics = resources.displayMetrics
        val size = Size(metrics.widthPixels, metrics.heightPixels)
        // 16:9 preferred (AspectRatio.RATIO_16_9), falling back to the closest ratio.
        val settings = h2.j_2(AspectStrategy(1, 1), size, size)
        cameraState = CameraState(settings, previewView, analyzerExecutor, CompletableFuture.completedFuture(CameraProviderHandle()), this)
        // Each frame the analysis hands on is read as the album's picture is; a frame with no code is passed over.
        cameraState.frameCallback = Consumer { frame ->
            val text = RequestParams.decode(RequestParams.toSource(frame as Bitmap), DecodeHints.hints)?.text ?: return@Consumer
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra("result", text))
                finish()
            }
        }
        DispatchRunnable(cameraState, 7).run()
        touchState = TouchState(TouchState.ScaleDetector(this, ViewConfiguration.get(this).scaledTouchSlop) { event ->
            if (event is ScaleChange) zoomRatio = (zoomRatio * event.scale).coerceAtLeast(1f)
        })
        touchState.scaleEnabled = true
        touchState.scaleDetector.stylusScaleEnabled = true
        if (cameraState.camera != null) touchState.focusTarget = TouchState.FocusTarget(TouchState.Camera())
        previewView.setOnTouchListener(TouchDispatcher(touchState, 1))
        lightSensor = ProximitySensor(this)
        lightSensor.listener = scan.GestureState { dark -> torchHint.visibility = if (dark) View.VISIBLE else View.GONE }
        lightSensor.sensor?.let { lightSensor.sensorManager.registerListener(lightSensor, it, SensorManager.SENSOR_DELAY_NORMAL) }
        feedback = ScanFeedback(this)
        findViewById<View>(R.id.tv_album)!!.setOnClickListener { pickImage.launch(2) }
    }

    override fun onDestroy() {
        lightSensor.sensorManager.unregisterListener(lightSensor)
        feedback.close()
        analyzerExecutor.shutdown()
        super.onDestroy()
    }
}
