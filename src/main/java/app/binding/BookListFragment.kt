// The pull-to-refresh book list under the name its refresh callback uses (app.booklist.BookListFragment).
package app.binding

typealias BookListFragment = app.booklist.BookListFragment
