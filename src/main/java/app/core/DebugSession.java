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

    /** The log of a source-debug session (app.autotask.DebugChannelManager), when this name stands for one. */
    public final StringBuilder buffer = new StringBuilder();

    /** A source-debug session with an empty log. */
    public DebugSession() {
    }

    public DebugSession(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new InsertAdapter(21);
        this.deleteAdapter = new DeleteOrUpdateAdapter(25);
        this.updateAdapter = new DeleteOrUpdateAdapter(26);
    }

    /** The emoji font, when this name stands for EmojiCompat's metadata repository; null for the DAO. */
    public android.graphics.Typeface typeface;
    /** The font's emoji metadata list (the 'Emji' data of its meta table); null for the DAO. */
    public java.nio.ByteBuffer metadataList;

    /**
     * EmojiCompat's MetadataRepo.create: the emoji font with its metadata list. The trie starts
     * empty; its entries are put in as the list's emoji are read.
     */
    public DebugSession(android.graphics.Typeface typeface, java.nio.ByteBuffer metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        this.rootNode = new emoji.TrieNode(1024);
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
