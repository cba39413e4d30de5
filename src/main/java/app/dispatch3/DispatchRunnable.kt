/*
 * Runs one of many small deferred actions on whatever thread executes it, choosing the action by
 * the integer kind and casting the single payload to the type that action needs. The run method is
 * one switch with no state of its own beyond the two constructor values. Each branch reads and
 * writes fields of its payload, such as camera state flags, lifecycle counters, slider values or
 * pending lists, so the matching payload type is a precondition of each kind. Kind 0 is also
 * reachable through the secondary constructor, and any kind above 28 or below 0 falls to the last
 * branch.
 */
package app.dispatch3

import android.hardware.camera2.CameraDevice
import android.util.Size
import android.view.View
import androidx.fragment.app.g_2
import androidx.fragment.app.y_2
import androidx.media3.exoplayer.ExoPlaybackException
import app.analytics.EventCollector
import app.autotask.BookSession
import app.bookshelf.BookshelfTabsFragment
import app.builders.ConfigBuilder
import app.camera.CameraState
import app.camera.GestureState
import app.camera2.CameraController
import app.camera2.DeviceStateCallback
import app.camera2.SessionBatcher
import app.camera2.SessionListener
import app.camera2.StringFormatter
import app.checks.CollectionUtils
import app.codec.CallbackCounter
import app.completion.Completions
import app.config.AppConfig
import app.context.AppContextHolder
import app.delegate.AnalysisUseCase
import app.delegate.ClampUtils
import app.delegate.LensSelector
import app.delegate.PreviewUseCase
import app.delegate.SizeInfo
import app.errors.Errors
import app.events.ReleaseEventHandler
import app.fragments.PendingOperation
import app.fragments.ViewVisibility
import app.lifecycle.LifecycleEvent
import app.lifecycle.ProcessLifecycle
import app.mediautil.MediaLog
import app.options.AnalysisSettings
import app.options.FrozenOptions
import app.options.OutputConfigs
import app.options.PreviewSettings
import app.parse.FileUtils
import app.playback.IdleMonitor
import app.playback.PlayerHost
import app.provider.CameraProviderHandle
import app.readaloud.SimpleDialog
import app.readaloud.TimerConfigDialog
import app.reader.BottomSheetFragment
import app.reader.ContentEditDialog
import intrinsics.BoxHolder
import app.requests.PendingRequest
import app.resolution.AspectStrategy
import app.resolution.ResolutionRule
import app.resolution.SizeStrategy
import app.scheduling.ReopenTask
import app.service.IteratorErrors
import app.service.ReadAloudTimer
import app.service.ScheduledJob
import app.sync.SyncCoordinator
import app.sync.SyncJob
import app.tagged.TaggedValue
import app.ui.binding.DualRecyclerBinding
import app.ui.binding.ReadMenuBinding
import com.king.logx.LogX
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.code.CodeView
import io.legado.app.ui.widget.image.PhotoView
import java.util.LinkedHashSet
import kotlinx.coroutines.launch
import org.chromium.net.impl.CronetUrlRequest

/**
 * Holds a payload and a kind code fixed at construction; one instance performs one kind of action
 * each time it runs.
 */
class DispatchRunnable(
    val payload: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // The payload is cast unchecked to the type the chosen kind expects, so pairing a kind
        // with a payload of another type throws ClassCastException at run time.
        when (kind) {
            0 -> {
                val handler = payload as PendingMessage
                try {
                    // Acquire and release the message lock before delivery
                    synchronized(handler) {}
                    // The inner try makes markProcessed(true) run whether handleMessage returns or
                    // throws, so the message is marked processed before any ExoPlaybackException
                    // reaches the outer catch.
                    try {
                        handler.target.handleMessage(handler.type, handler.payload)
                    } finally {
                        handler.markProcessed(true)
                    }
                } catch (error: ExoPlaybackException) {
                    // The playback error is logged first and then handed to Errors.propagate, so
                    // it still leaves this runnable after being recorded.
                    MediaLog.error("Unexpected error delivering message on external thread.", error)
                    Errors.propagate(error)
                }
            }
            1 -> {
                val visibility = payload as RotateLoading
                // Nothing happens unless the loading view is currently shown; the third argument
                // to changeVisibility is the inverse of AppConfig.noAnimation.
                if (visibility.loadingShown) {
                    val drawable = visibility.indicator.indeterminateDrawable
                    drawable?.changeVisibility(true, false, !AppConfig.noAnimation)
                }
            }
            2 -> {
                val request = payload as CronetUrlRequest
                // Decrements the atomic counter reached through request.f.d by exactly one for
                // each run.
                request.f.d.decrementAndGet()
            }
            3 -> {
                val engine = payload as ScheduledJob
                engine.execute()
            }
            4 -> {
                val activity = payload as EventCollector
                // Sends event code 1028 stamped with the collector's current event time before its
                // listeners are released, so listeners still see that event.
                activity.sendEvent(activity.currentEventTime(), 1028, ReleaseEventHandler())
                activity.listeners.release()
            }
            5 -> {
                val fragment = payload as IdleMonitor
                val elapsedTimeMs = fragment.idleTimeMs
                // 300000 ms is five minutes; an idle time of 299999 leaves everything unchanged,
                // while 300000 or more marks the host expired and restarts the count at 0.
                if (elapsedTimeMs >= 300000L) {
                    val viewModel = fragment.owner.target as PlayerHost
                    viewModel.idleExpired = true
                    fragment.idleTimeMs = 0L
                }
            }
            6 -> {
                val viewModel = payload as SyncCoordinator
                val shouldRun = viewModel.isReady()
                // compareAndSet runs only when shouldRun is true, so started stays false when
                // isReady() returned false, and a later run can still launch the job.
                if (shouldRun && viewModel.started.compareAndSet(false, true)) {
                    // The launched SyncJob receives the coordinator itself, and it runs in the
                    // coordinator's launchContext inside the scope from scopeOwner.
                    viewModel.scopeOwner.scope().launch(
                        viewModel.launchContext,
                        block = SyncJob(viewModel, null, 0),
                    )
                }
            }
            7 -> {
                val state = payload as CameraState
                try {
                    // Preview and analysis are built the same way: a ConfigBuilder's options get a
                    // ResolutionRule made from the aspect strategy, a SizeStrategy and a
                    // TaggedValue, the options are frozen, validated and wrapped in a use case.
                    val combinedCaptureConfig = LensSelector(LinkedHashSet())
                    val previewRequest = state.settings
                    val previewOptions = ConfigBuilder(4).options
                    val previewAspect = previewRequest.aspectStrategy as AspectStrategy
                    val previewSize = SizeStrategy(previewRequest.previewSize as Size)
                    // The tag 1 here and 0 for analysis give the two use cases separate
                    // TaggedValue filters over the same settings object.
                    val previewFilter = TaggedValue(previewRequest, 1)
                    val previewRule = ResolutionRule(previewAspect, previewSize, previewFilter)
                    val resolutionKey = OutputConfigs.RESOLUTION_RULE
                    previewOptions.insert(resolutionKey, previewRule)
                    val previewCaptureConfig = PreviewSettings(FrozenOptions.copyOf(previewOptions))
                    OutputConfigs.validate(previewCaptureConfig)
                    val preview = PreviewUseCase(previewCaptureConfig)
                    preview.surfaceExecutor = PreviewUseCase.DEFAULT_EXECUTOR
                    preview.attachSurfaceProvider(state.previewView.surfaceProvider)
                    val analysisRequest = state.settings
                    val analysisOptions = ConfigBuilder(2).options
                    // Analysis options also carry an output mode of 1 and a queue strategy of 0
                    // before the resolution rule is added.
                    analysisOptions.insert(AnalysisSettings.OUTPUT_MODE, 1)
                    analysisOptions.insert(AnalysisSettings.QUEUE_STRATEGY, 0)
                    val analysisAspect = analysisRequest.aspectStrategy as AspectStrategy
                    val analysisSize = SizeStrategy(analysisRequest.analysisSize as Size)
                    val analysisFilter = TaggedValue(analysisRequest, 0)
                    analysisOptions.insert(
                        resolutionKey,
                        ResolutionRule(analysisAspect, analysisSize, analysisFilter),
                    )
                    val imageAnalysisCaptureConfig = AnalysisSettings(FrozenOptions.copyOf(analysisOptions))
                    OutputConfigs.validate(imageAnalysisCaptureConfig)
                    val imageAnalysis = AnalysisUseCase(imageAnalysisCaptureConfig)
                    imageAnalysis.setFrameAnalyzer(state.analyzerExecutor, GestureState(state))
                    // When a camera is already bound, every use case is unbound first, so the bind
                    // below replaces the earlier binding.
                    if (state.camera != null) {
                        (state.providerFuture.get() as CameraProviderHandle).unbindAll()
                    }
                    state.camera = (state.providerFuture.get() as CameraProviderHandle).bind(
                        state.lifecycleOwner,
                        combinedCaptureConfig,
                        preview,
                        imageAnalysis,
                    )
                    // A use case without a resolution report skips its log line; the report is
                    // read only after binding.
                    preview.resolutionReport()?.let { resolvedSpec ->
                        LogX.d("Preview resolution: " + (resolvedSpec.details as SizeInfo).size)
                    }
                    imageAnalysis.resolutionReport()?.let { resolvedSpec ->
                        LogX.d("ImageAnalysis resolution: " + (resolvedSpec.details as SizeInfo).size)
                    }
                } catch (error: Exception) {
                    LogX.e(error)
                }
            }
            8 -> {
                val codeView = payload as CodeView
                val editable = codeView.text
                // textWatching stays false for the whole highlight call and is switched back on
                // afterwards.
                codeView.textWatching = false
                codeView.highlight(editable)
                codeView.textWatching = true
            }
            9 -> {
                val closedCamera = payload as CameraController
                // Both config-and-close flags are cleared before the state is examined, so each
                // path below sees the operation as finished.
                closedCamera.isConfigAndCloseActive = false
                closedCamera.isConfigAndCloseQueued = false
                closedCamera.debugLog(
                    "OpenCameraConfigAndClose is done, state: " + StringFormatter.stateName(closedCamera.state),
                )
                when (StringFormatter.stateOrdinal(closedCamera.state)) {
                    // State ordinals 1 and 4 require that no sessions remain open, enforced
                    // through checkState, before finishClose runs.
                    1,
                    4,
                    -> {
                        CollectionUtils.checkState(
                            null,
                            closedCamera.openSessions.isEmpty(),
                        )
                        closedCamera.finishClose()
                    }
                    // In state ordinal 6 a nonzero error code goes to the error listener instead
                    // of opening; an error code of 0 opens the device with false.
                    6 -> {
                        val errorCode = closedCamera.errorCode
                        if (errorCode != 0) {
                            closedCamera.debugLog(
                                "OpenCameraConfigAndClose in error: " + CameraController.errorName(errorCode),
                            )
                            closedCamera.errorListener.notifyError()
                        } else {
                            closedCamera.openDevice(false)
                        }
                    }
                    else -> {
                        closedCamera.debugLog(
                            "OpenCameraConfigAndClose finished while in state: " +
                                StringFormatter.stateName(closedCamera.state),
                        )
                    }
                }
            }
            10 -> {
                val closedCamera = payload as CameraDevice
                closedCamera.close()
            }
            11 -> {
                val transition = payload as ReopenTask
                // A cancelled task does nothing; otherwise the controller must be in state 7 or 6,
                // and shouldReopen decides between reopenDevice(true) and openDevice(true).
                if (!transition.cancelled) {
                    val fragmentViewModel = (transition.callback as DeviceStateCallback).controller
                    CollectionUtils.checkState(null, fragmentViewModel.state == 7 || fragmentViewModel.state == 6)
                    val needCompensate = (transition.callback as DeviceStateCallback).shouldReopen()
                    val controller = (transition.callback as DeviceStateCallback).controller
                    if (needCompensate) {
                        controller.reopenDevice(true)
                    } else {
                        controller.openDevice(true)
                    }
                }
            }
            12 -> {
                val sessionTracker = payload as SessionBatcher
                // The lock covers both dispatch and clear, so no caller holding the same lock can
                // add to pending between delivery and clearing.
                synchronized(sessionTracker.lock) {
                    if (sessionTracker.pending.isNotEmpty()) {
                        try {
                            // The finally clears pending even when dispatch throws, so the same
                            // batch is not delivered twice; an empty list skips dispatch.
                            sessionTracker.dispatch(sessionTracker.pending)
                        } finally {
                            sessionTracker.pending.clear()
                        }
                    }
                }
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val toUpdate = payload as LinkedHashSet<SessionListener>
                for (listener in toUpdate) {
                    // Each listener is passed itself as the finished argument.
                    listener.onFinished(listener)
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val task = (payload as BoxHolder).value as (() -> Any?)?
                task?.invoke()
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                ViewVisibility.apply(4, payload as ArrayList<View>)
            }
            16 -> {
                val container = payload as g_2
                // J(2) runs before any entry is completed, and each PendingOperation's owner
                // completes with the same container.
                y_2.J(2)
                @Suppress("UNCHECKED_CAST")
                val removedBackStackFragmentMap = container.c as ArrayList<PendingOperation>
                for (entry in removedBackStackFragmentMap) {
                    entry.owner.complete(container)
                }
            }
            17 -> {
                val f = payload as y_2
                val iterator = f.o.iterator()
                // Throws through IteratorErrors.unexpected as soon as the collection yields one
                // element; an empty collection leaves this kind with nothing to do.
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpected(iterator)
                }
            }
            18 -> {
                Completions.signal((payload as PendingRequest).completer)
            }
            19 -> {
                val service = payload as CallbackCounter
                // Counts one callback down under the lock; once cancelled is set, later callbacks
                // change nothing.
                synchronized(service.lock) {
                    if (!service.cancelled) {
                        service.remaining -= 1L
                        val remaining = service.remaining
                        // With remaining at 1 this call brings it to 0 and completes; another call
                        // then brings it to -1 and records an IllegalStateException as the failure
                        // without calling complete.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val failure = IllegalStateException()
                                // Synchronizing on the same lock again inside the outer block is
                                // allowed because JVM monitors are reentrant.
                                synchronized(service.lock) {
                                    service.failure = failure
                                }
                            } else {
                                service.complete()
                            }
                        }
                    }
                }
            }
            20 -> {
                val binding = payload as ContentEditDialog
                val editText = binding.viewBinding().contentView
                // Finds the layout line holding BookSession.chapterPos and scrolls the editor so
                // that line's top is at the top of the view.
                editText.layout.getLineForOffset(BookSession.chapterPos).let { line ->
                    editText.scrollTo(0, editText.layout.getLineTop(line))
                }
            }
            21 -> {
                val activityBrightnessDisplay = payload as ReadMenuBinding
                val brightness = activityBrightnessDisplay.brightnessBar.slider
                // Night mode reads the nightBrightness preference and day mode reads brightness,
                // each falling back to 100 when unset.
                val activityBrightness = if (AppConfig.isNightMode()) {
                    FileUtils.getPrefInt(AppContextHolder.appContext(), 100, "nightBrightness")
                } else {
                    FileUtils.getPrefInt(AppContextHolder.appContext(), 100, "brightness")
                }
                val wrapper = activityBrightnessDisplay.brightnessBar
                // The stored value is clamped to the slider's own valueFrom and valueTo, so a
                // stored number outside the slider's range shows as the nearest end.
                brightness.setValue(
                    ClampUtils.clamp(activityBrightness.toFloat(), wrapper.slider.valueFrom, wrapper.slider.valueTo),
                )
            }
            22 -> {
                val sheet = payload as BottomSheetFragment
                // Scrolls back to the first row only when the sheet has a view and the adapter has
                // at least one item.
                if (sheet.view != null && sheet.listAdapter().itemCount > 0) {
                    sheet.viewBinding().recyclerView.scrollToPosition(0)
                }
            }
            23 -> {
                val photoView = payload as PhotoView
                val listener = photoView.clickListener
                // A PhotoView with no click listener makes this kind a no-op.
                listener?.onClick(photoView)
            }
            24 -> {
                val service = payload as SimpleDialog
                service.X()
            }
            25 -> {
                val secondaryLayout = payload as DualRecyclerBinding
                // 360 dp is converted to pixels for this device; a list taller than that is capped
                // to it, and shorter lists keep their height.
                val maxHeight = FileUtils.dpToPx(360.0f).toInt()
                val list = secondaryLayout.secondaryList
                if (list.height > maxHeight) {
                    list.layoutParams.height = maxHeight
                    list.requestLayout()
                }
            }
            26 -> {
                val config = payload as TimerConfigDialog
                val activeMinutes = ReadAloudTimer.activeMinutes
                // An active timer's minutes win; with none active but time still remaining the
                // slider shows 0, and only when neither holds is the saved ttsTimer preference
                // used, defaulting to 0.
                val timerValue = when {
                    activeMinutes > 0 -> activeMinutes
                    ReadAloudTimer.remaining > 0 -> 0
                    else -> FileUtils.getPrefInt(AppContextHolder.appContext(), 0, "ttsTimer")
                }
                val timerSlider = config.viewBinding().timerSlider
                timerSlider.setValue(
                    ClampUtils.clamp(timerValue.toFloat(), timerSlider.getValueFrom(), timerSlider.getValueTo()),
                )
            }
            27 -> {
                val m = payload as BookshelfTabsFragment
                // m is removed from L0 before the saved tab is selected and passed to a
                // afterwards, so m is not in L0 while tab.a() runs.
                m.tabLayout().L0.remove(m)
                // The saved tab position defaults to 0, and when j returns no tab for it nothing
                // is selected.
                val tab = m.tabLayout().j(FileUtils.getPrefInt(AppContextHolder.appContext(), 0, "saveTabPosition"))
                tab?.a()
                m.tabLayout().a(m)
            }
            28 -> {
                val topSectionVisibility = payload as ProcessLifecycle
                val ownerVisible = topSectionVisibility.registry
                // ON_PAUSE goes out only once no component is resumed, and ON_STOP only when none
                // is started and a pause was already sent, so stop never precedes pause here.
                if (topSectionVisibility.resumedCount == 0) {
                    topSectionVisibility.pauseSent = true
                    ownerVisible.handleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (topSectionVisibility.startedCount == 0 && topSectionVisibility.pauseSent) {
                    ownerVisible.handleEvent(LifecycleEvent.ON_STOP)
                    topSectionVisibility.stopSent = true
                }
            }
            else -> {
                val rootLayout = payload as ContentTextView
                rootLayout.update()
            }
        }
    }

    /**
     * Builds the kind 0 runnable that delivers the given PendingMessage; the player argument is
     * not kept.
     */
    constructor(player: androidx.media3.exoplayer.a_2, payload: PendingMessage) : this(payload, 0)
}
