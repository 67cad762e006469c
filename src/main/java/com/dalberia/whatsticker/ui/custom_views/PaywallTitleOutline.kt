/*
 * Draws the title text twice: first the normal fill, then a white stroke outline over it. The
 * paint's style and colour are restored afterwards.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PaywallTitleOutline(val ctx: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(ctx, attributeSet) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = paint
        paint.style = Paint.Style.STROKE
        // For example, a textSize of 40px gives a 2.8px outline.
        paint.strokeWidth = paint.textSize * 0.07f // outline width
        val outlineColor = paint.color
        setTextColor(Color.WHITE)
        super.onDraw(canvas)

        setTextColor(outlineColor)
        paint.style = Paint.Style.FILL
    }
}
