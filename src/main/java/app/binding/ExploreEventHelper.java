package app.binding;

import android.os.Bundle;

import app.diff.ResponseFactory;
import app.explore.ExploreContainerState;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.SearchBook;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item comparisons for the list differ, one per list kind. Kind 1: explore cards, the same card
 * when the container id matches, unchanged when the whole state is equal. Kind 10: change-source
 * rows (SearchBook), the same row for the same book URL, unchanged while the source name and latest
 * chapter stay; a changed row gets a Bundle payload of the changed "name" and "latest". Kind 11: shelf books,
 * the same book for the same book URL, unchanged while it and its groups and latest chapter stay.
 */
public final class ExploreEventHelper extends ResponseFactory {
    public final int kind;

    public ExploreEventHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 1:
                return ((ExploreContainerState) oldItem).container.getId()
                        == ((ExploreContainerState) newItem).container.getId();
            case 10:
                return Intrinsics.areEqual(((SearchBook) oldItem).getBookUrl(), ((SearchBook) newItem).getBookUrl());
            case 11:
                return Intrinsics.areEqual(((Book) oldItem).getBookUrl(), ((Book) newItem).getBookUrl());
            default:
                throw new IllegalStateException("ExploreEventHelper has no comparison of kind " + kind);
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 1:
                return oldItem.equals(newItem);
            case 10: {
                SearchBook oldBook = (SearchBook) oldItem;
                SearchBook newBook = (SearchBook) newItem;
                return Intrinsics.areEqual(oldBook.getOriginName(), newBook.getOriginName())
                        && Intrinsics.areEqual(oldBook.getDisplayLastChapterTitle(), newBook.getDisplayLastChapterTitle());
            }
            case 11: {
                Book oldBook = (Book) oldItem;
                Book newBook = (Book) newItem;
                return oldBook.equals(newBook) && oldBook.getGroup() == newBook.getGroup()
                        && Intrinsics.areEqual(oldBook.getLatestChapterTitle(), newBook.getLatestChapterTitle());
            }
            default:
                throw new IllegalStateException("ExploreEventHelper has no comparison of kind " + kind);
        }
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        if (kind != 10) {
            return super.getChangePayload(oldItem, newItem);
        }
        SearchBook oldBook = (SearchBook) oldItem;
        SearchBook newBook = (SearchBook) newItem;
        Bundle payload = new Bundle();
        if (!Intrinsics.areEqual(oldBook.getOriginName(), newBook.getOriginName())) {
            payload.putString("name", newBook.getOriginName());
        }
        if (!Intrinsics.areEqual(oldBook.getDisplayLastChapterTitle(), newBook.getDisplayLastChapterTitle())) {
            payload.putString("latest", newBook.getDisplayLastChapterTitle());
        }
        return payload.isEmpty() ? null : payload;
    }
}
