package io.legado.app.data.entities

/** A search hit as the search helpers hand it back; [SearchBook] is the stored kind. */
interface SearchBookContract
