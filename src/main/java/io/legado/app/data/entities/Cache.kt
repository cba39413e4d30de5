package io.legado.app.data.entities

/** A stored cache entry. No caller in the tree reads or writes a field of it yet. */
class Cache
