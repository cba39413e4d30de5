/*
 * Runs one write on a BookHighlight array against the connection passed to invoke, and kind picks
 * either the session's deleteAdapter or its insertAdapter.
 */
package app.core;

import io.legado.app.data.entities.BookHighlight;

import kotlin.jvm.functions.Function1;

public final class BookHighlightDispatcher implements Function1 {
   public final int kind;
   public final HighlightSession session;
   public final BookHighlight[] highlights;

   public BookHighlightDispatcher(HighlightSession session, BookHighlight[] highlights, int kind) {
      this.kind = kind;
      this.session = session;
      this.highlights = highlights;
   }

   @Override
   public final Object invoke(Object receiver) {
      final int kind = this.kind;
      final BookHighlight[] highlights = this.highlights;
      final HighlightSession session = this.session;
      f9.a_2 connection = (f9.a_2) receiver;
      // Kind 0 takes deleteAdapter and every other value takes insertAdapter; both paths return
      // null, so the caller gets no result back.
      switch (kind) {
         case 0:
            ((DeleteOrUpdateAdapter) session.deleteAdapter).d(connection, highlights);
            return null;
         default:
            ((InsertAdapter) session.insertAdapter).e(connection, highlights);
            return null;
      }
   }
}
