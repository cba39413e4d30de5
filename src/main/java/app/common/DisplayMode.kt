package app.common

/** Which colours a menu's icons take: [Auto] follows the screen's theme. */
enum class DisplayMode { Auto }
