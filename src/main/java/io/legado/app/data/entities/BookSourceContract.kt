package io.legado.app.data.entities

/** A book source as the content, TOC and review fetchers take it. */
interface BookSourceContract : BaseSource
