/*
 * Exception whose message is the no_books_dir string resource, looked up when constructed.
 */
package io.legado.app.exception

import com.moread.reader.R
import app.context.AppContextHolder

class NoBooksDirException :
    NoStackTraceException(AppContextHolder.context().getString(R.string.no_books_dir))
