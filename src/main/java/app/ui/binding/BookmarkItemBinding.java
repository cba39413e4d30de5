/*
 * Inflates the bookmark list item layout and keeps direct references to its card root and three
 * text views, so an adapter can fill a row without repeated lookups. The static inflate method
 * looks up each child by ID in a fixed order. If all are found it returns a binding; otherwise it
 * reports the first missing ID and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import bindings.ViewHolder;

public final class BookmarkItemBinding implements ViewHolder {
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.TextView bookText;
    public final android.widget.TextView chapterName;
    public final android.widget.TextView content;
    public BookmarkItemBinding(com.google.android.material.card.MaterialCardView card, android.widget.TextView bookText, android.widget.TextView chapterName, android.widget.TextView content) { this.card = card;this.bookText=bookText;this.chapterName=chapterName;this.content=content; }
    
    @Override
    public View getRoot() { return card; }
    
    public static BookmarkItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int rid;
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        android.widget.TextView bookText, chapterName, content;
        // Each failed lookup breaks out of this labelled block, and rid still holds the ID just
        // tried, so the report names the first missing view. For example, a layout without
        // tv_chapter_name is reported by that name, and tv_content is never searched.
        missing: {
            rid = R.id.tv_book_text;
            bookText = (TextView) ViewFinder.findView(rid, root);
            if (bookText == null) { break missing; }
            rid = R.id.tv_chapter_name;
            chapterName = (TextView) ViewFinder.findView(rid, root);
            if (chapterName == null) { break missing; }
            rid = R.id.tv_content;
            content = (TextView) ViewFinder.findView(rid, root);
            if (content == null) { break missing; }
            return new BookmarkItemBinding((com.google.android.material.card.MaterialCardView)root, bookText, chapterName, content);
        }
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
