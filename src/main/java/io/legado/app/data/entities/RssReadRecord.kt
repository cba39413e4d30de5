package io.legado.app.data.entities

/** A read mark of an RSS article. No caller in the tree reads or writes a field of it yet. */
class RssReadRecord
