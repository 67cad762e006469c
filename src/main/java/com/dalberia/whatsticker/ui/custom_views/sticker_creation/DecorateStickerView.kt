/*
 * Interactive square canvas for composing a sticker: decoration bitmaps are layered over a
 * checkerboard and each is drawn through a rotate, scale and translate matrix. Touches enter
 * onTouchEvent, which feeds the gesture, scale and rotation detectors. onDown then picks the
 * topmost decoration under the finger through touchStart, and ACTION_MOVE either drags it or, when
 * its corner handle was hit, scales and rotates it. When an animated view was supplied and nothing
 * is selected, drags and pinches move and scale that view instead. initView must run before any
 * drawing or touch, because it creates the lateinit canvas bitmap, the detectors and the icons;
 * getFinalBitmap flattens the layers onto a 512x512 bitmap.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.GestureDetectorCompat

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.sticker_creation.DecorationModel
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.ui.listener.RotationGestureDetector
import com.dalberia.whatsticker.ui.listener.ScaleListener
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class DecorateStickerView(context: Context) : View(context), GestureDetector.OnGestureListener,
    RotationGestureDetector.OnRotationGestureListener {

    /**
     * Transparent square canvas created in initView with the screen width as both sides; its size
     * drives the checkerboard, the base decoration size and the drawing offsets.
     */
    private lateinit var mBitmap: Bitmap

    /**
     * While true, onDraw paints only borderBitmap, and onTouchEvent consumes touches without
     * acting on them.
     */
    private var showingBorderBitmap = false

    private val mBitmapPaint: Paint = Paint(Paint.DITHER_FLAG).apply {
        this.isFilterBitmap = true;this.isAntiAlias = true
    }

    /**
     * Dashed outline for the selected decoration: 35 px dashes with 12 px gaps at alpha 125 of
     * 255, about half opacity.
     */
    private val rectPaint: Paint = Paint().apply {
        this.color = resources.getColor(R.color.secondaryAccentColor, null)
        this.style = Paint.Style.STROKE; this.strokeWidth = 12f
        this.pathEffect = DashPathEffect(
            floatArrayOf(35f, 12f),
            0f
        ); this.alpha = 125
    }

    private val borderPaint: Paint = Paint().apply {
        this.color = resources.getColor(R.color.white, null)
        this.style = Paint.Style.STROKE; this.strokeWidth = 12f
        this.alpha = 255
    }

    /**
     * Distance from the selected decoration's center to the finger at onDown, the reference that
     * the resize ratio divides by.
     */
    private var initResizingCenterDistance = 0f

    private lateinit var gDetector: GestureDetectorCompat
    private lateinit var mRotationDetector: RotationGestureDetector
    private lateinit var mScaleListener: ScaleGestureDetector

    private val decorationsList: ArrayList<DecorationModel> = arrayListOf()
    /**
     * Id of the decoration selected by the previous touch; its handles respond only when the same
     * decoration is touched again, and an empty string means none.
     */
    private var lastSelectedDecoration = ""

    private lateinit var deleteBitmap: Bitmap
    private lateinit var resizeBitmap: Bitmap

    private var animatedStickerView: View? = null
    /**
     * Pointer id of the finger that started the gesture; only moves from this pointer drag
     * anything, and ACTION_UP clears it.
     */
    private var eventId: Int? = null
    private var borderBitmap: Bitmap? = null

    private var upTouch: Boolean = false
    /**
     * Last finger position; single-finger drags are computed as deltas from it.
     */
    private var previousEvent = PointF()

    /**
     * Subtracted from onDown coordinates before hit testing, so parent offsets line up with
     * decoration bounds.
     */
    private var offsets = PointF()
    private var resizing = false
    /**
     * True while a scale gesture is running, so scaleCurrent captures lastScale only once, at the
     * gesture's start.
     */
    private var scaling = false
    private var lastScale = 1f
    /**
     * Rotation of the selected decoration at onDown; the handle angle is added to it during a
     * resize drag.
     */
    private var lastRotation = 0f

    private val bgPaint = Paint()
    private val overlayIconsMatrix = Matrix()

    /**
     * Shared scratch matrix: setupMatrixForDecoration fills it, and drawing and the hit tests read
     * it, so each use starts with a reset.
     */
    private val workingMatrix = Matrix()

    /**
     * Animates removal on the main thread: the decoration is deselected, then shrunk in 150 steps
     * of 1/150 of its starting scale (1.5 drops by 0.01 per step to about 0), and only then
     * removed from the list by id.
     */
    private fun deleteDecoration() {
        CoroutineScope(Dispatchers.Main).launch {
            getSelectedDecoration()?.let { selectedDecoration ->
                selectedDecoration.selected = false; delay(50); invalidate()
                val scalePerIteration: Float = selectedDecoration.scale / 150
                repeat(150) {
                    selectedDecoration.scale -= scalePerIteration; invalidate(); delay(1)
                }
                decorationsList.removeAll { it.id == selectedDecoration.id }
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showingBorderBitmap) {
            borderBitmap?.let {
                // Centers borderBitmap against mBitmap's size; for example, a 1080 canvas and a
                // 1000 border give an offset of 40 on each axis.
                val stretchX = (mBitmap.width / 2) - it.width / 2
                val stretchY = (mBitmap.height / 2) - it.height / 2
                canvas.drawBitmap(it, stretchX.toFloat(), stretchY.toFloat(), mBitmapPaint)
            }
        } else {
            if (animatedStickerView == null) {
                // Draw background
                val squeezeSize = (mBitmap.width * 0.03f)
                for (widthLoop in 0..(mBitmap.width / squeezeSize.toInt())) {
                    for (heightLoop in 0..(mBitmap.height / squeezeSize.toInt())) {
                        bgPaint.color = if ((widthLoop + heightLoop) % 2 == 0) Color.WHITE
                        else Color.LTGRAY
                        canvas.drawRect(
                            RectF(squeezeSize * widthLoop, squeezeSize * heightLoop,
                                squeezeSize * widthLoop + squeezeSize, squeezeSize * heightLoop + squeezeSize
                            ), bgPaint
                        )
                    }
                }
            }

            canvas.drawBitmap(mBitmap, (mBitmap.width/2).toFloat(), (mBitmap.height/2).toFloat(), mBitmapPaint)
            if (decorationsList.isNotEmpty()) {
                for (decoration in decorationsList) {
                    // Setting up Transformation Matrix
                    setupMatrixForDecoration(decoration)
                    // Drawing and hit testing must use the same matrix; the transformed bounds are
                    // stored on the decoration so later touches test against what is on screen.
                    canvas.drawBitmap(decoration.bitmap, workingMatrix, mBitmapPaint)
                    val mappedRect = mapRectToDecoration(decoration)
                    decoration.setAfterTransformation(mappedRect)
                    if (decoration.selected && !decoration.isBaseBitmap) {
                        // The border sits 30 px outside the bounds. Each 80 px icon is drawn from
                        // corner minus 30 and so spans corner-30 to corner+50, centered on the
                        // radius-40 circle at corner+10.
                        val borderRect = getBorderRect(mappedRect)
                        canvas.drawRoundRect(borderRect, 35f, 35f, rectPaint)

                        // Delete Icon
                        // Black Shadow
                        val paintDelete = Paint()
                        paintDelete.setShadowLayer(
                            10.0f,
                            0.0f,
                            0.0f,
                            Color.BLACK
                        )
                        paintDelete.color = Color.WHITE
                        canvas.drawCircle(
                            borderRect.left + 40f - 30,
                            borderRect.top + 40f - 30,
                            40f,
                            paintDelete
                        )
                        canvas.drawBitmap(
                            deleteBitmap,
                            borderRect.left - 30,
                            borderRect.top - 30,
                            mBitmapPaint
                        )

                        // Resize Icon
                        // Black Shadow
                        val paintResize = Paint()
                        paintResize.setShadowLayer(
                            10.0f,
                            0.0f,
                            0.0f,
                            Color.BLACK
                        )
                        paintResize.color = Color.WHITE
                        canvas.drawCircle(
                            borderRect.right + 40f - 30,
                            borderRect.bottom + 40f - 30,
                            40f,
                            paintResize
                        )
                        canvas.drawBitmap(
                            resizeBitmap,
                            borderRect.right - 30,
                            borderRect.bottom - 30,
                            mBitmapPaint
                        )
                    }
                    // Cleared after each decoration so no color filter carries over to the next
                    // draw.
                    mBitmapPaint.colorFilter = null
                }
            }
        }
    }

    /**
     * Post-concatenation applies the steps in order: rotate about the bitmap center, scale about
     * that same center, then move to the decoration's position.
     */
    private fun setupMatrixForDecoration(decoration: DecorationModel) {
        workingMatrix.reset()
        workingMatrix.postRotate(
            decoration.rotation,
            (decoration.bitmap.width / 2).toFloat(),
            (decoration.bitmap.height / 2).toFloat()
        )
        workingMatrix.postScale(
            decoration.scale * decoration.widthPercentage(),
            decoration.scale * decoration.heightPercentage(),
            (decoration.bitmap.width / 2).toFloat(),
            (decoration.bitmap.height / 2).toFloat()
        )
        workingMatrix.postTranslate(decoration.x(), decoration.y())
    }

    /**
     * mapRect returns the axis-aligned box around the transformed bitmap, so a rotated decoration
     * gets a larger border than its bitmap.
     */
    private fun mapRectToDecoration(decoration: DecorationModel): RectF {
        val rectToMap =
            RectF(
                0f,
                0f,
                decoration.bitmap.width.toFloat(),
                decoration.bitmap.height.toFloat()
            )
        workingMatrix.mapRect(rectToMap)
        return rectToMap
    }

    /**
     * Adds a 30 px margin on every side, leaving room for the corner handles outside the content.
     */
    private fun getBorderRect(mapRect: RectF): RectF {
        val offset = 30
        return RectF(
            mapRect.left - offset,
            mapRect.top - offset,
            mapRect.right + offset,
            mapRect.bottom + offset
        )
    }

    /**
     * Hit box is an 80x80 square starting 20 px above and to the left of the border corner; for a
     * border left of 100 it accepts x from 80 to 160. workingMatrix is reset afterwards.
     */
    private fun deleteIconTouched(decoration: DecorationModel, eventX: Float, eventY: Float): Boolean {
        setupMatrixForDecoration(decoration)
        val mappedRect = mapRectToDecoration(decoration)
        decoration.setAfterTransformation(mappedRect)
        val borderRect = getBorderRect(mappedRect)
        workingMatrix.reset()
        return (eventX >= borderRect.left - 20f && eventX <= borderRect.left - 20f + 80f &&
                eventY >= borderRect.top - 20f && eventY <= borderRect.top - 20f + 80f)
    }

    /**
     * Hit box runs from 20 px inside the bottom-right border corner to 80 px past it, 100 px on
     * each side; for a border right of 400 it accepts x from 380 to 480.
     */
    private fun scaleIconTouched(decoration: DecorationModel, eventX: Float, eventY: Float): Boolean {
        setupMatrixForDecoration(decoration)
        val mappedRect = mapRectToDecoration(decoration)
        decoration.setAfterTransformation(mappedRect)
        val borderRect = getBorderRect(mappedRect)
        workingMatrix.reset()
        return (eventX >= borderRect.right - 20f && eventX <= borderRect.right + 80f &&
                eventY >= borderRect.bottom - 20f && eventY <= borderRect.bottom + 80f)
    }

    /**
     * Walks the list from the end so the last-drawn, topmost decoration wins, and stops selecting
     * once one is selected. The base bitmap is never selected here. A first tap only selects; a
     * second tap on the same decoration can hit the delete or resize handle.
     */
    private fun touchStart(x: Float, y: Float) {
        upTouch = false

        for (decoration in decorationsList.asReversed()) {
            if (getSelectedDecoration() == null) {
                if (decoration.touchIsInBounds(x, y)) {
                    if (!decoration.isBaseBitmap) {
                        decoration.selected = true

                        if (lastSelectedDecoration == decoration.id) {
                            // Delete Icon
                            // Matrix transformation needed to make sure icon can be touched despite decoration's movement or rotation
                            // since it is being drawn on the canvas
                            if (deleteIconTouched(decoration, x, y)) { deleteDecoration() }

                            // Resize Icon
                            if (scaleIconTouched(decoration, x, y)) { resizing = true }
                        }
                        lastSelectedDecoration = decoration.id
                        invalidate()
                    }
                }
            }
        }

        // When nothing was hit, the handle arming is cleared. With no animated view and a single
        // decoration, that decoration is selected anyway, so a pinch can still scale it even when
        // it is the base.
        if (getSelectedDecoration() == null) {
            lastSelectedDecoration = ""
            if (animatedStickerView == null && decorationsList.size == 1) {
                decorationsList.first().selected = true
            }
        }

        invalidate()
    }

    /**
     * Returns the first decoration flagged as selected, or null when none is.
     */
    private fun getSelectedDecoration(): DecorationModel? { return decorationsList.firstOrNull { it.selected } }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (showingBorderBitmap) { return true }

        event?.let {
            // The detectors see every event before the action switch, so their state is current
            // when it runs.
            gDetector.onTouchEvent(it)
            mScaleListener.onTouchEvent(it)
        }
        event?.let {
            // Exceptions from the rotation detector are printed and swallowed so pinch scaling and
            // dragging still run.
            try { mRotationDetector.onTouchEvent(it) }
            catch (e: Exception) { e.printStackTrace() }

            // Scaling
            if (it.pointerCount > 1) {
                // Pinch scaling applies only to the animated view or a selected base bitmap; other
                // decorations are scaled through the resize handle.
                if (mScaleListener.scaleFactor != 1f) {
                    if (creatingAnimatedSticker()) { scaleCurrent(mScaleListener.scaleFactor) }
                    else {
                        getSelectedDecoration()?.let { selected ->
                            if (selected.isBaseBitmap) {
                                scaleCurrent(mScaleListener.scaleFactor)
                            }
                        }
                    }
                }
            }
        }

        when (event?.action) {
            // Only the first finger down is tracked; later fingers do not replace it until
            // ACTION_UP clears it.
            MotionEvent.ACTION_DOWN -> { if (eventId == null) { eventId = event.getPointerId(event.actionIndex) } }
            MotionEvent.ACTION_MOVE -> {
                // Scaling or Moving
                getSelectedDecoration()?.let {
                    // The resize scale is the current distance over the initial one, since 1 +
                    // -((d0 - d)/d0) = d/d0; with d0 = 200 and d = 300 it gives 1.5, which
                    // scaleCurrent multiplies into lastScale. The negated coordinate differences
                    // do not matter because they are squared.
                    if (resizing) {
                        getSelectedDecoration()?.let { decoration ->
                            val finalX: Float = if (event.x > decoration.center.x) decoration.center.x - event.x
                                                        else event.x - decoration.center.x
                            val finalY: Float =
                                if (event.y > decoration.center.y) decoration.center.y - event.y
                                else event.y - decoration.center.y
                            val distanceToTheCenter: Float =
                                sqrt((finalX.pow(2) + finalY.pow(2)))

                            // Scaling by the ratio of the current distance to the center over the initial one
                            val scaleAmount = (1 + (-1 * ((initResizingCenterDistance - distanceToTheCenter) / initResizingCenterDistance)))
                            scaleCurrent(scaleAmount)
                            LogUtility.log(this, "Scaling -> ${initResizingCenterDistance} --- $distanceToTheCenter")

                            // Rotating
                            decoration.rotation =
                                (Math.toDegrees(atan2(((event.y - decoration.y()).toDouble()), ((event.x - decoration.x()).toDouble())))
                                    .toFloat()
                                        - 45
                                        + lastRotation)
                            invalidate()
                        }
                    } else {
                        // Single finger moving -> change from last drag x coordinates
                        if (event.pointerCount == 1) {
                            // Drags apply only when exactly one finger is down and it is the
                            // tracked pointer.
                            val id = event.getPointerId(event.actionIndex)
                            if (eventId != null) {
                                if (id == eventId) { moveDecoration(event.x - previousEvent.x, event.y - previousEvent.y) }
                            }
                        }
                    }
                    // Updated after each move so that the next delta is relative to this event.
                    previousEvent = PointF(event.x, event.y)
                }
                // For the animated view, previousEvent holds the grab offset set in onDown (finger
                // minus view position), so the difference is the view's new absolute position:
                // view at 100 with the finger down at 150 stores 50, and the finger at 180 puts
                // the view at 130.
                if (animatedStickerView != null) {
                    if (event.pointerCount == 1) {
                        val id = event.getPointerId(event.actionIndex)
                        if (eventId != null) {
                            if (id == eventId) { moveDecoration(event.x - previousEvent.x, event.y - previousEvent.y) }
                        }
                    }
                }
            }
            // Ends any resize or scale gesture so the next gesture recaptures lastScale and
            // lastRotation.
            MotionEvent.ACTION_UP -> {
                upTouch = true
                scaling = false; resizing = false
                lastRotation = 0f

                // Releasing the tracked pointer
                if (event.pointerCount == 1) { eventId = null }
            }
        }

        return true
    }

    /**
     * For the animated view the arguments are used as absolute coordinates; for a selected
     * decoration they are passed to setNewPosition.
     */
    private fun moveDecoration(distanceX: Float, distanceY: Float) {
        if (creatingAnimatedSticker()) {
            LogUtility.log(this, "Moving animatedView $distanceX x $distanceY"); animatedStickerView?.let {
                it.x = distanceX; it.y = distanceY
            }
        } else {
            getSelectedDecoration()?.let {
                it.setNewPosition(distanceX, distanceY)
                LogUtility.log(this, "Moving current $distanceX x $distanceY"); invalidate()
            }
        }
    }

    private fun deselectDecoration() {
        for (decoration in decorationsList) { decoration.selected = false }; invalidate()
    }

    private fun rotateCurrent(angle: Float) {
        LogUtility.log(this, "Rotating current -> $angle")
        getSelectedDecoration()?.let {
            it.rotation += angle; invalidate()
        }
    }

    /**
     * Multiplies the scale captured at the gesture's start, not the current scale. The animated
     * view keeps its scale when the result would be 75 px wide or less; at width 300, a result of
     * 0.2 gives 60 and is rejected.
     */
    private fun scaleCurrent(scale: Float) {
        LogUtility.log(this, "Scaling current")
        if (creatingAnimatedSticker()) {
            if (!scaling) { scaling = true; lastScale = animatedStickerView!!.scaleX }
            var finalScale = lastScale * scale
            if (finalScale * animatedStickerView!!.width <= 75f) { finalScale = animatedStickerView!!.scaleX }
            animatedStickerView!!.scaleX = finalScale; animatedStickerView!!.scaleY = finalScale
        } else {
            getSelectedDecoration()?.let { decoration ->
                if (!scaling) { scaling = true; lastScale = decoration.scale }
                val finalScale = lastScale * scale
                decoration.scale =
                    if (decoration.cannotScaleUpOrDown(finalScale)) decoration.scale else finalScale
                invalidate()
            }
        }
    }

    /**
     * Uses the screen width for both sides so the canvas is square. The view must already have
     * layout params. Clears all decorations, so it also serves as a reset.
     */
    fun initView(screenDims: Size, deleteImage: Bitmap, resizeImage: Bitmap, animatedView: View? = null) {
        layoutParams.width = screenDims.width; layoutParams.height = screenDims.width
        mBitmap = Bitmap.createBitmap(
            screenDims.width,
            screenDims.width,
            Bitmap.Config.ARGB_8888
        )

        this.gDetector = GestureDetectorCompat(context, this)
        this.mScaleListener = ScaleGestureDetector(context, ScaleListener())
        this.mRotationDetector = RotationGestureDetector(this)
        // Icons are scaled to 80x80 to fill the radius-40 circles drawn behind them.
        this.deleteBitmap = Bitmap.createScaledBitmap(deleteImage, 80, 80, true)
        this.resizeBitmap = Bitmap.createScaledBitmap(resizeImage, 80, 80, true)
        decorationsList.clear(); this.animatedStickerView = animatedView
    }

    /**
     * Adds the detector's angle to the selected decoration's rotation and returns false.
     */
    override fun onRotation(rotationDetector: RotationGestureDetector?): Boolean {
        if (rotationDetector != null) { rotateCurrent(rotationDetector.angle) }
        return false
    }

    /**
     * Every new touch deselects everything and then hit tests at offset-adjusted coordinates;
     * previousEvent and the center distance use raw coordinates.
     */
    override fun onDown(e: MotionEvent): Boolean {
        deselectDecoration()
        val eX = e.x - offsets.x; val eY = e.y - offsets.y
        touchStart(eX, eY)

        if (creatingAnimatedSticker()) {
            previousEvent = PointF(e.x - animatedStickerView!!.x, e.y - animatedStickerView!!.y)
        } else { previousEvent = PointF(e.x, e.y) }

        // Scaling
        getSelectedDecoration()?.let {
            lastScale = it.scale
            lastRotation = it.rotation
            initResizingCenterDistance =
                sqrt(((it.center.x - e.x).toDouble().pow(2).toFloat() + (it.center.y - e.y).toDouble().pow(2).toFloat()))
        }
        return false
    }

    /**
     * Stores the bitmap that replaces normal drawing while showingBorderBitmap is true, and
     * redraws.
     */
    fun addNewBorderBitmap(stretch: Bitmap) {
        borderBitmap = stretch; invalidate()
    }

    /**
     * Switches between the border-only display and normal editing; touches are ignored while it is
     * on.
     */
    fun showingBorderBitmap(showing: Boolean) {
        showingBorderBitmap = showing; invalidate()
    }

    /**
     * The remaining gesture callbacks do nothing; onDown is the only one used.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean { return false }
    override fun onShowPress(e: MotionEvent) { }
    override fun onSingleTapUp(e: MotionEvent): Boolean { return false }
    override fun onLongPress(e: MotionEvent) { }
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean { return false }

    /**
     * Keeps the passed PointF itself, so later changes to it affect hit testing.
     */
    fun setOffsets(offset: PointF) {
        this.offsets = offset
    }

    // Renders all decorations and fits the result into a 512x512 bitmap
    fun getFinalBitmap(): Bitmap {
        // Offsets center mBitmap in the view; they are 0 when the view has the same size as
        // mBitmap.
        val offsetWidth: Float = ((width / 2) - mBitmap.width / 2).toFloat()
        val offsetHeight: Float = ((height / 2) - mBitmap.height / 2).toFloat()
        val newBitmap = Bitmap.createBitmap(width, height, mBitmap.config!!)
        val canvas = Canvas(newBitmap)
        val bitmapMatrix = Matrix().apply { this.postTranslate(offsetWidth, offsetHeight) }
        canvas.drawBitmap(mBitmap, bitmapMatrix, mBitmapPaint)

        // Repeats the onDraw transforms without selection outlines or icons, so the export shows
        // only the content.
        for (decoration in decorationsList) {
            workingMatrix.reset()
            workingMatrix.postRotate(
                decoration.rotation,
                (decoration.bitmap.width / 2).toFloat(),
                (decoration.bitmap.height / 2).toFloat()
            )
            workingMatrix.postScale(
                decoration.scale * decoration.widthPercentage(),
                decoration.scale * decoration.heightPercentage(),
                (decoration.bitmap.width / 2).toFloat(),
                (decoration.bitmap.height / 2).toFloat()
            )
            workingMatrix.postTranslate(decoration.x(), decoration.y())
            canvas.drawBitmap(decoration.bitmap, workingMatrix, mBitmapPaint)
        }
        // The composite goes through BitmapResizer with 512 and is then centered on a 512x512
        // canvas; any area the result does not cover stays transparent.
        val reduced = BitmapResizer.createResizedBitmap(newBitmap, 512)
        val workingBitmap = Bitmap.createBitmap(512, 512, reduced.config!!)
        Canvas(workingBitmap).drawBitmap(
            reduced,
            ((workingBitmap.width / 2f) - (reduced.width / 2f)),
            ((workingBitmap.height / 2f) - (reduced.height / 2f)),
            mBitmapPaint
        )

        LogUtility.log(this, "Final dimens -> ${workingBitmap.width} x ${workingBitmap.height}")
        return workingBitmap
    }

    /**
     * An updatingIndex of -1 appends on top; any other index inserts there, and 0 puts the
     * decoration beneath all others. A base decoration is sized square from the canvas width.
     */
    fun addNewDecoration(bitmap: Bitmap, isBase: Boolean = false, updatingIndex: Int = -1, replacingDecoration: DecorationModel? = null) {
        deselectDecoration()
        val newDecoration = DecorationModel.initFromBitmap(
            bitmap, Size(
                mBitmap.width,
                if (isBase) mBitmap.width else mBitmap.height
            ), isBase, replacingDecoration
        )
        if (updatingIndex == -1) { decorationsList.add(newDecoration) }
        else { decorationsList.add(updatingIndex, newDecoration) }

        // Logs the last list entry, which is the new decoration only when it was appended.
        LogUtility.log(this, "Adding decoration: ${decorationsList.last()}")

        // A base decoration never arms the handles, and other new decorations arm them at once, so
        // the first tap on one can already hit delete or resize.
        lastSelectedDecoration = if (isBase) "" else newDecoration.id
        invalidate()
    }

    /**
     * Animated mode is active only while an animated view exists and no decoration is selected.
     */
    private fun creatingAnimatedSticker(): Boolean { return (getSelectedDecoration() == null && animatedStickerView != null) }

    /**
     * Passes the old base model as replacingDecoration and inserts the new base at index 0, so it
     * stays the bottom layer.
     */
    fun changeBaseBitmap(bitmap: Bitmap) {
        val savedDecoration = decorationsList.firstOrNull { it.isBaseBitmap }
        decorationsList.removeIf { it.isBaseBitmap }
        addNewDecoration(bitmap, true, 0, savedDecoration)
    }
}
