// A book source as the main screen offers it for an action: sourceKey is its key (the bookSourceUrl).
package app.source

class BookSourceModel(@JvmField val sourceKey: String)
