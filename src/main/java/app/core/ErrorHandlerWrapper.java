package app.core;

import androidx.room.RoomDatabase;

/**
 * A merged class; its part here is the cookies DAO (Cookie rows,
 * keyed by url), whose writes run through the merged insert adapter (kind 7) on the database's
 * connection; a cookie with a stored url replaces that row.
 */
public final class ErrorHandlerWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter = new InsertAdapter(7);

    public ErrorHandlerWrapper(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Another role of the merged class (kind 17): a background task's callback, the coroutine context it runs in
     * (null: the task's own) and its block (a suspend CoroutineScope.(value) -> Unit, compiled as a Function3).
     */
    public int kind;
    public Object callbackContext;
    public Object callbackBlock;

    public ErrorHandlerWrapper(int kind, Object context, Object block) {
        this.db = null;
        this.kind = kind;
        this.callbackContext = context;
        this.callbackBlock = block;
    }

    /**
     * Another role (a task's finally block, a suspend CoroutineScope.() -> Unit run through invoke): kind 17 shows
     * the book being read again (BookSession.loadContent, keeping the page offset; arg is its default-argument
     * mask). continuation is the original's, unused.
     */
    public int arg;

    public ErrorHandlerWrapper(int arg, Object continuation, int kind) {
        this.db = null;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 17) {
            throw new IllegalStateException("ErrorHandlerWrapper: kind " + kind + " is not a block");
        }
        app.autotask.BookSession.loadContent(app.autotask.BookSession.INSTANCE, false, arg);
        return kotlin.Unit.INSTANCE;
    }

    /** A view binding's failure: a view it requires is not in the layout. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
