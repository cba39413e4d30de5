package oj;

import android.content.pm.ApplicationInfo;

import app.context.AppContextHolder;

/** The build's flags: isDebug holds for a debuggable build. */
public final class BuildFlags {
    public static final boolean isDebug =
            (AppContextHolder.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    private BuildFlags() {
    }
}
