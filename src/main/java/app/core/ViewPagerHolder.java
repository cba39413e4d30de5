/*
 * Holds one of several unrelated setups chosen by the constructor, with kind recording which one.
 * The setups are a ViewPager2 with page accessibility commands (3), a resolver context with an
 * adapter (1), a java.net.Socket exposed as an Okio socket (2), and database tasks (0). cancel,
 * getSink, getSource and the kind 2 toString cast to socket types, so they assume the socket
 * setup. For a pager, pageNavigate refreshes which page actions the view offers.
 */
package app.core;

import accessibility.AccessibilityAction;

import androidx.viewpager2.widget.ViewPager2;

import base.Handle;

import io.legado.app.data.AppDatabase;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import net.SocketSink;
import net.SocketSource;

import okio.Sink;
import okio.Socket;
import okio.Source;

import pager.PageCommand;

import resolve.ResolveContext;
import app.epub.Resolver;

import support.ViewAccessibility;

public final class ViewPagerHolder implements Socket {
    public final int kind;
    public final Object this$0;
    public final Object seqHandler;
    public Object source;
    public final Object sink;

    public ViewPagerHolder(ViewPager2 view) {
        this.kind = 3;
        this.sink = view;
        this.this$0 = new PageCommand(this, 0);
        this.seqHandler = new PageCommand(this, 1);
    }

    /**
     * Removes all four page actions first, then adds back only the ones that can move. Next is
     * added while viewPager2.d is below itemCount - 1, and previous while it is above 0. With
     * itemCount 5 and d at 4, only previous is added.
     */
    public void pageNavigate() {
        PageCommand previousCommand = (PageCommand) this.seqHandler;
        PageCommand nextCommand = (PageCommand) this.this$0;
        ViewPager2 viewPager2 = (ViewPager2) this.sink;

        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageLeft, viewPager2);

        ViewAccessibility.notifyStateChanged(0, viewPager2);

        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageRight, viewPager2);

        ViewAccessibility.notifyStateChanged(0, viewPager2);

        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageUp, viewPager2);

        ViewAccessibility.notifyStateChanged(0, viewPager2);

        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageDown, viewPager2);

        ViewAccessibility.notifyStateChanged(0, viewPager2);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            // No adapter, an empty adapter, or a false r leaves the pager with no page actions.
            if (itemCount == 0 || !viewPager2.r) {
                return;
            }
            // Any orientation other than 0 (horizontal) maps next to page down and previous to
            // page up.
            if (viewPager2.getOrientation() != 0) {
                if (viewPager2.d < itemCount - 1) {
                    ViewAccessibility.replaceAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageDown, (String) null), null, nextCommand);
                }
                if (viewPager2.d > 0) {
                    ViewAccessibility.replaceAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageUp, (String) null), null, previousCommand);
                }
                return;
            }
            // In a right-to-left layout the next page lies to the left
            boolean isRtl = viewPager2.g.R() == 1;
            int previousAction = android.R.id.accessibilityActionPageLeft;
            // previousAction is always the opposite of nextAction: right and left in RTL, left and
            // right otherwise.
            int nextAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            if (viewPager2.d < itemCount - 1) {
                ViewAccessibility.replaceAction(viewPager2, new AccessibilityAction(nextAction, (String) null), null, nextCommand);
            }
            if (viewPager2.d > 0) {
                ViewAccessibility.replaceAction(viewPager2, new AccessibilityAction(previousAction, (String) null), null, previousCommand);
            }
        }
    }

    public ViewPagerHolder(ResolveContext context, Resolver resolver, Handle handle) {
        this.kind = 1;
        resolver.getClass();
        this.this$0 = context;
        this.seqHandler = resolver;
        this.source = handle;
        this.sink = new ResolverAdapter(this, resolver);
    }

    /**
     * Closing the socket ends both directions. Any failure, including a checked IOException, is
     * rethrown unchecked through sneakyThrow.
     */
    @Override
    public void cancel() {
        try {
            ((java.net.Socket) this.this$0).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Sink getSink() {
        return (SocketSink) this.sink;
    }

    @Override
    public Source getSource() {
        return (SocketSource) this.source;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                String string = ((java.net.Socket) this.this$0).toString();
                // Fails fast if the socket's toString returned null.
                string.getClass();
                return string;
            default:
                return super.toString();
        }
    }

    /**
     * Socket setup: the source and sink are built with this holder, and the counter starts at 0.
     */
    public ViewPagerHolder(java.net.Socket socket) throws IOException {
        this.kind = 2;
        this.this$0 = socket;
        this.seqHandler = new AtomicInteger();
        this.source = new SocketSource(this);
        this.sink = new SocketSink(this);
    }

    public ViewPagerHolder(AppDatabase appDatabase) {
        this.kind = 0;
        this.this$0 = appDatabase;
        this.seqHandler = new BookCacheTask(22);
        this.source = new BookSaveTask(27);
        this.sink = new BookSaveTask(28);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
