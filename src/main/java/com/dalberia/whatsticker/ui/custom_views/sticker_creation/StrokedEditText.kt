/*
 * Outlines the text of an EditText, or its hint when the field is empty. onDraw first paints the
 * normal filled text. It then repaints the same text with a stroke-style paint and the stroke
 * color into an offscreen bitmap, and lays that bitmap over the fill. Text and hint keep separate
 * widths and colors. The one-argument width setters pass values through ConvertUtil.spToPx, while
 * the two-argument setters convert with TypedValue.applyDimension in the given unit.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText

class StrokedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
    defStyleRes: Int = 0
) : EditText(context, attrs, defStyleAttr, defStyleRes) {
    private var _strokeColor = 0
    private var _strokeWidth = 0f

    //HintText
    private var _hintStrokeColor = 0
    private var _hintStrokeWidth = 0f
    /**
     * True only during onDraw's stroke pass; invalidate checks it so the setTextColor and
     * setHintTextColor calls made there do not queue another redraw.
     */
    private var isDrawing = false
    /**
     * Offscreen target for the stroke pass, made on the first stroked draw and replaced when the
     * canvas size changes; altCanvas stays bound to it.
     */
    private var altBitmap: Bitmap? = null
    private var altCanvas: Canvas? = null
    fun setHintStrokeColor(color: Int) {
        _hintStrokeColor = color
    }

    fun setHintStrokeWidth(width: Float) {
        _hintStrokeWidth =
            ConvertUtil.spToPx(context, width).toFloat()
    }

    /**
     * Set HintText stroke width with different units of measure
     *
     * @param unit  Unit of measure {@see TypedValue}
     * @param width stroke width value
     */
    fun setHintStrokeWidth(unit: Int, width: Float) {
        _hintStrokeWidth = TypedValue.applyDimension(
            unit,
            width, context.resources.displayMetrics
        )
    }

    fun setStrokeColor(color: Int) {
        _strokeColor = color
    }

    fun setStrokeWidth(width: Float) {
        _strokeWidth =
            ConvertUtil.spToPx(context, width).toFloat()
    }

    /**
     * Set text stroke width with different units of measure
     *
     * @param unit  Unit of measure {@see TypedValue}
     * @param width stroke width value
     */
    fun setStrokeWidth(unit: Int, width: Float) {
        _strokeWidth = TypedValue.applyDimension(
            unit,
            width, context.resources.displayMetrics
        )
    }

    override fun invalidate() {
        if (isDrawing) {
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The hint counts as visible only when one exists and the text is empty, so hint width and
        // color apply only then.
        val hintShown = hint != null && text.length == 0
        // With zero width for the visible kind of text, the plain draw in the else branch runs and
        // no bitmap is made.
        if (hintShown && _hintStrokeWidth > 0 || !hintShown && _strokeWidth > 0) {
            isDrawing = true
            if (altBitmap == null) {
                altBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
                altCanvas = Canvas(altBitmap!!)
            } else if (altCanvas!!.width != canvas.width || altCanvas!!.height != canvas.height) {
                // The old bitmap is recycled and the existing altCanvas is rebound to a new one of
                // the current size.
                altBitmap!!.recycle()
                altBitmap =
                    Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
                altCanvas!!.setBitmap(altBitmap)
            }
            // Fill pass first, with the real colors, straight onto the view's canvas.
            super.onDraw(canvas)

            // Keeps whichever color is about to be overwritten so it can be restored after the
            // stroke pass.
            val saveHintColor: Int = if (hintShown) {
                currentHintTextColor
            } else {
                currentTextColor
            }
            // Clears the previous frame's stroke pixels, since the bitmap is reused across draws.
            altBitmap!!.eraseColor(Color.TRANSPARENT)
            val p = paint
            p.style = Paint.Style.STROKE
            if (hintShown) {
                p.strokeWidth = _hintStrokeWidth
                setHintTextColor(_hintStrokeColor)
            } else {
                p.strokeWidth = _strokeWidth

                //override text color
                setTextColor(_strokeColor)

                //draw text onto alt canvas
            }
            // Second pass draws the same layout in stroke style and stroke color into the bitmap,
            // which is then laid over the fill at the origin.
            super.onDraw(altCanvas!!)
            canvas.drawBitmap(altBitmap!!, 0f, 0f, null)
            if (hintShown) {
                setHintTextColor(saveHintColor)
            } else {
                setTextColor(saveHintColor)
            }
            // The paint is shared with normal drawing, so its style goes back to FILL before the
            // flag is cleared.
            p.style = Paint.Style.FILL
            isDrawing = false
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Maps NONE, LIGHT and HARD to widths 0, 1 and 2 for both text and hint, and in every case
     * sets a white text stroke and a red hint stroke; nothing here invalidates.
     */
    fun setMultiplier(value: AddTextFieldStroke) {
        when (value) {
            AddTextFieldStroke.NONE -> {
                setStrokeWidth(0f)
                setHintStrokeWidth(0f)
            }

            AddTextFieldStroke.LIGHT -> {
                setStrokeWidth(1f)
                setHintStrokeWidth(1f)
            }

            AddTextFieldStroke.HARD -> {
                setStrokeWidth(2f)
                setHintStrokeWidth(2f)
            }
        }
        _strokeColor = Color.WHITE
        _hintStrokeColor = Color.RED
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val originalWidth = measuredWidth
        // Widens the measured width by a tenth, for example 200 to 220 px, and keeps the measured
        // height.
        val extraWidth = (originalWidth * 0.10f).toInt() // 10% extra space
        val newWidth = originalWidth + extraWidth
        setMeasuredDimension(newWidth, measuredHeight) // Set new width
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 0
    }


    /**
     * With attributes, fixed colors and widths of 20 and 10 are used; without them, the strokes
     * take the current text and hint colors at width 0, so nothing is stroked until a width is
     * set.
     */
    init {
        if (attrs != null) {
            _strokeColor = Color.RED
            _strokeWidth = 20f

            _hintStrokeColor = Color.WHITE
            _hintStrokeWidth = 10f
        } else {
            // Using Text color for stroke in case stroke color has not been defined
            _strokeColor = currentTextColor
            _strokeWidth = DEFAULT_STROKE_WIDTH.toFloat()
            // Using Hint text color for stroke in case hint stroke color has not been defined
            _hintStrokeColor = currentHintTextColor
            _hintStrokeWidth = DEFAULT_STROKE_WIDTH.toFloat()
        }
        // Both widths go through the one-argument setters, so the raw values above are converted
        // before first use.
        setStrokeWidth(_strokeWidth)
        setHintStrokeWidth(_hintStrokeWidth)
    }
}
