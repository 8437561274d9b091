/*
 * Turns an SVG-style path string into an android.graphics.Path, parsing it once and then copying
 * the cached result into every later target. The string is split so that each command letter
 * becomes its own token. Each run of arguments is handed to appendSegment together with the last
 * command letter seen. appendSegment parses up to six floats and issues the matching absolute or
 * relative Path call. It also updates the current point and the subpath start, which persist in
 * fields across segments so that relative commands and closes build on earlier ones.
 */
package audio

import android.graphics.Path
import java.util.StringTokenizer
import geometry.Point

class SvgPathParser(originValue: String) {
    private val pathData: String
    private var cachedPath: Path? = null
    private var currentX: Float = 0f
    private var currentY: Float = 0f
    private var subpathX: Float = 0f
    private var subpathY: Float = 0f

    init {
        // Commas become spaces because appendSegment splits arguments only on spaces, so "10,20"
        // must become "10 20" to read as two numbers.
        this.pathData = if (originValue.contains(",")) {
            originValue.replace(",", " ")
        } else {
            originValue
        }
    }

    fun applyTo(toPath: Path) {
        val cached = this.cachedPath
        if (cached != null) {
            toPath.set(cached)
        } else {
            val path = Path()
            var command = ""
            // With returnDelims set to true each command letter comes back as a separate token, so
            // "M10 20L5 5" yields "M", "10 20", "L" and "5 5".
            val tokens = StringTokenizer(this.pathData, "MLHVCSQRAZmlhvcsqraz", true)
            while (tokens.hasMoreTokens()) {
                val segment = tokens.nextToken()
                if (segment.length == 0) {
                    continue
                }

                if (PathCommands.commands().contains(segment)) {
                    // Close commands take no arguments, so they are applied right away
                    if (segment == "Z" || segment == "z") {
                        this.appendSegment(
                            path,
                            segment,
                            StringTokenizer("", "")
                        )
                    }

                    // The letter is remembered so the argument token that follows is applied with
                    // it.
                    command = segment
                } else {
                    this.appendSegment(
                        path,
                        command, StringTokenizer(segment, " ")
                    )
                }
            }
            // Once cached, later calls skip parsing entirely, and pathData never changes after
            // construction.
            this.cachedPath = path
            toPath.set(path)
        }
    }

    // Reads up to six numeric arguments and applies the given command to the path
    private fun appendSegment(path: Path, leading: String?, tail: StringTokenizer) {
        var idx: Int = 0
        var x1: Float = 0f
        var y1: Float = 0f
        var x2: Float = 0f
        var y2: Float = 0f
        var x3: Float = 0f
        var y3: Float = 0f
        var tempCurrent: Point

        // Parsing stops at the first token that is not a number, and any coordinate not yet read
        // stays 0; tokens after the sixth are counted but not stored.
        try {
            while (tail.hasMoreTokens()) {
                val token = tail.nextToken()
                if (token.isEmpty()) continue

                if (idx == 0) {
                    x1 = token.toFloat()
                }
                if (idx == 1) {
                    y1 = token.toFloat()
                }
                if (idx == 2) {
                    x2 = token.toFloat()
                }
                if (idx == 3) {
                    y2 = token.toFloat()
                }
                if (idx == 4) {
                    x3 = token.toFloat()
                }
                if (idx == 5) {
                    y3 = token.toFloat()
                }
                idx++
            }
        } catch (e: Exception) {
        }

        // Relative commands add their offsets to this start point, so with current (10,5) the
        // input "l 3 4" ends at (13,9).
        tempCurrent = Point(currentX, currentY, 0.0f)
        if (leading == "M") {
            path.moveTo(x1, y1)
            tempCurrent = Point(x1, y1, 0.0f)
            // The subpath start is recorded so that Z or z can return the current point to it.
            subpathX = tempCurrent.x()
            subpathY = tempCurrent.y()
        } else if (leading == "m") {
            path.rMoveTo(x1, y1)
            tempCurrent = Point(x1 + tempCurrent.x(), y1 + tempCurrent.y(), 0.0f)
            subpathX = tempCurrent.x()
            subpathY = tempCurrent.y()
        }

        if (leading == "L") {
            path.lineTo(x1, y1)
            tempCurrent = Point(x1, y1, 0.0f)
        } else if (leading == "l") {
            path.rLineTo(x1, y1)
            tempCurrent = Point(x1 + tempCurrent.x(), y1 + tempCurrent.y(), 0.0f)
        }

        if (leading == "C") {
            path.cubicTo(x1, y1, x2, y2, x3, y3)
            tempCurrent = Point(x3, y3, 0.0f)
        } else if (leading == "c") {
            path.rCubicTo(x1, y1, x2, y2, x3, y3)
            tempCurrent = Point(x3 + tempCurrent.x(), y3 + tempCurrent.y(), 0.0f)
        }

        if (leading == "Q") {
            path.quadTo(x1, y1, x2, y2)
            tempCurrent = Point(x2, y2, 0.0f)
        } else if (leading == "q") {
            path.rQuadTo(x1, y1, x2, y2)
            tempCurrent = Point(x2 + tempCurrent.x(), y2 + tempCurrent.y(), 0.0f)
        }

        // H changes only x and keeps the current y.
        if (leading == "H") {
            path.lineTo(x1, tempCurrent.y())
            tempCurrent = Point(x1, tempCurrent.y(), 0.0f)
        } else if (leading == "h") {
            path.rLineTo(x1, 0.0f)
            tempCurrent = Point(x1 + tempCurrent.x(), tempCurrent.y(), 0.0f)
        }

        if (leading == "V") {
            // V takes its single argument from x1 and uses it as the new y value.
            path.lineTo(tempCurrent.x(), x1)
            tempCurrent = Point(tempCurrent.x(), x1, 0.0f)
        } else if (leading == "v") {
            path.rLineTo(0.0f, x1)
            tempCurrent = Point(tempCurrent.x(), x1 + tempCurrent.y(), 0.0f)
        }

        if (leading == "Z") {
            path.close()
            // Closing moves the current point back to the start of the subpath.
            tempCurrent = Point(subpathX, subpathY, 0.0f)
        } else if (leading == "z") {
            path.close()
            tempCurrent = Point(subpathX, subpathY, 0.0f)
        }

        // Saved so that the next segment's relative offsets and its H or V lines start from where
        // this segment ended.
        currentX = tempCurrent.x()
        currentY = tempCurrent.y()
    }
}
