package jobs;

import android.os.Handler;
import android.os.Looper;

import io.legado.app.help.coroutine.ActivelyCancelException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * A launched background task: wraps the coroutine's job so callers can cancel it (running its
 * cancel callback). Tasks launched
 * without a scope run in the shared {@link #scope}, whose failures do not cancel each other.
 */
public final class CoroutineTask {
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public final Job job;

    /**
     * Run when the task's block has returned (an app.core.ErrorHandlerWrapper callback given the result), and when
     * it has failed (given the error); set right after the task is made. Null for none.
     */
    public volatile Object onSuccess;
    public volatile Object onError;

    /** onSuccess and onError as Kotlin callers name them (successCallback, errorCallback). */
    public Object getSuccessCallback() {
        return onSuccess;
    }

    public void setSuccessCallback(Object callback) {
        onSuccess = callback;
    }

    public Object getErrorCallback() {
        return onError;
    }

    public void setErrorCallback(Object callback) {
        onError = callback;
    }

    /** Run after onSuccess or onError, whichever ran (an app.coroutine.ResultHandler); null for none. */
    public volatile Object onFinally;

    public Object getFinallyCallback() {
        return onFinally;
    }

    public void setFinallyCallback(Object callback) {
        onFinally = callback;
    }

    public CoroutineTask(Job job) {
        this.job = job;
    }

    public boolean isActive() {
        return job.isActive();
    }

    /** Run on the main thread when the task is cancelled; null for nothing. */
    public volatile Runnable onCancel;

    /**
     * Cancels the task's coroutine on purpose (an ActivelyCancelException, so the completion
     * handler does not report it again) and runs its cancel callback; a finished task is left as
     * it is.
     */
    public static void cancel(CoroutineTask task) {
        if (!task.job.isCompleted()) {
            task.job.cancel(new ActivelyCancelException());
            dispatchCancel(task);
        }
    }

    /** Runs the task's cancel callback, if any, on the main thread. */
    public static void dispatchCancel(CoroutineTask task) {
        Runnable callback = task.onCancel;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
