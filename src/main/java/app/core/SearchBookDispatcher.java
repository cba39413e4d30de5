/*
 * Runs one write on a SearchBook array against the connection passed to invoke, and kind chooses
 * among the session's three adapters.
 */
package app.core;

import io.legado.app.data.entities.SearchBook;

import kotlin.jvm.functions.Function1;

public final class SearchBookDispatcher implements Function1 {
   public final int kind;
   public final DebugSession session;
   public final SearchBook[] books;

   public SearchBookDispatcher(DebugSession session, SearchBook[] books, int kind) {
      this.kind = kind;
      this.session = session;
      this.books = books;
   }

   @Override
   public final Object invoke(Object receiver) {
      final int kind = this.kind;
      final SearchBook[] books = this.books;
      final DebugSession session = this.session;
      f9.a_2 connection = (f9.a_2) receiver;
      // Kind 0 returns insertAdapter's f result. Kind 1 goes to deleteAdapter, any other value
      // goes to updateAdapter, and both return null.
      switch (kind) {
         case 0:
            return ((InsertAdapter) session.insertAdapter).f(connection, books);
         case 1:
            ((DeleteOrUpdateAdapter) session.deleteAdapter).d(connection, books);
            return null;
         default:
            ((DeleteOrUpdateAdapter) session.updateAdapter).d(connection, books);
            return null;
      }
   }
}
