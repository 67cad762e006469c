/*
 * Shows a trim range over a video timeline: two draggable handles mark a start and an end, the
 * area outside them is dimmed, and an optional marker shows the playback position. Handle
 * positions are stored in pixels and converted to and from milliseconds through getUnitWidth,
 * which is the view width divided by the duration. Each handle change from initView or from a drag
 * passes through normalizePositionsWithGap. That method keeps the span between minGap and maxGap,
 * clamps it to the track and reports the start and end in milliseconds to the callback. initView
 * must run after layout and before any touch, since it supplies the bitmaps, duration and callback
 * that the other methods use.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.ui.utility.LogUtility

class VideoTrimRangeBar(
    context: Context,
    attrs: AttributeSet?
) : View(
    context,
    attrs
) {


    /**************************** POSITIONING VARIABLES  */
    private var startBitmap: Bitmap? = null
    private var endBitmap: Bitmap? = null
    private var currentPositionBitmap: Bitmap? = null
    private val mBitmapPaint: Paint
    /**
     * Touch slop in pixels on each side of a handle, used for hit testing.
     */
    private var indicatorWidth: Int = 50
    /**
     * -1 when no handle is held, 0 for start and 1 for end; it also decides which handle
     * normalizing moves.
     */
    private var selectedIndicator: Int = -1
    private var minPosition: Float = 0f //Minimum position that represents start first Node
    private var maxPosition: Float = 0f //Maximum position that represents end frame
    private var totalDuration: Int = 0

    /**
     * Receives start and end in milliseconds after each normalization; as a lateinit, reading it
     * before initView throws.
     */
    private lateinit var moveCallback: (Int, Int) -> Unit



    /**************************** GAP VARIABLES */
    private var minGap: Int = 1 * 1000 //Minimum Gap in milliseconds

    private var maxGap: Int = 4 * 1000 //Maximum Gap in milliseconds

    /**************************** TRANS OPAQUE HANDLING  */
    private val opaquePaint: Paint
    private var opaquePath: Path = Path()
    private var opaqueRect: RectF = RectF()




    private var currentPosition: Float = 0f //Current position for scroller
    private var drawingPosition: Boolean = false //If indicator position should be drawn


    init {
        //Used to handle opaque area
        opaquePaint = Paint().apply {
            color = context.getColor(R.color.whiteOverlay)
        }


        //Paint For drawing bitmaps
        mBitmapPaint = Paint(Paint.DITHER_FLAG).apply {
            isFilterBitmap = true
            isAntiAlias = true
        }
    }

    fun initView(duration: Int, originalFps: Int, callback: (min: Int, max: Int) -> Unit) {
        val drawable1 = ContextCompat.getDrawable(context, R.drawable.ic_min_seek)!!
        startBitmap = drawable1.toBitmap()

        val drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_max_seek)!!
        endBitmap = drawable2.toBitmap()

        val drawable3 = ContextCompat.getDrawable(context, R.drawable.ic_vertical_line)!!
        currentPositionBitmap = drawable3.toBitmap()

        totalDuration = duration
        moveCallback = callback
        minPosition = 0f
        if (originalFps > 60)
            maxGap = 4000
        // The end handle starts maxGap milliseconds in, in pixels; for example, a 1000 px view
        // over 10000 ms gives 0.1 px per ms and an end at 400 px.
        maxPosition = maxGap * getUnitWidth()

        //Normalize Handlers
        normalizePositionsWithGap()

        invalidate()
    }


    private fun normalizePositionsWithGap() {
        // currentGap is in milliseconds while minimumGap, magnitudeGap and totalDurations are in
        // pixels, so the comparisons below use minGap and maxGap.
        val currentGap = (maxPosition - minPosition) / getUnitWidth()
        val minimumGap = minGap * getUnitWidth()
        val magnitudeGap = maxGap * getUnitWidth()
        val totalDurations = totalDuration * getUnitWidth()



        // A span that is too short pushes the handle that is not being dragged. At 0.1 px per ms,
        // dragging the start to 700 px moves the end to 800 px; dragging it to 950 px would pass
        // 1000 px, so the span pins to 900–1000 px.
        if (currentGap < minGap) {
            //if user is moving start
            if (selectedIndicator == 0) {
                if (minPosition + minimumGap < totalDurations) { //First check if it can be written out
                    maxPosition = minPosition + minimumGap
                } else { //Else just reset the best we can
                    minPosition = totalDurations - minimumGap
                    maxPosition = totalDurations
                }
            } else {
                if (maxPosition - minimumGap > 0) {
                    minPosition = maxPosition - minimumGap
                } else {
                    maxPosition = minimumGap
                    minPosition = 0f
                }
            }
        } else if (currentGap > maxGap) {
            //if user is moving start
            if (selectedIndicator == 0) {
                // Dragging the start past maxGap pulls the end along, so the span stays exactly
                // maxGap.
                maxPosition = minPosition + magnitudeGap
            } else {
                // Dragging the end past maxGap pulls the start along: with the start at 100 px and
                // the end dragged to 950 px, the start becomes 550 px.
                minPosition = maxPosition - magnitudeGap
            }
        }

        // The final clamps keep both handles on the track whichever branch ran.
        if (maxPosition > totalDuration * getUnitWidth()) {
            maxPosition = totalDuration * getUnitWidth()
        }

        if (minPosition < 0f) {
            minPosition = 0f
        }

        LogUtility.log(this, "*********************")
        LogUtility.log(this, "Normalizing...")
        LogUtility.log(this, "Gap -> $currentGap --- (${minimumGap} - ${magnitudeGap})")
        LogUtility.log(this, "TotalDurations -> $totalDurations --- (${getUnitWidth()}) --- $totalDuration")
        LogUtility.log(
            this,
            "Coords -> $minPosition x $maxPosition ---- ${width}"
        )

        //Move timeline
        moveCallback(getFinalMin(), getFinalMax())
    }

    private fun getUnitWidth(): Float {
        return width.toFloat() / totalDuration
    }

    private fun getFinalMin(): Int {
        // Converts pixels back to whole milliseconds, truncated.
        return (minPosition / getUnitWidth()).toInt()
    }

    private fun getFinalMax(): Int {
        with((maxPosition / getUnitWidth()).toInt()) {
            // Clamped so float rounding cannot report an end past the duration.
            return if (this > totalDuration) {
                totalDuration
            } else {
                this
            }
        }
    }


    private fun touchStart(x: Float) {
        //Left Node
        if (x <= minPosition + indicatorWidth && x >= minPosition - indicatorWidth) {
            // The start is hit within indicatorWidth on either side of its left edge.
            selectedIndicator = 0
        }
        //Right Node
        if (x <= maxPosition + (endBitmap!!.width / 2) + indicatorWidth && x >= maxPosition - indicatorWidth) {
            // The end's hit range reaches half its bitmap further right, matching where it is
            // drawn; it is tested second, so it wins when both ranges overlap.
            selectedIndicator = 1
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch hides the playback marker until setCurrentPosition is called again.
        drawingPosition = false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x = event.x)
                //Just return if user didnt press directly on any of the indicators
                if (selectedIndicator == -1) {
                    // Returning false on a miss means the rest of this gesture is not delivered to
                    // the view.
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (selectedIndicator == -1) {
                    return false
                }
                //Else Move Given Indicator
                moveSelectedIndicator(event.x)
            }

            // Release or cancel drops the selection, so the next gesture must hit a handle again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> selectedIndicator = -1
        }

        return true
    }

    private fun moveSelectedIndicator(x: Float) {
        if (selectedIndicator == 0) {
            // The raw touch x is stored first; normalizing then fixes the gap and bounds and
            // reports the result.
            minPosition = x
        } else {
            maxPosition = x
        }

        //Normalize Handlers
        normalizePositionsWithGap()

        invalidate()
    }


    fun setCurrentPosition(millisPosition: Int) {
        // Converts milliseconds to pixels; the marker is drawn from then on until the next touch.
        currentPosition = millisPosition * getUnitWidth()
        drawingPosition = true

        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cornerRadius = 20f

        if (
            startBitmap != null &&
            endBitmap != null
        ) {
            val roundedRadii = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )


            // The rounded clip, radius 20 px, is rebuilt on each draw from the current size.
            opaquePath.reset()
            opaqueRect.apply {
                left = 0F
                top = 0F
                right = width.toFloat()
                bottom = height.toFloat()
            }

            // Add rounded rectangle to path
            opaquePath.addRoundRect(opaqueRect, roundedRadii, Path.Direction.CW)

            // Clip canvas so subsequent draws are clipped to rounded rect
            canvas.clipPath(opaquePath)


            //Create opaque area
            canvas.drawRect(
                maxPosition + (1.5f * endBitmap!!.width),
                0f,
                width.toFloat(),
                height.toFloat(),
                opaquePaint
            )
            // Both sides outside the range get the overlay; the right one starts one and a half
            // end-bitmap widths past maxPosition, which is where the end bitmap's right edge
            // falls.
            canvas.drawRect(
                0f,
                0f,
                minPosition,
                height.toFloat(),
                opaquePaint
            )

            if (drawingPosition) {
                // The marker is hidden once it comes within a quarter end-bitmap width of the end
                // handle.
                if (currentPosition < maxPosition - (endBitmap!!.width / 4)) {
                    canvas.drawBitmap(
                        currentPositionBitmap!!,
                        currentPosition,
                        (height.toFloat() / 2) - (currentPositionBitmap!!.height / 2),
                        mBitmapPaint
                    )
                }
            }

            //Starting Point
            canvas.drawBitmap(
                startBitmap!!,
                minPosition,
                (height.toFloat() / 2) - (startBitmap!!.height / 2),
                mBitmapPaint
            )

            //Ending Point
            val offset: Int = if (maxPosition >= totalDuration * getUnitWidth()) {
                -endBitmap!!.width
            } else {
                endBitmap!!.width / 2
            }
            // The end bitmap is drawn at maxPosition plus offset: normally half its width to the
            // right (40 px wide at 500 px draws at 520 px), and at the track end a full width to
            // the left so it stays inside the view.
            canvas.drawBitmap(
                endBitmap!!,
                maxPosition + offset,
                (height.toFloat() / 2) - (endBitmap!!.height / 2),
                mBitmapPaint
            )


        }
    }

}
