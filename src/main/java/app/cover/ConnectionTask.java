/*
 * A no-argument callback whose behaviour is picked by kind and acts on target with flag. Kind 0
 * redraws the primary or secondary background of a SkinAssignFragment. Kind 1 builds a
 * connection-timeout report from an f_2 target and hands it to c_2.x. Kind 2 posts a
 * DispatchRunnable onto a BottomSheetFragment's content view when flag is set.
 */
package app.cover;

import android.database.SQLException;

import ba.c_2;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import app.dispatch3.DispatchRunnable;

import w8.f_2;

import app.reader.BottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class ConnectionTask implements Function0 {

    public final int              kind;
    public final Object          target;
    public final boolean         flag;

    /**
     * Shortcut for kind 2; its argument order differs from the general constructor below.
     */
    public ConnectionTask(boolean flag, BottomSheetFragment bottomSheetFragment) {
        this.kind = 2;
        this.flag = flag;
        this.target = bottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int  kind = this.kind;
        Unit unit         = Unit.INSTANCE;
        Object obj        = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                ((SkinAssignFragment) obj).updateBackground(flag);
                return unit;
            case 1:
                f_2 pool = (f_2) obj;
                String role;
                // flag picks the word used in the message: true reports a reader connection and
                // false a writer connection.
                if (flag) {
                    role = "reader";
                }
                else {
                    role = "writer";
                }
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a " + role + " connection.");
                // The writer section is filled from pool.b before the reader section is filled
                // from pool.a, so the report lists writers first.
                builder.append("\n\nWriter pool:\n");
                pool.b.d(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                pool.a.d(builder);
                String message = builder.toString();
                try {
                    c_2.x(5, message);
                    throw null;
                }
                catch (SQLException e) {
                    throw e;
                }
            default:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) obj;
                KProperty[] properties = BottomSheetFragment.delegatedProperties;
                // Posting onto the content view runs the runnable on the UI thread after pending
                // work in its queue; when flag is false nothing is posted.
                if (flag) {
                    bottomSheetFragment.getBinding().contentView.post(new DispatchRunnable(bottomSheetFragment, 22));
                }
                return unit;
        }
    }

    public ConnectionTask(Object obj, int kind, boolean flag) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }
}
