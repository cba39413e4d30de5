package booksource

import app.booksource.FilterConfig

/** A page of a source's explore address, with the keyword its books are filtered by (app/legado/tasks/ExploreTask 5). */
class ExploreRequest(val url: String, val page: Int, keyword: String) : FilterConfig(keyword)
