// Stand-in for Compose UI's AndroidContentCaptureManager under the renamed name contentcapture.ContentCaptureTracker: view the compose view,
// previousIds the node ids seen on the last pass, nodeSnapshots their texts, pendingEvents the events not yet sent, eventChannel the
// signal that events are waiting; currentNodes the ids of the view's semantics tree now, sendAppearEvents adds an appear event for
// each node not seen before, notifyChanges nothing more than the ids (text is compared through the snapshots), updateSnapshots keeps
// the current tree for the next pass.
package contentcapture;

import android.os.SystemClock;

import androidx.compose.ui.platform.AndroidComposeView;

import collections.IntHashSet;
import semantics.SemanticsNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ContentCaptureTracker {
    public final AndroidComposeView view;
    public IntHashSet previousIds = new IntHashSet();
    public Map<Integer, String> nodeSnapshots = new HashMap<>();
    public final ArrayList<CaptureEvent> pendingEvents = new ArrayList<>();
    public final LinkedBlockingQueue<Object> eventChannel = new LinkedBlockingQueue<>();
    public long eventTime = SystemClock.uptimeMillis();
    public boolean changesPending;
    public boolean enabled;

    public ContentCaptureTracker(AndroidComposeView view) {
        this.view = view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public IntHashSet currentNodes() {
        IntHashSet ids = new IntHashSet();
        collect(view.getSemanticsOwner().a(), ids);
        return ids;
    }

    private static void collect(SemanticsNode node, IntHashSet ids) {
        ids.add(node.id);
        for (SemanticsNode child : node.children) {
            collect(child, ids);
        }
    }

    public void sendAppearEvents(SemanticsNode node, Map<Integer, String> snapshots) {
        if (!snapshots.containsKey(node.id)) {
            pendingEvents.add(new CaptureEvent(node.id, eventTime, CaptureEventType.VIEW_APPEAR, node.text));
            eventChannel.offer(kotlin.Unit.INSTANCE);
        }
        for (SemanticsNode child : node.children) {
            sendAppearEvents(child, snapshots);
        }
    }

    public void notifyChanges(IntHashSet current) {
        previousIds = current;
    }

    public void updateSnapshots() {
        Map<Integer, String> snapshots = new HashMap<>();
        snapshot(view.getSemanticsOwner().a(), snapshots);
        nodeSnapshots = snapshots;
    }

    private static void snapshot(SemanticsNode node, Map<Integer, String> out) {
        out.put(node.id, node.text);
        for (SemanticsNode child : node.children) {
            snapshot(child, out);
        }
    }
}
