// The app's queue of permission requests (app/epub/Wrapper posts them): pending, the request shown now, and
// showNext, which opens io.legado.app.lib.permission.PermissionActivity for the current request's permissions.
package app.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.context.AppContextHolder;
import io.legado.app.lib.permission.PermissionActivity;

import java.util.Stack;

public final class RequestQueue {
    public static Stack<PendingRequest> pending;
    public static PendingRequest current;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable showNext = () -> {
        PendingRequest request = current;
        if (request == null) return;
        request.shownAt = System.currentTimeMillis();
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("permissions", request.items.toArray(new String[0])));
    };

    private RequestQueue() {
    }
}
