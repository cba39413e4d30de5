/*
 * Reacts to shared-preference changes for one of two contexts chosen by kind. Kind 0 treats the
 * context as a Reloader and reloads it when either of two audio-related keys changes. Any other
 * kind treats the context as a ReadBookActivity and refreshes its reviews when the review key
 * changes.
 */
package app.export;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import em.ReviewStore;
import io.legado.app.ui.book.read.ReadBookActivity;
import app.config.ReviewSettings;

public final class PrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * 0 selects the reloader behaviour, and every other value selects the reading-activity
     * behaviour.
     */
    public final int kind;
    /**
     * Cast to Reloader or ReadBookActivity depending on kind, so the two must match or a
     * ClassCastException follows.
     */
    public final ContextWrapper context;

    public PrefListener(ContextWrapper contextWrapper, int i) {
        kind = i;
        context=contextWrapper;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (kind) {
            case 0:
                Reloader reloader = (Reloader) context;

                // A null key is ignored. Each hash case also checks equals, so only exact key
                // matches trigger a reload.
                if (str != null) {
                    switch (str.hashCode()) {
                        case 559348244:
                            if (!str.equals("ignoreAudioFocus")) {
                                break;
                            }
                            reloader.reload();
                            break;
                        case 1364427313:
                            if (!str.equals("pauseReadAloudWhilePhoneCalls")) {
                                break;
                            }
                            reloader.reload();
                            break;
                        default:
                            break;
                    }
                }
                break;

            default:
                ReadBookActivity readBookActivity = (ReadBookActivity) context;
                int i = ReadBookActivity.c1;
                if (str != null && str.hashCode() == -1289923512 && str.equals("nostrReview")) {
                    // When the setting is off, the pending review and the stored review data are
                    // cleared first. The refresh still runs whether the setting is on or off.
                    if (!ReviewSettings.enabled) {
                        readBookActivity.pendingReview = null;
                        ReviewStore.update(null, null);
                    }
                    readBookActivity.refreshReviews();
                }
        }
    }
}
