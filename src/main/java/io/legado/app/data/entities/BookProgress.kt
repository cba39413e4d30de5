package io.legado.app.data.entities

/** Reading progress of a book as the web API exchanges it. No caller reads a field of it yet. */
class BookProgress
