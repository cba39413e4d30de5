// The popup-menu entry helper under the name the list menus use (format.MessageFormat).
package app.menu

typealias MessageFormat = format.MessageFormat
