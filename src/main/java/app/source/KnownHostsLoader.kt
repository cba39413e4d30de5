// The hosts the source code marks as known (BookSourceManager.isKnownHost): each line of the asset
// "18PlusList.txt" is a Base64-encoded host ("example.com"); no asset gives none.
package app.source

import android.util.Base64
import app.context.AppContextHolder

class KnownHostsLoader : () -> Set<String> {
    override fun invoke(): Set<String> = try {
        AppContextHolder.get().assets.open("18PlusList.txt").use { it.readBytes() }.toString(Charsets.UTF_8)
            .split("\n").filter { it.isNotBlank() }.map { String(Base64.decode(it, 0), Charsets.UTF_8) }.toSet()
    } catch (e: Exception) {
        emptySet()
    }
}
