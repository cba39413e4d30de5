package model

import java.io.File

/** The image chosen for a bottom-bar slot and which image of the slot it is ([extra]). */
data class SkinChoice(val file: File, val extra: String)
