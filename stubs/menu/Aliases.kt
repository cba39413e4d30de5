// The toolbar's OnMenuItemClickListener under the renamed name menu.MenuItemClickListener (the stand-in app.widget's).
package menu

typealias MenuItemClickListener = app.widget.MenuItemClickListener
