package app.dialog

/** Who holds a dialog's view binding: the base dialog ([DEFAULT]) or the dialog itself ([SELF_MANAGED]). */
enum class BindingMode { DEFAULT, SELF_MANAGED }
