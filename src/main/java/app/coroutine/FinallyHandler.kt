// A task's finally callback under the name the about screen's dispatcher uses.
package app.coroutine

typealias FinallyHandler = ResultHandler
