/*
 * Handles media button presses below API 27. A first headset or play/pause press marks itself
 * pending and posts a delayed message. A second press while pending skips to the next item, while
 * repeats and other keys resolve the pending press through updatePlaybackState into play or pause
 * from the session's playback state. The session and handler are read together under lock.
 * Subclasses act by overriding the empty onPlay, onPause and onSkipToNext hooks.
 */
package app.media

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.ViewConfiguration
import common.TaggedValue
import functions.CoroutineFunction
import holders.StateHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.supervisorScope
import observers.Observer
import observers.ObserverGroup
import runtime.CompositionState

abstract class MediaKeyHandler {
    /**
     * Set while a second press is awaited, and while [runInSupervisorScope] runs.
     */
    var waitingDoubleTap = false

    /**
     * lock guards the reads of sessionRef and handler in handleMediaButton. sessionRef must hold a
     * WeakReference there; the no-argument constructor starts it empty, so handleMediaButton
     * returns false until it is replaced.
     */
    val lock: Any
    val callbackWrapper: Any
    var sessionRef: Any
    var handler: Any? = null

    constructor() {
        lock = Any()
        this.callbackWrapper = ToolArgs(this)
        this.sessionRef = WeakReference<Any>(null)
    }

    constructor(lock: CompositionState, block: CoroutineFunction, mediaSession: StateHolder) {
        this.handler = TaggedValue(5)
        this.callbackWrapper = block
        this.sessionRef = mediaSession
        this.lock = lock
    }


    /**
     * Resolves a pending single press into play or pause.
     */
    open fun updatePlaybackState(mediaSession: ComposeViewNode, handler: Handler) {
        // Does nothing unless a press is pending. Otherwise it clears the flag and removes the
        // delayed message 1, then calls pause when playing and pause is allowed, play when not
        // playing and play is allowed, and neither otherwise.
        if (waitingDoubleTap) {
            waitingDoubleTap = false
            handler.removeMessages(1)
            val state = mediaSession.playbackState
            // Without a playback state, actions is 0, so both masks test false and neither hook
            // runs.
            val actions = state?.e ?: 0L
            val isPlaying = state != null && state.a == PlaybackStateCompat.STATE_PLAYING
            val hasPlay = (actions and 0x204L) != 0L
            val hasPause = (actions and 0x202L) != 0L
            if (isPlaying && hasPause) {
                onPause()
            } else if (!isPlaying && hasPlay) {
                onPlay()
            }
        }
    }

    open fun onCommand(command: String) {
    }

    /**
     * Handles headset and play/pause presses below API 27; a second press within the
     * double-tap timeout skips to the next item.
     */
    open fun handleMediaButton(mediaButtonEvent: Intent): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return false
        }
        val session: ComposeViewNode?
        val handler: Handler?
        synchronized(this.lock) {
            // A collected session or missing handler makes the method return false.
            session = (this.sessionRef as WeakReference<*>).get() as ComposeViewNode?
            handler = this.handler as CallbackHandler?
        }

        if (session == null || handler == null) { return false }
        val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
        // Only down events are handled; a missing key event also returns false.
        if (keyEvent == null || keyEvent.action != KeyEvent.ACTION_DOWN /* ignore up */) {
            return false
        }
        val callerInfo = session.callerInfo()
        val keyCode = keyEvent.keyCode

        val handled = when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_HEADSETHOOK,
            -> {
                // A repeated event from a held key resolves any pending press at once instead of
                // starting a double tap.
                if (keyEvent.repeatCount != 0) {
                    updatePlaybackState(session, handler)
                    true
                } else if (waitingDoubleTap) {
                    handler.removeMessages(1)
                    waitingDoubleTap = false
                    if (((session.playbackState?.e
                            ?: 0L) and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L
                    ) {
                        // double-tap only if skipping is implemented
                        onSkipToNext()
                    }
                    true
                } else {
                    // First press: marks the press pending and posts message 1 with the caller
                    // info, delayed by the system double-tap timeout.
                    waitingDoubleTap = true
                    handler.sendMessageDelayed(
                        handler.obtainMessage(1, callerInfo),
                        ViewConfiguration.getDoubleTapTimeout().toLong()
                    )
                    true
                }
            }
            else -> {
                // Any other key resolves a pending press and returns false directly.
                updatePlaybackState(session, handler)
                return false
            }
        }

        return handled
    }

    /**
     * Called when a pending single press resolves to play
     */
    open fun onPlay() {}

    /**
     * Called when a pending single press resolves to pause
     */
    open fun onPause() {}

    open fun onSeekTo(position: Long) {}

    /**
     * Called on a double press when skipping to the next item is supported
     */
    open fun onSkipToNext() {}

    open fun onSkipToPrevious() {}

    open fun onStop() {}

    open suspend fun runInSupervisorScope(block: CoroutineFunction) {
        // The flag stays true while block runs in a supervisor scope, so a press arriving
        // meanwhile counts as a second press.
        waitingDoubleTap = true
        supervisorScope {
            block()
        }
        waitingDoubleTap = false
    }

    companion object {
        /**
         * Notifies every observer of [group].
         */
        @JvmStatic
        fun notifyCallbacks(group: ObserverGroup) {
            // Uses the size read before the loop and calls onChanged on each observer in index
            // order.
            val observers = group.observers
            val size = observers.size
            for (i in 0 until size) {
                val cb = observers[i] as Observer
                cb.onChanged()
            }
        }
    }
}
