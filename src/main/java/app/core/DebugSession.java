package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import io.legado.app.data.entities.SearchBook;

import java.util.List;

/**
 * The searchBooks DAO (search hits keyed by bookUrl): inserts (kind 21), deletes (kind 25) and
 * updates (kind 26) through the merged adapters, each call in one SearchBookDispatcher
 * transaction. The adapter fields are untyped as the dispatcher reads them.
 */
public final class DebugSession {
    public RoomDatabase db;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    /**
     * The emoji trie's root node (emoji.TrieNode) when this name stands for EmojiCompat's
     * metadata repository, as app.core.TtsHelper's emoji kind reads it; null for the DAO.
     */
    public Object rootNode;

    public DebugSession(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new InsertAdapter(21);
        this.deleteAdapter = new DeleteOrUpdateAdapter(25);
        this.updateAdapter = new DeleteOrUpdateAdapter(26);
    }

    /** Saves the search hits (a stored bookUrl is replaced) and returns their row ids, in order. */
    @SuppressWarnings("unchecked")
    public List<Long> insert(SearchBook... books) {
        return (List<Long>) DBUtil.performBlocking(db, false, true, new SearchBookDispatcher(this, books, 0));
    }

    public void delete(SearchBook... books) {
        DBUtil.performBlocking(db, false, true, new SearchBookDispatcher(this, books, 1));
    }

    public void update(SearchBook... books) {
        DBUtil.performBlocking(db, false, true, new SearchBookDispatcher(this, books, 2));
    }
}
