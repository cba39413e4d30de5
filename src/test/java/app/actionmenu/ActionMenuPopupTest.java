package app.actionmenu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PopupActionItemBinding;
import app.adapter.BindingViewHolder;
import app.ui.dispatch.LambdaDispatcher;

import io.legado.app.ui.config.ConfigActivity;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActionMenuPopupTest {

    /** A finger tap on the row: down then up, as the touch system delivers it. */
    private static void tap(View row) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        row.dispatchTouchEvent(down);
        row.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    private static PopupActionItemBinding row(RecyclerView list, int position) {
        return (PopupActionItemBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void rowsShowChecksDisabledRowsTakeNoTapAndATapReachesTheCallback() throws Exception {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        ActionMenuPopup popup = new ActionMenuPopup(activity);
        popup.enableRecyclerView();
        popup.setItems(Arrays.asList(
                new PopupActionItem("Sort by name", "name", null, true, true),
                new PopupActionItem("Sort by time", "time", null, false, false),
                new PopupActionItem("Sort by size", "size", null, true, false)));
        List<Object> picked = new ArrayList<>();
        popup.callback = new LambdaDispatcher(5, popup, (Function1<Object, Object>) key -> picked.add(key));
        popup.showAsDropDown(activity.getWindow().getDecorView(), 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());

        RecyclerView list = (RecyclerView) popup.getBinding().editView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Sort by name", row(list, 0).textView.getText().toString());
        // The checked row shows its check; the others keep the slot empty so titles line up.
        assertEquals(View.VISIBLE, row(list, 0).ivCheckEnd.getVisibility());
        assertNotNull(row(list, 0).ivCheckEnd.getDrawable());
        assertEquals(View.INVISIBLE, row(list, 2).ivCheckEnd.getVisibility());

        tap(row(list, 1).getRoot());
        assertEquals(Collections.emptyList(), picked);
        assertTrue(popup.isShowing());

        tap(row(list, 2).getRoot());
        assertEquals(Collections.singletonList("size"), picked);
        assertFalse(popup.isShowing());
    }
}
