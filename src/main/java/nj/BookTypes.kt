// Book's type test as an extension, under the name the audio cache service imports (nj.isType): any bit of [flag]
// set in the book's type.
package nj

import io.legado.app.data.entities.Book

fun Book.isType(flag: Int): Boolean = (type and flag) != 0
