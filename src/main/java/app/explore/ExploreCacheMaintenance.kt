/*
 * Builds suspend blocks for callers to launch, covering explore cache upkeep, press emission,
 * pager settling, continuation timeouts and relay publishing. The refresh block reads `stateMap`
 * only while holding `ExploreCache.mutex`. It releases the lock before reloading, so no
 * `updateCount` call runs under the lock.
 */
package app.explore

import app.anim.AnimationState
import app.anim.AnimationVector
import app.anim.TargetAnimation
import app.anim.defaultAnimationSpec
import app.anim.floatConverter
import app.anim.runAnimation
import app.callback.FrameCallback
import app.interaction.InteractionSource
import app.interaction.PressInteraction
import app.interaction.ReleaseInteraction
import app.nostr.sync.PagerLayout
import app.nostr.sync.PagerScope
import app.scroll.FrameScroller
import io.legado.app.help.nostr.NostrPublisher
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/** Reloads every idle container that was last updated more than a day ago. */
internal fun ExploreCache.refreshExpired(): suspend CoroutineScope.() -> Unit = {
    val now = System.currentTimeMillis()
    val refreshables = mutex.withLock {
        // The cutoff is 86,400,000 ms. A state that is not loading and was updated 90,000,000 ms
        // ago qualifies, while one updated an hour ago, or one still loading, is skipped.
        stateMap.values.filter { state ->
            !state.loading && (now - state.updateTime) > 24 * 60 * 60 * 1000
        }.map { it.container }
    }
    for (container in refreshables) {
        // Page 1 restarts each stale container from its first page, using the snapshot taken under
        // the lock.
        updateCount(container, 1)
    }
}

/** Waits for [job], then emits a press at [position] followed by its release. */
internal fun InteractionSource.pressAfter(job: Job, position: Long): suspend CoroutineScope.() -> Unit = {
    job.join()
    val press = PressInteraction(position)
    val release = ReleaseInteraction(press)
    emit(press)
    emit(release)
}

/** Animates from zero to the axis value of [offset], scrolling on every frame. */
internal fun PagerLayout.settleAction(
    offset: Long,
    consumed: Ref.FloatRef,
): suspend PagerScope.() -> Unit = {
    val target = axisValue(offset)
    val onFrame = FrameScroller(consumed, this@settleAction, this)
    val spec = defaultAnimationSpec()
    val converter = floatConverter
    val initialValue = 0f
    val initialVelocity = converter.toVector(0f) as AnimationVector
    val animation = TargetAnimation(spec, converter, initialValue, target, initialVelocity)
    runAnimation(
        AnimationState(initialValue, initialVelocity),
        animation,
        Long.MIN_VALUE,
        FrameCallback(onFrame),
    )
}

/** Runs [block] and resumes [continuation] with its result unless it already completed. */
internal fun <T> resumeWithin(
    block: suspend CoroutineScope.() -> T,
    continuation: CancellableContinuation<T>,
    timeoutMillis: Long,
): suspend CoroutineScope.() -> Unit = {
    val timer = launch {
        // The timer is a child of the same scope, so it is cancelled below once `block` returns
        // first.
        delay(timeoutMillis)
        // Cancels only the continuation. `block` keeps running to its end.
        continuation.cancel()
    }
    val result = block()
    timer.cancel()
    if (!continuation.isCompleted) {
        // Skips resuming once the timer has cancelled the continuation or something else has
        // completed it.
        continuation.resume(result)
    }
}

/**
 * Wraps a single `publishToRelay` call as a block and returns its result untyped.
 */
internal fun publishAction(
    relayUrl: String,
    event: JSONObject,
    eventId: String,
    timeout: Long,
): suspend CoroutineScope.() -> Any? = {
    NostrPublisher.publishToRelay(relayUrl, event, eventId, timeout)
}
