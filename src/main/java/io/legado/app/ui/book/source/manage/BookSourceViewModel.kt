// The book-source manager's data owner: the background work of the screen is run on its behalf.
package io.legado.app.ui.book.source.manage

class BookSourceViewModel
