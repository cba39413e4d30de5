/*
 * One touch listener serves three behaviours, chosen by kind, and casts target to the state object
 * that behaviour needs. Kind 0 records tap timing on a SheetState. Kind 1 turns short
 * single-finger taps into camera focus-and-metering requests, then runs a pinch or stylus-anchored
 * scale detector whose progress lives in fields of the CameraState. Any other kind lets a strip of
 * a BottomSheetFragment header be dragged to resize the sheet's window. Each branch keeps what it
 * learned between events in fields of target, so one target must receive DOWN, MOVE and UP in
 * order.
 */
package app.camera.touch

import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.king.logx.LogX

import app.camera.gesture.CameraState
import app.camera.gesture.ScaleChange
import app.camera.gesture.ScaleStart
import app.camera.metering.PointFactory
import app.delegate.MeteringAction
import app.delegate.MeteringInput
import app.parse.dpToPx
import app.parse.windowMetrics
import app.reader.BottomSheetFragment
import app.sheet.SheetState
import kotlin.math.roundToInt as round

/**
 * target is cast to a type picked by kind with no check, so a target that doesn't match kind
 * throws ClassCastException on the first event.
 */
class TouchDispatcher(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val state = target as SheetState
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = SystemClock.uptimeMillis() - state.lastTapTime
                    // A gap over 300 ms, or a negative one, clears tapArmed before onTapCompleted
                    // runs. onTapCompleted therefore sees tapArmed still true only when this tap
                    // follows the last one within 300 ms, e.g. taps 200 ms apart.
                    if (elapsed < 0 || elapsed > 300) {
                        state.tapArmed = false
                    }
                    state.onTapCompleted()
                    // Re-arming and stamping the time after the callback makes the next tap
                    // measure its gap from this one.
                    state.tapArmed = true
                    state.lastTapTime = SystemClock.uptimeMillis()
                }
                // The event is never consumed, so the view still handles the tap itself.
                return false
            }
            1 -> {
                val cd = target as CameraState
                // Tap tracking only looks at single-pointer events; multi-touch events go straight
                // to the scaling code below.
                if (event.pointerCount == 1) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            cd.isTap = true
                            cd.downX = event.x
                            cd.downY = event.y
                            // downTime uses the wall clock, and the UP check reads the same clock,
                            // so the two readings are comparable.
                            cd.downTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_UP -> {
                            // A tap counts only if no move went 20 px or more from the down point
                            // and the finger lifts within 150 ms. For example, down at 1000 and up
                            // at 1120 passes, but up at 1160 does not.
                            if (cd.isTap && cd.downTime + 150 > System.currentTimeMillis()) {
                                val ex = event.x
                                val ey = event.y
                                val freeze = cd.focusTarget
                                // Without a focus target a tap is recognised but nothing is sent
                                // to the camera.
                                if (freeze != null) {
                                    val cam = cd.cameraDevice
                                    val factory = cam.getMeteringPointFactory()
                                    val pointFactory = factory as PointFactory
                                    // Map the view point through the preview transform; without one the factory's fallback point is used
                                    val coords = floatArrayOf(ex, ey)
                                    var fallbackPoint: PointF? = null
                                    // The matrix is read and applied under the factory's lock;
                                    // mapPoints overwrites coords in place with preview
                                    // coordinates.
                                    synchronized(pointFactory) {
                                        val matrix = pointFactory.matrix
                                        if (matrix == null) {
                                            fallbackPoint = PointFactory.INVALID_POINT
                                        } else {
                                            matrix.mapPoints(coords)
                                        }
                                    }
                                    // When no matrix was present, the fallback point replaces the
                                    // mapped coordinates.
                                    val point = fallbackPoint ?: PointF(coords[0], coords[1])
                                    val input = MeteringInput()
                                    input.x = point.x
                                    input.y = point.y
                                    input.aspectRatio = factory.surfaceAspectRatio
                                    val builder = MeteringAction(input)
                                    val action = MeteringAction(builder)
                                    // The action is started only if the camera reports it
                                    // supported; otherwise the tap is dropped silently. The log
                                    // prints the raw view coordinates, not the mapped ones.
                                    if (freeze.camera.cameraInfo.delegate.isFocusMeteringSupported(action)) {
                                        freeze.camera.cameraControl.startFocusAndMetering(action)
                                        LogX.d("startFocusAndMetering: %f, %f", ex, ey)
                                    }
                                }
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = cd.downX - event.x
                            val dy = cd.downY - event.y
                            // isTap is recomputed on every move from the straight-line distance to
                            // the down point, so drifting back inside 20 px makes it a tap again.
                            // For dx=12 and dy=16 the distance is exactly 20, which is not a tap
                            // because the test is strict.
                            cd.isTap = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat() < 20.0f
                        }
                    }
                }
                // Scaling also sees the events already used for tap handling above.
                if (cd.scaleEnabled) {
                    val detector = cd.scaleDetector
                    val touchSlop = detector.touchSlop
                    val listener = detector.listener
                    event.getEventTime()
                    val actionMasked = event.actionMasked
                    // When quick scale is enabled, the event is also forwarded to the native
                    // detector, in addition to the manual span tracking below.
                    if (detector.quickScaleEnabled) {
                        detector.nativeDetector.onTouchEvent(event)
                    }
                    val pointerCount = event.pointerCount
                    val isStylus = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
                    // anchorMode 2 is the stylus-anchored mode; it resets as soon as the stylus
                    // button is no longer held.
                    val shouldReset = detector.anchorMode == 2 && !isStylus
                    val shouldFinish = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || shouldReset
                    // A new gesture (DOWN) or a finish ends any running scale, notifies the
                    // listener and clears span and anchor. An anchored mode that never started
                    // scaling is also cleared, but only on finish.
                    if (actionMasked == MotionEvent.ACTION_DOWN || shouldFinish) {
                        if (detector.inProgress) {
                            detector.endScale()
                            listener.dispatch(ScaleStart())
                            detector.inProgress = false
                            detector.initialSpan = 0.0f
                            detector.anchorMode = 0
                        } else if (detector.isFocusLocked() && shouldFinish) {
                            detector.inProgress = false
                            detector.initialSpan = 0.0f
                            detector.anchorMode = 0
                        }
                    }
                    if (!shouldFinish) {
                        // A stylus with its button held anchors scaling at the current point, but
                        // only when no scale is running and no anchor is set yet.
                        if (!detector.inProgress && detector.stylusScaleEnabled && !detector.isFocusLocked() && !shouldFinish && isStylus) {
                            detector.anchorX = event.x
                            detector.anchorY = event.y
                            detector.anchorMode = 2
                            detector.initialSpan = 0.0f
                        }
                        // A change in the set of pointers forces the span baselines below to be
                        // reset.
                        val stateChanged = actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN || shouldReset
                        val upIndex = actionMasked == MotionEvent.ACTION_POINTER_UP
                        val removedIndex = (if (upIndex) event.actionIndex else -1)
                        // On POINTER_UP the lifting pointer is left out of the focus and span
                        // sums. For example, with 3 pointers and one lifting, the averages are
                        // taken over 2.
                        val totalPoints = (if (upIndex) pointerCount - 1 else pointerCount)
                        val focusX: Float
                        val focusY: Float
                        // In anchored mode the focus is fixed at the anchor, and isAboveAnchor
                        // records whether the finger is currently above it.
                        if (detector.isFocusLocked()) {
                            focusX = detector.anchorX
                            focusY = detector.anchorY
                            detector.isAboveAnchor = event.y < focusY
                        } else {
                            // Otherwise the focus is the centroid of the pointers that remain.
                            var sumX = 0f
                            var sumY = 0f
                            for (i in 0 until pointerCount) {
                                if (removedIndex != i) {
                                    sumX += event.getX(i)
                                    sumY += event.getY(i)
                                }
                            }
                            val divisor = totalPoints.toFloat()
                            focusY = sumY / divisor
                            focusX = sumX / divisor
                        }
                        var devSumX = 0f
                        var devSumY = 0f
                        for (i in 0 until pointerCount) {
                            if (removedIndex != i) {
                                devSumX += Math.abs(event.getX(i) - focusX)
                                devSumY += Math.abs(event.getY(i) - focusY)
                            }
                        }
                        val counts = totalPoints.toFloat()
                        // Each axis span is twice the mean distance from the focus. For two
                        // fingers at x=100 and x=300, the focus is 200, devSumX is 200, and devX =
                        // 200/2*2 = 200, which is their separation.
                        val devX = devSumX / counts * 2.0f
                        val devY = (devSumY / counts * 2.0f)
                        // Anchored scaling measures the vertical span only
                        val spanY = if (detector.isFocusLocked()) devY else Math.hypot(devX.toDouble(), devY.toDouble()).toFloat()
                        val wasScaling = detector.inProgress
                        focusX.round()
                        focusY.round()
                        // A pointer-set change during an unanchored scale ends it and takes the
                        // current span as the new baseline, so the jump in span is not reported as
                        // a scale step.
                        if (!detector.isFocusLocked() && detector.inProgress && (spanY < 0 || stateChanged)) {
                            detector.endScale()
                            listener.dispatch(ScaleStart())
                            detector.inProgress = false
                            detector.initialSpan = spanY
                        }
                        // After any pointer change, all three spans restart from the current
                        // value.
                        if (stateChanged) {
                            detector.currentSpan = spanY
                            detector.previousSpan = spanY
                            detector.initialSpan = spanY
                        }
                        val targetTouchSlop = (if (detector.isFocusLocked()) touchSlop else 0)
                        // Anchored scaling needs a span of at least touchSlop, while unanchored
                        // scaling only needs a non-negative span. A scale also starts only if one
                        // was running before this event or the span has moved more than touchSlop
                        // from initialSpan. For example, with a slop of 8 and initialSpan 200, a
                        // span of 209 starts it.
                        if (!detector.inProgress && spanY >= targetTouchSlop && (wasScaling || Math.abs(spanY - detector.initialSpan) > touchSlop)) {
                            detector.currentSpan = spanY
                            detector.previousSpan = spanY
                            listener.dispatch(ScaleStart())
                            detector.inProgress = true
                        }
                        // On MOVE, the current span is stored and, while scaling, the value from
                        // endScale is sent as a ScaleChange. previousSpan then advances so the
                        // next step is measured from here.
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            detector.currentSpan = spanY
                            if (detector.inProgress) {
                                val scaleValue = detector.endScale()
                                listener.dispatch(ScaleChange(scaleValue))
                            }
                            detector.previousSpan = detector.currentSpan
                        }
                    }
                    // With scaling enabled every event is consumed, including the tap events; with
                    // it disabled none are.
                    return true
                }
                return false
            }
            else -> {
                val sheet = target as BottomSheetFragment
                val service = sheet.requireContext().getSystemService(Context.WINDOW_SERVICE)
                // A missing window service ends in the NullPointerException at the end of this
                // branch rather than a cast failure.
                if (service != null) {
                    val metrics = windowMetrics(service as WindowManager)
                    val minHeight = (metrics.heightPixels * 0.35f).round()
                    // The sheet height is held between 35% and 92% of the window height, e.g. 700
                    // to 1840 px on a 2000 px window.
                    val maxHeight = (metrics.heightPixels * 0.92f).round()
                    return when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            val x = event.x
                            val width = sheet.binding().headerContainer.getWidth()
                            // A header that has not been laid out yet (width 0) never starts a
                            // drag.
                            if (width > 0) {
                                val paddingStart = dpToPx(56f).toInt().toFloat()
                                val reviewTag = sheet.binding().headerContainer.findViewWithTag<View>("review_count_tag")
                                // The grab strip starts 56 dp from the left edge. It ends 12 dp
                                // left of the review tag if one exists, otherwise 56 dp from the
                                // right edge.
                                val pagesLabelWidth = if (reviewTag != null) {
                                    (reviewTag.getLeft() - dpToPx(12f).toInt()).toFloat()
                                } else {
                                    (width - dpToPx(56f).toInt()).toFloat()
                                }
                                // If the strip is empty or inverted, the middle half of the header
                                // is used instead; for a 1000 px header that is 250 to 750 px.
                                val allowWholeHeader = pagesLabelWidth <= paddingStart
                                if (allowWholeHeader && x >= width * 0.25f && x <= width * 0.75f || !allowWholeHeader && x >= paddingStart && x <= pagesLabelWidth) {
                                    sheet.isDragging = true
                                    sheet.dragStartY = event.rawY
                                    // Window layout heights can be negative constants for match or
                                    // wrap, so only a positive height is taken as the start;
                                    // otherwise the default ratio of the window height is used.
                                    sheet.dragStartHeight = sheet.getDialog()?.getWindow()?.getAttributes()?.height?.takeIf { it > 0 }
                                        ?: (metrics.heightPixels * BottomSheetFragment.DEFAULT_HEIGHT_RATIO).round()
                                    return true
                                }
                            }
                            // Any DOWN outside the strip clears a stale drag flag, so later moves
                            // are ignored.
                            sheet.isDragging = false
                            false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!sheet.isDragging) {
                                return false
                            } else {
                                // Raw screen Y is used, so the sheet moving under the finger does
                                // not skew the delta, and dragging up grows the sheet. Starting at
                                // 1000 px with the finger at 800, moving to 700 gives 1100 before
                                // clamping.
                                val draggedHeight = sheet.dragStartHeight - (event.rawY - sheet.dragStartY)
                                sheet.setSheetHeight(draggedHeight.round().coerceIn(minHeight, maxHeight))
                                return true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            if (sheet.isDragging) {
                                sheet.isDragging = false
                                // Ending a drag, whether by UP or CANCEL, also fires a click on
                                // the drag handle and consumes the event.
                                sheet.binding().dragHandle.performClick()
                                return true
                            } else {
                                return false
                            }
                        }
                        else -> {
                            false
                        }
                    }
                } else {
                    // The message matches the one Kotlin itself produces for a failed non-null
                    // cast.
                    throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
                }
            }
        }
    }
}
