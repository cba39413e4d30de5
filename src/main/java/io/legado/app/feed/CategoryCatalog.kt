/*
 * Two category lists with defaults, so an absent list is empty and absent item fields are null or
 * zero.
 */
package io.legado.app.feed

data class CategoryCatalog(
    val boyCategoryList: List<CategoryItem> = emptyList(),
    val girlCategoryList: List<CategoryItem> = emptyList()
) {
    data class CategoryItem(
        val categoryName: String? = null,
        val actionId: Long? = null,
        val bookCount: Int = 0,
        val img: String? = null
    )
}
