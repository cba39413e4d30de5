/*
 * Applies one parsed page of chapter results to the bottom sheet fragment. It updates the cursor
 * token and hasMore, replaces or appends items, records the current page and resets the loading
 * state. Every return path clears isLoading and stops the refresh spinner, so a later scroll or
 * refresh can start another load. invoke copies the captured flags into a new instance with the
 * result and runs it at once.
 */
package app.reader;

import com.moread.reader.R;

import app.parse.BookFileOps;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class ChapterLoadSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ParseResult result;
    public final boolean loadMore;
    public final BottomSheetFragment fragment;
    public final int page;

    public ChapterLoadSuspendLambda(boolean loadMore, BottomSheetFragment fragment, int page, Continuation continuation) {
        super(3, continuation);
        this.loadMore = loadMore;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ParseResult parseResult = (ParseResult) obj2;
        Continuation continuation = (Continuation) obj3;
        BottomSheetFragment fragment = this.fragment;
        int page = this.page;
        ChapterLoadSuspendLambda lambda = new ChapterLoadSuspendLambda(loadMore, fragment, page, continuation);
        lambda.result = parseResult;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ParseResult result = this.result;
        jp.a_2.e(obj);
        BottomSheetFragment fragment = this.fragment;
        boolean loadMore = this.loadMore;
        if (!loadMore) {
            fragment.getBinding().loadingView.hide();
        }
        Unit unit = Unit.INSTANCE;
        // A null result only ends the loading state; the list and the paging fields stay as they
        // were.
        if (result == null) {
            fragment.isLoading = false;
            fragment.getBinding().refreshLayout.setRefreshing(false);
            return unit;
        }
        List items = result.items;
        String token = result.nextToken;
        // Only cursor-based results replace nextToken; a null token, or one that ws.l_2.m0
        // accepts, stops further paging.
        if (result.hasCursor) {
            fragment.nextToken = token;
            if (token == null || ws.l_2.m0(token)) {
                fragment.hasMore = false;
            }
        }
        // An empty first load clears the list through replaceItems with kp.x_2.a. The empty label
        // is shown only if loadedItems is still empty afterwards.
        if (items.isEmpty() && !loadMore) {
            fragment.replaceItems(kp.x_2.a, result);
            fragment.scrollToTop();
            fragment.setLoadingMore(false);
            fragment.hasMore = false;
            if (fragment.loadedItems.isEmpty()) {
                fragment.getBinding().tvEmpty.setText(fragment.getString(R.string.content_empty));
                BookFileOps.visible(fragment.getBinding().tvEmpty);
            } else {
                BookFileOps.gone(fragment.getBinding().tvEmpty);
            }
            fragment.isLoading = false;
            fragment.getBinding().refreshLayout.setRefreshing(false);
            return unit;
        }
        // An empty load-more page stops paging but leaves the list and currentPage unchanged.
        if (items.isEmpty()) {
            fragment.hasMore = false;
            fragment.isLoading = false;
            fragment.getBinding().refreshLayout.setRefreshing(false);
            return unit;
        }
        int page = this.page;
        int count;
        // Only a non-load-more request for page 1 replaces the list. For example, loadMore false
        // with page 2 still goes to appendItems.
        if (!loadMore && page == 1) {
            count = fragment.replaceItems(items, result);
        } else {
            count = fragment.appendItems(items);
        }
        // A load-more whose appendItems call returns 0 ends paging without advancing currentPage.
        if (count == 0 && loadMore) {
            fragment.hasMore = false;
            fragment.isLoading = false;
            fragment.getBinding().refreshLayout.setRefreshing(false);
            return unit;
        }
        // currentPage advances only after items were applied, so InfiniteScrollListener asks for
        // currentPage + 1 next time.
        fragment.currentPage = page;
        fragment.setLoadingMore(false);
        fragment.updateFooter();
        if (!loadMore && page == 1) {
            fragment.scrollToTop();
        }
        fragment.isLoading = false;
        fragment.getBinding().refreshLayout.setRefreshing(false);
        return unit;
    }
}
