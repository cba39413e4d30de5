// Media3's DefaultTrackSelector pieces under renamed names: tracks.TrackParams (the selection parameters),
// tracks.TrackOption (one track of a group with its support flags) and tracks.TrackOptionFactory (builds a group's options).
package tracks

open class TrackParams

class TrackOption(val rendererIndex: Int, val group: media.TrackGroupInfo, val trackIndex: Int, val params: TrackParams, val support: Int)

interface TrackOptionFactory {
    fun buildRecords(p1: Int, p2: media.TrackGroupInfo, p3: IntArray): collect.FrozenList
}
