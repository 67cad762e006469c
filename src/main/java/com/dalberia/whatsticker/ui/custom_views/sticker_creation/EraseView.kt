/*
 * Lets the user paint erase and restore strokes over a bitmap and produces the resulting cut-out
 * image. Touch events build a smoothed Path, and each finished stroke is stored as an
 * EraseOperation in an unconfirmed list. confirmOperations moves those strokes into the confirmed
 * list, which getFinalBitmap and getSavedPaths read. An optional alpha mask from setMagicBitmap
 * seeds the erased area. onDraw and getBitmapForGlassLayout composite the same layers in the same
 * order: mask, confirmed strokes, unconfirmed strokes, live path, then the image behind with
 * DST_OVER. They share mPaint and mBitmapPaint, so each resets or reconfigures those paints after
 * use.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.EraseOperation
import com.dalberia.whatsticker.core.adapters.sticker_creation.EraseOperationCode
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.CanvasUtility

class EraseView(c: Context, baseBitmap: Bitmap) : View(c) {
    companion object {
        /**
         * Size in pixels of the square magnifier preview, used until onSizeChanged derives it from
         * the bitmap size.
         */
        const val DEFAULT_WIDTH_PREVIEW = 100
        const val DEFAULT_PREVIEW_PERCENTAGE = 0.4
        /**
         * Extra diameter of the white ring drawn around the magnifier preview; the preview sits
         * inside it offset by half this value.
         */
        const val ERASE_PREVIEW_BORDER_STROKE = 10
        const val PAINT_WIDTH_DEFAULT = 50f
        /**
         * Offset between the width shown to callers and the real stroke width: setPaintWidth(40)
         * gives a stroke of 50, and getPaintWidth then returns 40.
         */
        const val PAINT_WIDTH_ADJUST = 10f
    }

    /**
     * Alpha-only mask made by setMagicBitmap; when set, it is the starting erased area that
     * strokes add to or remove from.
     */
    private var magicBitmap: Bitmap? = null
    private var magicBorder: Int = 1
    /**
     * Last touch point; it ends the live path, centers the magnifier and is returned with its
     * bitmap.
     */
    private var mX: Float = 0f
    private var mY: Float = 0f
    /**
     * Image being edited; after onSizeChanged it matches the view size, so touch coordinates are
     * bitmap pixel coordinates.
     */
    private var mBitmap: Bitmap? = null
    private var previewDimens: Int = DEFAULT_WIDTH_PREVIEW
    private val mPath: Path = Path()
    private val mBitmapPaint: Paint = Paint(Paint.DITHER_FLAG)
    private val mPaint: Paint = Paint()
    private var currentMode: BackgroundRemoverMode = BackgroundRemoverMode.NONE
    private var showGlassView: ((Boolean) -> Unit)? = null
    /**
     * Strokes finished since the last confirm; undo and discard act only on this list.
     */
    private var operationsArray = ArrayList<EraseOperation>()
    /**
     * Confirmed strokes; getFinalBitmap and getSavedPaths use only these.
     */
    private var previousSavedOperations = ArrayList<EraseOperation>()

    init {

        with(mPaint) {
            isAntiAlias = true
            isDither = true
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = PAINT_WIDTH_DEFAULT
        }
        mBitmap = baseBitmap
        alpha = 0.98f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mBitmap == null) {
            return
        }
        // Rescales to the new view size and takes a mutable ARGB_8888 copy, so touch points map
        // one to one onto bitmap pixels.
        mBitmap = Bitmap.createBitmap(
            Bitmap.createScaledBitmap(
                mBitmap ?: return, w, h, true
            )
        ).copy(Bitmap.Config.ARGB_8888, true)
        // Takes 40% of the width, then 40% of the height when the height is at least that value:
        // for 1000x800 the width gives 400, 800 >= 400, so 320 is used; for 1000x300 the value
        // stays 400.
        previewDimens =
            (mBitmap?.run { (width * DEFAULT_PREVIEW_PERCENTAGE).toInt() }
                ?: DEFAULT_WIDTH_PREVIEW)
        if ((mBitmap?.height ?: Int.MIN_VALUE) >= previewDimens) {
            previewDimens =
                (mBitmap?.run { (height * DEFAULT_PREVIEW_PERCENTAGE).toInt() }
                    ?: DEFAULT_WIDTH_PREVIEW)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = mBitmap ?: return super.onDraw(canvas)
        // Only ERASE and RESTORE show the editable layers; any other mode shows the composed
        // result from getFinalBitmap.
        with(currentMode) {
            if (this == BackgroundRemoverMode.ERASE || this == BackgroundRemoverMode.RESTORE) {

                //Draws original background removed image directly on the canvas
                if (magicBitmap != null) {
                    // SRC with a solid paint color draws the alpha mask as an opaque area in
                    // eraseBlackColor.
                    mBitmapPaint.run {
                        xfermode = PorterDuffXfermode(
                            PorterDuff.Mode.SRC
                        )
                        color = context.getColor(R.color.eraseBlackColor)
                    }
                    canvas.drawBitmap(magicBitmap ?: return, 0f, 0f, mBitmapPaint)
                    mBitmapPaint.reset()
                } else {
                    // With no mask, a CLEAR draw wipes the canvas area under the bitmap so the
                    // strokes start from an empty layer.
                    mBitmapPaint.reset()
                    mBitmapPaint.xfermode = PorterDuffXfermode(
                        PorterDuff.Mode.CLEAR
                    )
                    canvas.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
                }

                //Draw previously saved operations
                drawOperationsOnCanvas(previousSavedOperations, canvas)
                //Draw current unsaved operations
                drawOperationsOnCanvas(operationsArray, canvas)
                // drawOperationsOnCanvas leaves mPaint set for the last stored stroke, so the live
                // stroke's mode has to be applied again here.
                setUpPaintForPath(this)
                canvas.drawPath(mPath, mPaint)
                mBitmapPaint.reset()
                // DST_OVER puts the image behind everything drawn so far, so it shows only where
                // the mask and strokes left transparent pixels.
                mBitmapPaint.xfermode = PorterDuffXfermode(
                    PorterDuff.Mode.DST_OVER
                )
                canvas.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
                //Custom draw end
                mBitmapPaint.reset()
                mBitmapPaint.isDither = true
                return super.onDraw(canvas)
            }
        }
        getFinalBitmap()?.let {
            canvas.drawBitmap(it, 0f, 0f, mBitmapPaint)
        }
        super.onDraw(canvas)
    }

    /**
     * Starts a stroke with a tiny curve and a line back to the touch point, so a tap with no
     * movement still draws a round dot.
     */
    private fun touchStart(x: Float, y: Float) {
        mPath.reset()
        with(mPath) {
            moveTo(x, y)
            quadTo(x + 0.2f, y + 0.2f, (x + x) / 2, (y + y) / 2)
            lineTo(x, y)
            addPath(Path(this))
        }
        mX = x
        mY = y
    }

    /**
     * Curves to the midpoint between the previous and the new point, using the previous point as
     * control: from (10,10) to (20,30) the curve ends at (15,20), which smooths the stroke.
     */
    private fun touchMove(x: Float, y: Float) {
        with(mPath) {
            quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
        }
        mX = x
        mY = y
    }

    /**
     * Closes the stroke at the last touch point, which the midpoint curves do not reach.
     */
    private fun touchUp() {
        mPath.lineTo(mX, mY)
        mPath.addPath(Path(mPath))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        with(currentMode) {
            if (this == BackgroundRemoverMode.ERASE || this == BackgroundRemoverMode.RESTORE) {
                // Only DOWN, MOVE and UP change the path; any other action still reaches the
                // magnifier callback below.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStart(x, y)
                        invalidate()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touchMove(x, y)
                        invalidate()
                    }
                    MotionEvent.ACTION_UP -> {
                        touchUp()
                        saveBitmap(true) // true for finalize
                    }
                }
                // The magnifier shows for every action except ACTION_UP, which hides it.
                showGlassView?.invoke(event.action != MotionEvent.ACTION_UP)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only a finalizing, non-undo call stores a stroke; undo and other calls just redraw.
     */
    private fun saveBitmap(finalizing: Boolean = false, undoing: Boolean = false) {
        if (!undoing && finalizing) {
            // Stores a copy of the live path with the current mode and stroke width, then clears
            // the live path so it is not drawn twice.
            operationsArray.add(
                EraseOperation(
                    currentMode, Path().also { newPath ->
                        newPath.addPath(mPath)
                    }, EraseOperationCode.ENDING, mPaint.strokeWidth
                )
            )
            mPath.reset()
        }
        invalidate()
    }

    fun setCurrentMode(mode: BackgroundRemoverMode) {
        currentMode = mode
        invalidate()
    }

    /**
     * Reports the stroke width minus PAINT_WIDTH_ADJUST; the default stroke of 50 reads as 40.
     */
    fun getPaintWidth(): Int = (mPaint.strokeWidth - PAINT_WIDTH_ADJUST).toInt()

    fun setPaintWidth(width: Int) {
        with(mPaint) { strokeWidth = width + PAINT_WIDTH_ADJUST }
    }

    fun setShowGlassCallback(callback: (Boolean) -> Unit) {
        showGlassView = callback
    }

    /**
     * Builds the magnifier image around the last touch point and returns it with that x position,
     * or null with mX when there is no bitmap.
     */
    fun getBitmapForGlassLayout(): Pair<Bitmap?, Float> {
        val bitmap = mBitmap ?: return (Pair(null, mX))
        val pool: ArrayList<Bitmap> = arrayListOf()
        val previewRadius = previewDimens / 2f
        val previewRadiusScaled = previewDimens / 4f
        val behindPaint = Paint()
        // Clamps the preview window to the bitmap. With width 1000 and preview 400 (radius 200): x
        // 100 gives 0, x 900 gives 1000 - 400 = 600, and x 500 gives 300.
        var xStartPointPreview = if (mX - previewRadius <= 0) 0f else {
            if (mX + previewRadius > bitmap.width) {
                (bitmap.width - previewRadius * 2)
            } else mX - previewRadius
        }
        var yStartPointPreview = if (mY - previewRadius <= 0) 0f else {
            if (mY + previewRadius > bitmap.height) {
                (bitmap.height - previewRadius * 2)
            } else mY - previewRadius
        }
        // Shrinks the crop only when the window reaches the right edge: a start of 600 gives 600 +
        // 400, which is not below 1000, so the width is 1000 - 600 = 400.
        val finalSourceWidthPreview =
            if (xStartPointPreview + previewDimens < bitmap.width) previewDimens else (bitmap.width - xStartPointPreview.coerceAtLeast(0f))
        val finalSourceHeightPreview =
            if (yStartPointPreview + previewDimens < bitmap.height) previewDimens else (bitmap.height - yStartPointPreview.coerceAtLeast(0f))
        if (xStartPointPreview < 0) {
            xStartPointPreview = 0f
        }
        if (yStartPointPreview < 0) {
            yStartPointPreview = 0f
        }

        //Making edited bitmap
        val editedBitmap: Bitmap = BitmapUtility.createEmptyFrom(bitmap)
        pool.add(editedBitmap)
        val erasedCanvas = Canvas(editedBitmap)

        if (magicBitmap != null) {
            mBitmapPaint.run {
                xfermode = PorterDuffXfermode(
                    PorterDuff.Mode.SRC
                )
                color = context.getColor(R.color.eraseBlackColor)
            }
            erasedCanvas.drawBitmap(magicBitmap ?: return (Pair(null, mX)), 0f, 0f, mBitmapPaint)
            mBitmapPaint.reset()
        } else {
            mBitmapPaint.xfermode = PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
            )
            erasedCanvas.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
        }

        //Draw previously saved operations
        drawOperationsOnCanvas(previousSavedOperations, erasedCanvas)
        //Draw current unsaved operations
        drawOperationsOnCanvas(operationsArray, erasedCanvas)
        setUpPaintForPath(currentMode)
        erasedCanvas.drawPath(mPath, mPaint)
        mBitmapPaint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.DST_OVER
        )
        erasedCanvas.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
        //Custom draw end
        mBitmapPaint.reset()
        mBitmapPaint.isDither = true

        // Marks the touch point with an accent dot whose diameter equals the stroke width, drawn
        // before cropping so it shows in the preview.
        behindPaint.color = context.getColor(R.color.accent)
        erasedCanvas.drawCircle(mX, mY, mPaint.strokeWidth / 2f, behindPaint)
        val circlePreviewBitmap = BitmapUtility.createEmpty(previewDimens, bitmap)
        pool.add(circlePreviewBitmap)

        // Crops the same window from the plain image and from the edited image; the edited crop is
        // drawn over the plain one.
        val erasePreviewBitmap: Bitmap = Bitmap.createBitmap(
            bitmap,
            xStartPointPreview.toInt(),
            yStartPointPreview.toInt(),
            finalSourceWidthPreview.toInt(),
            finalSourceHeightPreview.toInt()
        )
        pool.add(erasePreviewBitmap)
        val undoPreviewBitmap: Bitmap = Bitmap.createBitmap(
            editedBitmap,
            xStartPointPreview.toInt(),
            yStartPointPreview.toInt(),
            finalSourceWidthPreview.toInt(),
            finalSourceHeightPreview.toInt()
        )
        pool.add(undoPreviewBitmap)
        val eraseCompositionBitmap = BitmapUtility.createEmpty(previewDimens, bitmap)
        pool.add(eraseCompositionBitmap)
        val eraseCompositionCanvas = Canvas(eraseCompositionBitmap)
        // When the window was clamped at the left or top edge, the crop shifts by a quarter of the
        // preview size; at the right or bottom edge it shifts the other way; otherwise it does not
        // shift.
        val calculatedXStart =
            if (xStartPointPreview == 0f) previewRadiusScaled else if (xStartPointPreview == bitmap.width - previewRadius * 2) -previewRadiusScaled else 0f
        val calculatedYStart =
            if (yStartPointPreview == 0f) previewRadiusScaled else if (yStartPointPreview == bitmap.height - previewRadius * 2) -previewRadiusScaled else 0f
        eraseCompositionCanvas.drawBitmap(
            erasePreviewBitmap, calculatedXStart, calculatedYStart, mBitmapPaint
        )
        eraseCompositionCanvas.drawBitmap(
            undoPreviewBitmap, calculatedXStart, calculatedYStart, mBitmapPaint
        )
        val erasePreviewCanvas = Canvas(circlePreviewBitmap)
        behindPaint.reset()
        CanvasUtility.drawBackgroundCircle(erasePreviewCanvas, previewDimens, behindPaint)
        // SRC_IN keeps the composition only where drawBackgroundCircle left pixels, which gives
        // the preview a circular shape.
        behindPaint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.SRC_IN
        )
        erasePreviewCanvas.drawBitmap(eraseCompositionBitmap, 0f, 0f, behindPaint)
        val editPreviewWithStroke = BitmapUtility.createEmpty(previewDimens, bitmap)
        val strokeCanvas = Canvas(editPreviewWithStroke)
        with(behindPaint) {
            reset()
            color = Color.WHITE
        }
        // Paints a white disc wider by ERASE_PREVIEW_BORDER_STROKE, then places the preview inset
        // by half that value, leaving a ring around it.
        CanvasUtility.drawBackgroundCircle(
            strokeCanvas, previewDimens + ERASE_PREVIEW_BORDER_STROKE, behindPaint
        )
        CanvasUtility.drawBackgroundCircle(
            strokeCanvas, previewDimens + ERASE_PREVIEW_BORDER_STROKE, behindPaint
        )
        strokeCanvas.drawBitmap(
            circlePreviewBitmap,
            (ERASE_PREVIEW_BORDER_STROKE / 2).toFloat(),
            (ERASE_PREVIEW_BORDER_STROKE / 2).toFloat(),
            mBitmapPaint
        )
        // Frees every intermediate bitmap; the stroked preview is not in the pool because it is
        // returned.
        for (tempBitmap in pool) {
            tempBitmap.recycle()
        }
        return Pair(editPreviewWithStroke, mX)
    }

    /**
     * Undoes only the newest unconfirmed stroke; confirmed strokes cannot be removed here, and an
     * empty list just redraws.
     */
    fun restorePreviousState() {
        if (operationsArray.isNotEmpty()) {
            operationsArray.removeLast()
        }
        saveBitmap(undoing = true)
    }

    /**
     * ERASE paints opaque eraseBlackColor over the mask with SRC, and RESTORE clears it with
     * CLEAR; for other modes the paint keeps its last setup.
     */
    private fun setUpPaintForPath(mode: BackgroundRemoverMode) {
        if (mode == BackgroundRemoverMode.ERASE) {
            mPaint.run {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                color = context.getColor(R.color.eraseBlackColor)
            }
        } else if (mode == BackgroundRemoverMode.RESTORE) {
            mPaint.run {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                color = Color.TRANSPARENT
            }
        }
    }

    /**
     * Drops the mask and the confirmed strokes but keeps unconfirmed ones.
     */
    fun selectFullImage() {
        magicBitmap = null
        with(previousSavedOperations) { clear() }
        invalidate()
    }

    fun discardOperations() {
        with(operationsArray) { clear() }
        invalidate()
    }

    fun confirmOperations() {
        with(previousSavedOperations) { addAll(operationsArray) }
        with(operationsArray) { clear() }
        invalidate()
    }

    /**
     * Replays each stroke with its own mode and width, then puts back the current width; the
     * xfermode and color stay as set for the last stroke.
     */
    private fun drawOperationsOnCanvas(array: List<EraseOperation>, canvas: Canvas){
        val currentWidth = mPaint.strokeWidth
        for (op in array) {
            setUpPaintForPath(op.mode)
            mPaint.strokeWidth = op.paintStroke
            canvas.drawPath(Path(op.path), mPaint)
        }
        mPaint.strokeWidth = currentWidth
    }

    /**
     * extractAlpha keeps only the alpha channel, so only the shape of the given bitmap matters;
     * both stroke lists are cleared because they were drawn against the old mask.
     */
    fun setMagicBitmap(bitmap: Bitmap, border: Int) {
        magicBitmap = bitmap.extractAlpha()
        magicBorder = border
        with(previousSavedOperations) { clear() }
        with(operationsArray) { clear() }
        invalidate()
    }

    /**
     * True when a mask is set and no stroke has been confirmed.
     */
    fun hasOnlyAutoErase() = (magicBitmap != null &&
            getSavedPaths().isEmpty())

    /**
     * Builds a mask in which opaque pixels mean removed, then cuts those pixels out of mBitmap
     * with DST_OUT; unconfirmed strokes are not included.
     */
    fun getFinalBitmap(): Bitmap? {
        mBitmap ?: return null
        val mBitmapPaint = CanvasUtility.initPaintForFinalErase()
        val finalBitmap: Bitmap = BitmapUtility.createEmptyFrom(mBitmap ?: return null)
        val canvas = Canvas(finalBitmap)
        canvas.drawBitmap(finalBitmap, 0f, 0f, mBitmapPaint)
        // Opaque parts of the mask become white, so they count as removed in the cut-out.
        if (magicBitmap != null) {
            mBitmapPaint.apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                color = Color.WHITE
            }
            canvas.drawBitmap(magicBitmap ?: return (null), 0f, 0f, mBitmapPaint)
        }
        mBitmapPaint.reset()
        // ERASE strokes add white to the mask and RESTORE strokes clear it, applied in stored
        // order, so a later stroke overrides an earlier one where they overlap.
        for (op in previousSavedOperations) {

            mBitmapPaint.apply {
                strokeWidth = op.paintStroke
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                if (op.mode == BackgroundRemoverMode.ERASE) {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    color = Color.WHITE
                } else if (op.mode == BackgroundRemoverMode.RESTORE) {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    color = Color.TRANSPARENT
                }
            }
            canvas.drawPath(Path(op.path), mBitmapPaint)
        }
        canvas.drawBitmap(finalBitmap, 0f, 0f, CanvasUtility.initPaintForFinalErase())
        val editBitmap: Bitmap = BitmapUtility.createEmptyFrom(finalBitmap)
        val editCanvas = Canvas(editBitmap)

        // DST_OUT removes the image wherever the mask is opaque and keeps it where the mask is
        // transparent.
        val editPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                isFilterBitmap = true
            }

        editCanvas.drawBitmap(
            mBitmap ?: return null,
            0f, 0f, null
        )
        editCanvas.drawBitmap(
            finalBitmap, 0f, 0f, editPaint
        )
        // The mask is only needed inside this method, so it is freed before returning.
        finalBitmap.recycle()

        return editBitmap
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    fun getSavedPaths(): List<EraseOperation> {
        return previousSavedOperations.toList()
    }

    /**
     * Replaces the confirmed strokes and takes the stroke width from the last one; with an empty
     * list the current width stays.
     */
    fun initWithPaths(erasePaths: List<EraseOperation>) {
        with(previousSavedOperations) {
            clear()
            addAll(erasePaths)
            (lastOrNull()?.let { op ->
                mPaint.strokeWidth = op.paintStroke
            })
        }
        invalidate()
    }

}
