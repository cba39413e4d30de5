package app.core;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.BookChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A write of the chapters DAO (the BookChapter part of SignerCronetBridge), run on the connection
 * it is given: kind 0 saves the chapters through the merged insert adapter (kind 4); a chapter
 * with a stored book and index replaces that row. The adapter holds no state, so one serves every
 * chapter DAO. Other kinds have no write.
 */
public final class ChapterInsertTask implements Function1<SQLiteConnection, Unit> {
    private static final InsertAdapter INSERT_ADAPTER = new InsertAdapter(4);

    /** The DAO that runs the write. */
    public final Object dao;
    public final BookChapter[] chapters;
    public final int kind;

    public ChapterInsertTask(Object dao, BookChapter[] chapters, int kind) {
        this.dao = dao;
        this.chapters = chapters;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        if (this.kind != 0) {
            throw new IllegalStateException("No chapter write of kind " + this.kind);
        }
        INSERT_ADAPTER.insert(connection, this.chapters);
        return Unit.INSTANCE;
    }
}
