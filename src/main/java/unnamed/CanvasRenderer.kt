/*
 * Declares one contract: draw onto a supplied Canvas and report a DrawResult.
 */
package unnamed

import android.graphics.Canvas

interface CanvasRenderer {
    fun render(canvas: Canvas): DrawResult
}
