/*
 * Copies an AudioItem's title, timing and fade values into fields, turning each missing number
 * into 0 so the timing and fade fields are never null; the two volume fields are mutable and start
 * null.
 */
package audio

import audiodata.AudioItem

class AudioItemInfo(audioItem: AudioItem) {
    val title: String?
    val startMs: Int
    val endMs: Int
    val fadeIn: Int
    val fadeOut: Int
    var leftVolume: Int? = null
    var rightVolume: Int? = null

    init {
        this.title = audioItem.title
        val start = audioItem.startMs
        this.startMs = if (start != null) start else 0
        val end = audioItem.endMs
        this.endMs = if (end != null) end else 0
        val fadeInValue = audioItem.fadeIn
        this.fadeIn = if (fadeInValue != null) fadeInValue else 0
        val fadeOutValue = audioItem.fadeOut
        this.fadeOut = if (fadeOutValue != null) fadeOutValue else 0
    }
}
