package skin

import java.io.File

/**
 * One choice offered for a bottom-bar slot: the slot key ("bookshelf", "home", "notes",
 * "settings"), which image of the slot it is ([extra], "selected" or "normal") and the image file,
 * if one is chosen.
 */
data class SkinSelection(val slotKey: String, val extra: String, val file: File?)
