/*
 * Paints a white and light gray checkerboard over the whole view, with square cells 3% of the view
 * width.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class ViewWithBackgroundPattern(context: Context) : View(context) {

    private val bgPaint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellSize = width * 0.03f
        val cellInt = cellSize.toInt()
        // Too narrow to fit a whole cell
        if (cellInt <= 0) {
            return
        }
        // Cells are counted with the truncated size plus one extra row and column, so the grid
        // reaches past the right and bottom edges; for example, a 300 px width gives 9 px cells
        // and columns 0 to 33.
        for (x in 0..width / cellInt) {
            for (y in 0..height / cellInt) {
                // Cells alternate color by the parity of column plus row.
                bgPaint.color = if ((x + y) % 2 == 0) Color.WHITE else Color.LTGRAY
                canvas.drawRect(RectF(
                    x * cellSize, y * cellSize,
                    (x * cellSize) + cellSize,
                    (y * cellSize) + cellSize,
                ), bgPaint)
            }
        }

    }


}
