/*
 * Wraps one batch write of books as a function of a connection: invoke casts its argument to the
 * connection type and hands the whole array to one adapter of the held BookDao, picked by kind.
 */
package app.core;

import io.legado.app.data.entities.Book;

public final class BookBatchAction implements kotlin.jvm.functions.Function1 {

  public final int kind;
  public final BookDao daos;
  public final Book[] books;

  public BookBatchAction(BookDao dao, Book[] books, int kind) {
    this.kind = kind;
    this.daos = dao;
    this.books = books;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object connection) {
    final int kind = this.kind;
    final BookDao daos = this.daos;
    final Book[] books = this.books;
    // kind 0 deletes and 1 updates; any other value, such as 2 or -1, inserts. Every branch
    // returns null.
    switch (kind) {
      case 0: {
        f9.a_2 runReceiver = (f9.a_2) connection;
        daos.deleteAdapter.d(runReceiver, books);
        return null;
      }
      case 1: {
        f9.a_2 runReceiver = (f9.a_2) connection;
        daos.updateAdapter.d(runReceiver, books);
        return null;
      }
      default: {
        f9.a_2 runReceiver = (f9.a_2) connection;
        daos.insertAdapter.e(runReceiver, books);
        return null;
      }
    }
  }

}
