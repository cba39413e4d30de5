// The TOC refresh of a book list under the name its callers use (app.tasks.RefreshBooksTask).
package books

typealias BookRefreshTask = app.tasks.RefreshBooksTask
