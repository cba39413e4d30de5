package app.scan

import app.parse.SafDocument

/** A book file a folder scan found (MultiTaskCoroutine case 2). */
class FoundItem(val file: SafDocument)
