/*
 * Shows an image built from a list of edit entries and lets the user fit a crop frame over it. The
 * newest final base-bitmap entry is drawn through one shared matrix. That matrix fits the bitmap
 * to the view, applies the pan offset and zooms about the image centre; later entries are drawn on
 * top with the same transform. Touch events go first to a scale detector and a gesture detector,
 * then to the crop handler, which drags a corner, pans the image or pinches to zoom. When a
 * gesture ends, the frame is pushed back inside the rotated image, and the canvas is re-centred
 * and zoomed on it with animations. finalizeDrafts flattens all entries into one bitmap and passes
 * it, with the on-screen crop geometry, to the crop routine.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.util.Size
import android.util.SizeF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.sticker_creation.MyPointD
import com.dalberia.whatsticker.core.models.sticker_creation.WorkOpModel
import com.dalberia.whatsticker.core.models.sticker_creation.WorkOperation
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.CropModel
import com.dalberia.whatsticker.ui.listener.ScaleListener
import com.dalberia.whatsticker.ui.utility.CanvasUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.RectUtility
import com.dalberia.whatsticker.ui.utility.RectUtils
import com.dalberia.whatsticker.ui.utility.UiUtility

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Acts as its own gesture and double-tap listener, but those callbacks return false or do nothing,
 * so interaction is driven by onTouchEvent and the crop handler. The init block at the end runs
 * after every property initializer above it and fills the lateinit fields.
 */
class WorkView(ctx: Context) : View(ctx), GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    /**
     * Ordered entries. Index 0 is treated as the starting image: notifyOverlaysCount drops it and
     * showOriginal draws it. Entries stamped after the newest final base entry are drawn over that
     * base.
     */
    private lateinit var overlays: ArrayList<WorkOpModel>
    /**
     * Holds every entry except the first, so an observer can count the steps left to undo; an
     * empty list means only the starting image remains.
     */
    val availableUndoCount by lazy {
        MutableLiveData<List<WorkOpModel>>(listOf())
    }

    /**
     * Only ever posted false here, at the start of a crop-mode touch.
     */
    val touchingView by lazy {
        MutableLiveData(false)
    }

    /**
     * Position of the latest touch in view coordinates; getCurrentTouchIndex and the corner drag
     * read it.
     */
    var touchPoint = PointF()
    lateinit var touchPointF: PointF

    private lateinit var gDetector: GestureDetectorCompat
    /**
     * Focus recorded when the second finger lands; the pinch pan is measured from this point.
     */
    lateinit var initGesturePosition: PointF // point of first two finger touch

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Canvas positioning
    private var canvasOffset = PointF(0f, 0f)
    /**
     * Canvas offset minus the touch or pinch focus at gesture start, so that offset = current
     * touch + this value keeps the grabbed point under the finger.
     */
    private var canvasInitPoint = PointF()

    /**
     * Fed every event before the crop handler, so its scaleFactor and focus are current when the
     * pinch code reads them.
     */
    private var scaleGD = ScaleGestureDetector(context, ScaleListener())

    /**
     * Zoom applied about the image centre, clamped by the pinch code to MIN_ZOOM..MAX_ZOOM.
     * initScale keeps the zoom at pinch start and is refreshed when the last finger lifts.
     */
    private var previewScale = MIN_ZOOM
    private var initScale = MIN_ZOOM

    /**
     * When false, requestInvalidate and the corner-drag redraws are skipped, so several state
     * changes can be made without intermediate frames.
     */
    private var invalidateView = true
    private var checkLaunchBlemish: (() -> Boolean)? = null

    /**
     * Chooses the aspect ratio the frame keeps; RESET also clears the frame and the zoom in
     * changeCropMode.
     */
    private var cropMode: CropModel = CropModel.CROP_1_1

    /**
     * Crop frame in view coordinates, drawn upright on top of the rotated image.
     */
    private lateinit var mCropViewRect: RectF


    /**
     * Mirrors the image horizontally about its centre in onDraw and is passed to the crop routine.
     */
    private var cropFlipped = false
    /**
     * Four corners as x,y pairs (8 floats); getCurrentTouchIndex reads indices 0 to 7.
     */
    private var mCropGridCorners =
        FloatArray(0)
    private var mCropGridCenter =
        FloatArray(0)

    /**
     * Last point used for a corner drag. (-1,-1) means no drag; a negative x lets the next
     * ACTION_DOWN on a handle seed it.
     */
    private var mPreviewCropPoint = PointF()
    /**
     * -1 for no hit, 0 to 3 for the corner whose pair starts at 2 × index in mCropGridCorners, and
     * 4 for a touch inside the frame, which pans the image.
     */
    private var mCurrentTouchCornerIndex = -1
    /**
     * Radius in pixels within which a touch grabs a corner: a corner 60 px away is grabbed, one 80
     * px away is not.
     */
    private var mTouchPointThreshold = 70.0
    /**
     * Smallest width or height in pixels that a corner drag may give the frame.
     */
    private var mCropRectMinSize = 120
    /**
     * Scratch rect reused by updateCropViewRect and the corner drawing, so its content is only
     * valid within one call.
     */
    private var mTempRect = RectF()
    /**
     * Guide lines show only while a drag is in progress and are cleared on ACTION_UP.
     */
    private var mShowCropGrid = false
    /**
     * Two rows and two columns of guide lines split the frame into thirds.
     */
    private var mCropGridRowCount = 2
    private var mCropGridColumnCount = 2
    /**
     * Cached guide-line endpoints. updateGridPoints resets this to null whenever the frame
     * changes, so drawCropGrid rebuilds it from the current frame.
     */
    private var mGridPoints: FloatArray? = null
    /**
     * Grid and frame start at alpha 200 and the corner paint at 220. setCropRectangleColor gives
     * all three the new colour at alpha 200.
     */
    private var mCropGridPaint = Paint().apply {
        color = UiUtility.getColorWithAlpha(Color.WHITE, 200)
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }
    private var mCropFramePaint = Paint().apply {
        color = UiUtility.getColorWithAlpha(Color.WHITE, 200)
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }
    private var mCropFrameCornersPaint = Paint().apply {
        color = UiUtility.getColorWithAlpha(Color.WHITE, 220)
        strokeWidth = 8f
        style = Paint.Style.STROKE
    }

    /**
     * While true, onDraw draws only overlays marked final, and showOriginal has chosen which base
     * bitmap is prepared.
     */
    var showingOriginal = false

    // crop angles
    private var cropAngle = 0
    /**
     * Added to cropAngle. The sum is the rotation used for drawing, for fitting the frame and for
     * the final crop.
     */
    private var extraCropAngle = 0f

    /**
     * Turns on the rotation and flip in onDraw and the frame drawing, and must be true for
     * manageCropRect to adjust anything.
     */
    var showCropRect = false

    /**
     * Length in pixels of each arm of the corner brackets.
     */
    private var mCropRectCornerTouchAreaLineLength = 40

    /**
     * Frame as it was at the last corner grab or repositioning. adjustCropCanvasPosition compares
     * the frame against it to decide whether to zoom in.
     */
    private var previousCropRect = RectF()
    /**
     * The CLEAR transfer mode makes the filled area erase pixels instead of painting colour; it is
     * used for everything outside the frame.
     */
    private var cropRectOuterPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var cropRectFramePath = Path()
    private var cropRectOuterPath = Path()

    /**
     * Set when a pinch ends with one finger still down. While true, the crop handler ignores
     * gesture input until ACTION_UP resets it, so the remaining finger cannot drag a corner or
     * pan.
     */
    var canvasWasMovedWithTwoFinger = false

    /**
     * Size the base bitmap takes in the view before zoom. It stays (0,0) until both a bitmap and a
     * view size are known, and until then most geometry falls back to zero or identity.
     */
    private lateinit var renderingDims: Size

    /**
     * True from the first multi-finger event of a gesture until the last finger lifts; it keeps
     * the pinch anchors from being captured again mid-gesture.
     */
    private var movingCanvas = false
    /**
     * One matrix reused for every bitmap in onDraw; initMatrixForOverlay resets and rebuilds it
     * before each draw.
     */
    private lateinit var bgMatrix: Matrix
    private lateinit var bitmapPaint: Paint
    private var drawingOverlaysBitmap: Bitmap? = null

    /**
     * Almost every redraw request passes through this gate, so shouldInvalidate(false) suppresses
     * them.
     */
    private fun requestInvalidate() {
        if (invalidateView)
            invalidate()
    }

    /**
     * Earlier base entries keep their place in the list but have clearBitmap called on them. The
     * new entry goes at the end, so getCurrentBaseOperation picks it. If the view has no size yet,
     * width and height are 0 here, and onSizeChanged recomputes renderingDims later.
     */
    fun initBaseBitmap(loadedBitmap: Bitmap, imageUri: Uri) {
        alpha = 0.97f

        overlays.forEach { if (it.isBaseBitmap) it.clearBitmap() }
        overlays.add(
            WorkOpModel.fromBaseBitmapOperation(
                bitmap = loadedBitmap,
                originalUri = imageUri
            )
        )

        drawingOverlaysBitmap = BitmapUtility.createEmpty(loadedBitmap)
        renderingDims = BitmapUtility.getScaledDims(loadedBitmap, Size(width, height))
        LogUtility.log(this, "InitBaseBitmap Done")

        requestInvalidate()
    }

    fun initCallback(checkLaunchBlemish: () -> Boolean) {
        this.checkLaunchBlemish = checkLaunchBlemish
    }

    fun hasBaseBitmap(): Boolean {
        return getCurrentBaseOperation().hasBitmap()
    }

    /**
     * Removes every draft entry wherever it sits, then republishes the undo list.
     */
    fun discardDrafts() {
        overlays.removeAll { it.isDraft() }
        notifyOverlaysCount()
        requestInvalidate()
    }

    /**
     * Returns null when there is no base bitmap or when anything inside throws, including a null
     * from getFinalBitmap before renderingDims is known. The composite is copied as a mutable
     * bitmap with the same config. It is then cropped with the same angle, zoom, offset, flip and
     * frame used on screen; baseScale(true) and baseInitPosition relate view pixels to bitmap
     * pixels.
     */
    fun finalizeDrafts() : Bitmap? {
        if (isCropping())
            getCurrentBaseOperation().bitmap?.run {
                try {
                    return CanvasUtility.cropBitmapFromCropOperation(
                        getFinalBitmap()!!.copy(config!!, true),
                        cropAngle + extraCropAngle,
                        cropViewRect = mCropViewRect,
                        previewScale = previewScale,
                        position = canvasOffset,
                        baseScale = baseScale(true),
                        flipped = cropFlipped,
                        baseInitPosition = baseInitPosition(true),
                    )
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }

        return null
    }

    /**
     * drop(1) leaves out the starting entry. postValue may be called from any thread and delivers
     * the value on the main thread.
     */
    private fun notifyOverlaysCount() {
        availableUndoCount.postValue(overlays.drop(1))
    }

    private fun renderingDimsAvailable(): Boolean {
        return renderingDims.width != 0 && renderingDims.height != 0
    }

    /**
     * Top-left of the fitted image before zoom: renderingDims is centred in the view, and the pan
     * offset is added when withOffset is true. Example: a 1080×1920 view with renderingDims
     * 1080×1080 and no offset gives (0, 420).
     */
    private fun baseInitPosition(withOffset: Boolean = true): PointF {
        return if (renderingDims.width != 0 && renderingDims.height != 0) {
            val offsetX = if (withOffset) canvasOffset.x else 0f
            val offsetY = if (withOffset) canvasOffset.y else 0f
            PointF(
                (width - renderingDims.width) / 2f + offsetX,
                (height - renderingDims.height) / 2f + offsetY
            )
        } else {
            PointF(0f, 0f)
        }
    }

    /**
     * Bitmap size times baseScale(), which equals renderingDims once those are known; (0,0) when
     * there is no bitmap.
     */
    private fun baseScaledDimes(): SizeF {
        getCurrentBaseOperation().bitmap?.run {
            return SizeF(
                width * baseScale().width,
                height * baseScale().height
            )
        }
        return SizeF(0f, 0f)
    }

    /**
     * How far the zoomed image grows past its unzoomed box on each side. Example: 1080 wide at
     * previewScale 2 gives (2160 − 1080)/2 = 540, so the left edge moves 540 px left.
     */
    private fun getOffsetPointForScale() = PointF(
        (baseScaledDimes().width * previewScale - baseScaledDimes().width) / 2f,
        (baseScaledDimes().height * previewScale - baseScaledDimes().height) / 2f
    )

    /**
     * On-screen image bounds including pan and zoom. With origin (0,420), a 1080 square and zoom
     * 2, the result is (−540, −120, 1620, 2040). applyScale false keeps the zoomed origin but uses
     * the unzoomed size.
     */
    private fun baseRect(applyScale: Boolean = true): RectF {
        if (getCurrentBaseOperation().bitmap == null) return RectF()

        val l = baseInitPosition().x - getOffsetPointForScale().x
        val t = baseInitPosition().y - getOffsetPointForScale().y

        return RectF(
            l, t,
            l + baseScaledDimes().width * if (applyScale) previewScale else 1f,
            t + baseScaledDimes().height * if (applyScale) previewScale else 1f
        )
    }

    /**
     * Ratio between bitmap pixels and rendered pixels: fromBg true gives bitmap pixels per screen
     * pixel, false gives screen pixels per bitmap pixel. Example: a 2000×2000 bitmap shown at
     * 1080×1080 gives 1.85 with fromBg and 0.54 without. Returns (1,1) when either size is
     * unknown.
     */
    private fun baseScale(fromBg: Boolean = false): SizeF {
        val b = getCurrentBaseOperation().bitmap
        b?.run {
            if (renderingDimsAvailable()) {
                return if (fromBg)
                    SizeF(
                        width.toFloat() / renderingDims.width,
                        height.toFloat() / renderingDims.height
                    )
                else
                    SizeF(
                        renderingDims.width.toFloat() / width,
                        renderingDims.height.toFloat() / height
                    )
            }
        }

        return SizeF(1f, 1f)
    }

    /**
     * Converts a view-space distance to bitmap pixels with baseScale(true); the image origin is
     * not subtracted.
     */
    private fun baseScaledTouch(x: Float, y: Float) = MyPointD(
        (x * baseScale(true).width).toDouble(), (y * baseScale(true).height).toDouble()
    )

    /**
     * Removes the last entry, clearing its bitmap first if it is a base entry. The next-newest
     * base entry is then prepared, and the overlay bitmap and renderingDims are rebuilt from the
     * current base. last { } throws NoSuchElementException when no base entry remains, so the
     * starting entry must not be undone.
     */
    fun undoLastChange() {
        if (overlays.isNotEmpty()) {

            if (overlays.last().isBaseBitmap) overlays.last().clearBitmap()
            overlays.removeLast()
            overlays.last { it.isBaseBitmap }.getDrawableBitmap(true)
            getCurrentBaseOperation().bitmap?.run {
                drawingOverlaysBitmap = BitmapUtility.createEmpty(this)
                renderingDims = BitmapUtility.getScaledDims(this, Size(this@WorkView.width, this@WorkView.height))
            }
            notifyOverlaysCount()
            requestInvalidate()
        }
    }

    /**
     * Runs four animations from 0 to each inset. Left and top push the offset positive, right and
     * bottom negative, and each callback adds the value it receives to the offset.
     */
    private fun animateCanvasPositionIfNeeded() {
        val insets = CanvasUtility.getRectInsetsForAnimation(
            canvasOffset = canvasOffset,
            baseScaledDimes = baseScaledDimes()
        )

        CanvasUtility.animateCoords(0f, insets.left) { x ->
            canvasOffset.x += x
            requestInvalidate()
        }

        CanvasUtility.animateCoords(0f, insets.top) { y ->
            canvasOffset.y += y
            requestInvalidate()
        }

        CanvasUtility.animateCoords(0f, insets.right) { x ->
            canvasOffset.x -= x
            requestInvalidate()
        }

        CanvasUtility.animateCoords(0f, insets.bottom) { y ->
            canvasOffset.y -= y
            requestInvalidate()
        }
    }


    /**
     * initScale is reset at once in both paths, so a pinch that starts mid-animation scales from
     * 1. Without animation the offset and zoom jump to rest; with it, both animate to rest over
     * CANVAS_ANIM.
     */
    fun resetCanvasPosition(animated: Boolean = false) {
        initScale = MIN_ZOOM

        if (!animated) {
            canvasOffset = PointF()
            previewScale = MIN_ZOOM
            requestInvalidate()
        } else {
            CanvasUtility.animateCoords(canvasOffset.x, 0f, CANVAS_ANIM) { x ->
                canvasOffset.x = x
                requestInvalidate()
            }

            CanvasUtility.animateCoords(canvasOffset.y, 0f, CANVAS_ANIM) { y ->
                canvasOffset.y = y
                requestInvalidate()
            }

            CanvasUtility.animateCoords(previewScale, MIN_ZOOM, CANVAS_ANIM) { scale ->
                previewScale = scale
                initScale = MIN_ZOOM
                requestInvalidate()
            }
        }
    }

    /**
     * Prepares the bitmap of either the first entry or the newest base entry. The overlay bitmap
     * and renderingDims are then rebuilt from getCurrentBaseOperation, which selects the newest
     * final base entry.
     */
    fun showOriginal(showing: Boolean) {
        showingOriginal = showing

        if (overlays.isNotEmpty()) {
            if (showingOriginal)
                overlays.first().getDrawableBitmap(true)
            else
                overlays.last { it.isBaseBitmap }.getDrawableBitmap(true)

            getCurrentBaseOperation().bitmap?.run {
                drawingOverlaysBitmap = BitmapUtility.createEmpty(this)
                renderingDims = BitmapUtility.getScaledDims(this, Size(this@WorkView.width, this@WorkView.height))

            }

        }

        requestInvalidate()
    }

    /**
     * Clamps the pan using the view rect scaled by previewScale about its centre. At 1080 wide and
     * zoom 2 that rect spans −540 to 1620, so offset.x ends between −540 and 1620 − 1080 = 540. At
     * zoom 1 the range collapses to 0.
     */
    private fun adjustCanvasOffset() {
        val viewRect = Rect()
        getDrawingRect(viewRect)

        val rect = RectF()
        rect.set(viewRect)
        val matrix = Matrix()
        matrix.postScale(previewScale, previewScale, viewRect.exactCenterX(), viewRect.exactCenterY())
        matrix.mapRect(rect)


        canvasOffset.x = canvasOffset.x.coerceAtLeast(rect.left)
        canvasOffset.y = canvasOffset.y.coerceAtLeast(rect.top)

        if (canvasOffset.x + width > rect.right)
            canvasOffset.x = rect.right - width

        if (canvasOffset.y + height > rect.bottom)
            canvasOffset.y = rect.bottom - height
    }

    /**
     * Builds the draw matrix in a fixed order. First it scales bitmap pixels to screen, then
     * translates to the image origin plus the entry's x,y (multiplied by baseScale), then zooms by
     * previewScale about the fitted image centre. Blender entries instead scale so their longer
     * side fills getRenderingMaxDim, never below 1. A 540 px blender on a 1080 render scales by 2;
     * a 2000 px one stays at 1.
     */
    private fun initMatrixForOverlay(overlay: WorkOpModel?) {
        bgMatrix.reset()

        if (overlay != null && overlay.isBlender()) {
            val scaleFactor = (getRenderingMaxDim().toFloat() / overlay.bitmap!!.width.coerceAtLeast(overlay.bitmap!!.height))
                .coerceAtLeast(MIN_ZOOM)

            bgMatrix.postScale(
                scaleFactor,
                scaleFactor
            )
        } else {
            bgMatrix.postScale(
                baseScale().width,
                baseScale().height
            )
        }

        bgMatrix.postTranslate(
            baseInitPosition().x + (overlay?.x ?: 0f) * baseScale().width,
            baseInitPosition().y + (overlay?.y ?: 0f) * baseScale().height
        )

        bgMatrix.postScale(
            previewScale,
            previewScale,
            baseInitPosition().x + baseScaledDimes().width / 2,
            baseInitPosition().y + baseScaledDimes().height / 2
        )
    }

    /**
     * Refits the base bitmap to the new view size; without a bitmap, renderingDims keeps its
     * value.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        getCurrentBaseOperation().bitmap?.run {
            renderingDims = BitmapUtility.getScaledDims(this, Size(w, h))
            LogUtility.log(this@WorkView, "Size changed -> $w x $h --- Bitmap dimens -> $renderingDims")
        }
    }

    /**
     * 4000 divided by the longer bitmap side: a 2000 px image gives 2 and an 8000 px one gives
     * 0.5. Returns 1 without a bitmap.
     */
    private fun getBlemishRadiusDivider(): Float {
        getCurrentBaseOperation().bitmap?.run {
            return 4000f / width.coerceAtLeast(height)
        }

        return 1f
    }

    /**
     * The detector sees every event, but these callbacks return false or do nothing, so it
     * consumes no input; only the double-tap event is logged.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        LogUtility.log(this, "double tap event")
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Returns the last entry, without changing the list, when it is a detection entry (the entry
     * undoLastChange would remove next); otherwise null.
     */
    fun willRemoveDetection(): WorkOpModel? {
        return if (overlays.isNotEmpty() && overlays.last().isDetection())
            overlays.last()
        else null
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    /**
     * For an empty list, returns a placeholder base entry with no bitmap, so callers get a null
     * bitmap rather than an exception. Otherwise returns the newest entry that is both base and
     * final. Many methods call this several times per frame, and each call scans the list and
     * calls getDrawableBitmap(true) on the result.
     */
    private fun getCurrentBaseOperation(): WorkOpModel {
        if (overlays.isEmpty())
            return WorkOpModel(WorkOperation.BASE_BITMAP, RectF(), null)
        val baseBitmapOp = overlays.last { it.isBaseBitmap && it.isFinal }
        baseBitmapOp.getDrawableBitmap(true)
        return baseBitmapOp
    }

    /**
     * Longer side of the fitted image; 0 before renderingDims is known.
     */
    fun getRenderingMaxDim(): Int {
        return renderingDims.width.coerceAtLeast(renderingDims.height)
    }

    /**
     * Composites at full bitmap resolution, with no zoom, pan or rotation. The base bitmap goes at
     * the origin, then every later entry that has a bitmap at its own x,y. Returns null without a
     * base bitmap or before renderingDims is known.
     */
    fun getFinalBitmap(): Bitmap? {
        getCurrentBaseOperation().bitmap?.run {
            if (renderingDimsAvailable()) {
                val newBitmap = BitmapUtility.createEmpty(this)
                val newCanvas = Canvas(newBitmap)
                newCanvas.drawBitmap(this, 0f, 0f, bitmapPaint)

                getDrawableOverlays().filter { it.hasBitmap() }.run {
                    forEach {
                        if (it.hasBitmap())
                            newCanvas.drawBitmap(it.getDrawableBitmap(true), it.x, it.y, bitmapPaint)
                    }
                }

                return newBitmap
            }
        }

        return null
    }

    /**
     * Keeps entries whose timestamp is strictly greater than the current base's, so entries with
     * an equal stamp or from before the newest base are left out.
     */
    private fun getDrawableOverlays() = overlays
        .filter {
            it.timestamp > getCurrentBaseOperation().timestamp
        }


    /**
     * Rotation and flip are applied about the zoomed image centre between save and restore. The
     * base and overlays therefore turn together, while the frame, drawn after restore, stays
     * upright. The crop branch runs every time because isCropping returns true.
     */
    override fun onDraw(canvas: Canvas) {
        getCurrentBaseOperation()
            .bitmap
            ?.run {
                val andCrop = isCropping()

                if (renderingDimsAvailable()) {
                    if (andCrop) {
                        canvas.save()

                        if (showCropRect){
                            canvas.rotate(cropAngle + extraCropAngle, baseRect().centerX(), baseRect().centerY())
                            canvas.scale(if (cropFlipped) -1f else 1f, 1f, baseRect().centerX(), baseRect().centerY())
                        }
                    }


                    // null selects the base transform; each overlay then rebuilds the same matrix
                    // with its own offset.
                    initMatrixForOverlay(null)
                    canvas.drawBitmap(
                        this,
                        bgMatrix,
                        bitmapPaint
                    )

                    /** DRAWING OVERLAYS */
                    (if (!showingOriginal)
                        getDrawableOverlays()
                    else getDrawableOverlays().filter { it.isFinal }).forEach { overlay ->
                        initMatrixForOverlay(overlay)

                        if (overlay.hasBitmap())
                            canvas.drawBitmap(
                                overlay.getDrawableBitmap(),
                                bgMatrix,
                                bitmapPaint
                            )
                    }

                    /** MANAGE CROP */
                    if (andCrop && canvas.saveCount > 0) {
                        // Crop rectangle
                        canvas.restore()
                        drawCropGrid(canvas)
                    }
                }
            }

        super.onDraw(canvas)
    }

    // detect motion events and adjust canvas position
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored; the method returns true so the view keeps receiving the
        // rest of the gesture.
        super.onTouchEvent(event)

        // Both detectors must see the event before the crop handler reads their scaleFactor and
        // focus.
        scaleGD.onTouchEvent(event)
        gDetector.onTouchEvent(event)

        val touchPointF = PointF(event.x, event.y)
        this.touchPoint = PointF(touchPointF.x, touchPointF.y)

        // A non-null result from the crop handler ends handling here; null lets ACTION_UP fall
        // through to the reset below.
        if (isCropping()) {
            cropModeTouchListener(event)?.run {
                return@onTouchEvent this
            }
        }

        // Only the lift of a single finger ends the pan and stores the current zoom as the base
        // for the next pinch.
        if (event.action == MotionEvent.ACTION_UP && event.pointerCount == 1) {
            movingCanvas = false
            initScale = previewScale
        }
        return true
    }

    /**
     * The canvas is reset to zoom 1 first, so setupCropBounds measures the unzoomed image; the
     * corners are then refreshed for hit testing. manageCropRect acts only if showCropRect is
     * already true, and the flag is set after that call.
     */
    fun initViewForCropping() {
        cropFlipped = false
        mCropViewRect.set(RectF(0f,0f,0f,0f))
        resetCanvasPosition()
        setupCropBounds()
        updateGridPoints()
        manageCropRect()
        showCropRect = true
        requestInvalidate()
    }



    /**
     * Sets the base angle without animation and refits the frame and canvas at once.
     */
    fun changeAngle(angle: Int) {
        cropAngle = angle
        manageCropRect()
        requestInvalidate()
    }

    /**
     * Animates extraCropAngle and refits the frame on every step. Reaching exactly 360 is stored
     * as 0, which draws the same, so later animations start from 0.
     */
    fun changeExtraAngle(angle: Int) {
        CanvasUtility.animateCoords(extraCropAngle, angle.toFloat(), CANVAS_ANIM){x ->
            extraCropAngle = x
            manageCropRect()
            if (extraCropAngle == angle.toFloat() && angle == 360)
                extraCropAngle = 0f
            requestInvalidate()
        }
    }

    /**
     * Only the drawing and the final crop change; the frame is not refitted.
     */
    fun toggleCropFlipped() {
        cropFlipped = !cropFlipped
        requestInvalidate()
    }

    /**
     * Ignored unless cropping. RESET first returns the canvas to rest and empties both frames;
     * every mode then builds a fresh frame at its ratio and refits it.
     */
    fun changeCropMode(mode: CropModel) {
        if (isCropping()){
            cropMode = mode
            if (cropMode == CropModel.RESET){
                resetCanvasPosition()
                mCropViewRect.set(RectF())
                previousCropRect.set(RectF())
            }
            setupCropBounds()
            updateGridPoints()
            manageCropRect()
            requestInvalidate()
        }
    }

    /**
     * Width over height as a float; for example, a ratio 4 wide and 3 high gives 1.333. Frame
     * heights are derived by dividing widths by it.
     */
    private fun getCropRatio() = cropMode.ratio.width / cropMode.ratio.height.toFloat()


    /**
     * Returns false when there is no frame, true for a handled corner or pan, and null otherwise
     * so onTouchEvent continues. ACTION_DOWN picks the target: a corner within
     * mTouchPointThreshold, the interior (4), or nothing. One-finger moves then resize or pan, and
     * two-finger moves zoom and pan.
     */
    private fun cropModeTouchListener(
        event: MotionEvent
    ): Boolean? {
        if (mCropViewRect.isEmpty) return false
        if (movingCanvas && event.pointerCount == 1) // reset crop canvas movement if one finger
            canvasWasMovedWithTwoFinger = true
        if (!canvasWasMovedWithTwoFinger) {
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
                touchingView.postValue(false)
                // Stores offset minus touch, so a later pan sets offset = touch + this value and
                // the grabbed point stays under the finger.
                canvasInitPoint = PointF(canvasOffset.x - event.x, canvasOffset.y - event.y)
                mCurrentTouchCornerIndex = getCurrentTouchIndex()

                if (mCurrentTouchCornerIndex != -1)
                    // Keeps the frame as it was before the drag; adjustCropCanvasPosition zooms in
                    // only if the frame ends smaller than this in both dimensions.
                    previousCropRect.set(mCropViewRect)

                LogUtility.log(this, "Down rectangle index -> $mCurrentTouchCornerIndex")
                val correctTouched = mCurrentTouchCornerIndex != -1
                if (!correctTouched)
                    mPreviewCropPoint = PointF(-1f, -1f)
                else {
                    if (mPreviewCropPoint.x < 0)
                        mPreviewCropPoint = PointF(touchPoint.x, touchPoint.y)
                }
                return correctTouched
            } else if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && mCurrentTouchCornerIndex != -1) {
                // An interior drag pans the image while the frame stays fixed on screen.
                if (mCurrentTouchCornerIndex == 4) {
                    canvasOffset = PointF(event.x + canvasInitPoint.x, event.y + canvasInitPoint.y)
                    mShowCropGrid = true
                    requestInvalidate()
                } else {
                    val eventPoint = touchPoint
                    // Clamps the touch to the view's x/y position plus its width/height before
                    // resizing.
                    val touchX = eventPoint.x.coerceAtLeast(x).coerceAtMost(x + width)
                    val touchY = eventPoint.y.coerceAtLeast(y).coerceAtMost(y + height)
                    mShowCropGrid = true
                    updateCropViewRect(touchX, touchY)
                    mPreviewCropPoint = PointF(touchX, touchY)
                }
                return true
            }

            // Pinch: the new zoom is the zoom at pinch start times the detector's scale factor,
            // clamped to 1..3.5. For example, initScale 2 with factor 2 gives 4, stored as 3.5.
            if (event.pointerCount == 2 && event.action == MotionEvent.ACTION_MOVE) {
                if (scaleGD.scaleFactor != 1f) {
                    previewScale = initScale * scaleGD.scaleFactor

                    previewScale = previewScale
                        .coerceAtLeast(MIN_ZOOM)
                        .coerceAtMost(MAX_ZOOM)

                }

                // The offset becomes the start offset plus the focus travel times (1 + initScale).
                // Example: with initScale 1, a focus move of 10 px right adds 20 to offset.x.
                // adjustCanvasOffset then clamps the result.
                val scaledDist = PointF(
                    (initGesturePosition.x - scaleGD.focusX) * -initScale,
                    (initGesturePosition.y - scaleGD.focusY) * -initScale
                )

                canvasOffset = PointF(scaleGD.focusX + canvasInitPoint.x, scaleGD.focusY + canvasInitPoint.y)
                canvasOffset.x += scaledDist.x
                canvasOffset.y += scaledDist.y

                LogUtility.log(this, "Distance -> $scaledDist")
                adjustCanvasOffset()
                requestInvalidate()
            }


            // ACTION_POINTER_DOWN arrives with two pointers and is not ACTION_MOVE, so the anchors
            // are captured before the first pinch move uses them; movingCanvas keeps them fixed
            // after that.
            if (event.pointerCount > 1) {
                if (!movingCanvas) {
                    canvasInitPoint = PointF(
                        canvasOffset.x - scaleGD.focusX,
                        canvasOffset.y - scaleGD.focusY
                    )
                    initGesturePosition = PointF(scaleGD.focusX, scaleGD.focusY)
                    LogUtility.log(this, "On pointer down -> $canvasInitPoint")
                }

                movingCanvas = true
            }
        }

        // Lifting the last finger refits the frame, clears the drag state and hides the grid. This
        // runs even while canvasWasMovedWithTwoFinger blocks other input.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            manageCropRect()
            mPreviewCropPoint = PointF(-1f, -1f)
            mCurrentTouchCornerIndex = -1
            mShowCropGrid = false
            canvasWasMovedWithTwoFinger = false
            requestInvalidate()
        }

        return null
    }


    /**
     * Skips when any frame edge is NaN or the frame is hidden. 0..50 is inclusive, so 51 passes
     * run. Each pass makes at most one kind of correction (shrink, fit to view, shift or rebuild),
     * so repeating lets a shift after a shrink settle. Canvas re-centring runs once afterwards.
     */
    private fun manageCropRect(){
        if (!mCropViewRect.left.isNaN() && !mCropViewRect.right.isNaN()
            && !mCropViewRect.top.isNaN() && !mCropViewRect.bottom.isNaN() && showCropRect){
            for (i in 0..50)
                adjustCropRectPosition()
            adjustCropCanvasPosition()
        }
    }

    /**
     * Rotates the corners of the zoomed image by the crop angle about its centre, then asks
     * checkIfContained for three rects. Index 0 is used as the image area, index 1 as the frame to
     * test, and index 2 holds per-edge paddings whose sign shows which edge sticks out. Nothing
     * changes when the area already contains the frame.
     */
    private fun adjustCropRectPosition() {

        val imgRectAngle = cropAngle + extraCropAngle

        // rotate the image rect corners by the current crop angle
        val imgRect = baseRect(applyScale = true)

        val rectPoints = RectUtils.getCornersFromRect(imgRect)

        val imgRectMatrix = Matrix()

        imgRectMatrix.setRotate(
            imgRectAngle,
            imgRect.centerX(),
            imgRect.centerY()
        )

        imgRectMatrix.mapPoints(rectPoints)
        val triple =
            RectUtility.checkIfContained(rectPoints, mCropViewRect, imgRectAngle, extraCropAngle)
        val rotatedRect = triple[0]
        val newRect = triple[1]
        val paddings = triple[2]

        if (!rotatedRect.contains(newRect) ) {

            LogUtility.log(this, "Need to reposition rect")

            val intersection = RectF()
            intersection.set(rotatedRect)
            // intersect overwrites the copy, so rotatedRect keeps its bounds; only the true/false
            // result chooses between fitting and rebuilding.
            if (intersection.intersect(newRect)){
                // The frame is larger than the image area in width or height: the top-left is
                // kept, and the frame is resized to its size adjusted by the paddings, using
                // getScaledDims at factor 1.
                if (rotatedRect.width() < newRect.width() ||
                    rotatedRect.height() < newRect.height()){
                    LogUtility.log(this, "Crop rect bigger than imgRect!")
                    LogUtility.log(this, "oldRectSize -> ${mCropViewRect.toShortString()} --- ${mCropViewRect.width()} x ${mCropViewRect.height()}")
                    val sizes = RectUtility.getScaledDims(mCropViewRect, Size((mCropViewRect.width() - paddings.left + paddings.right).toInt(), (mCropViewRect.height() - paddings.top + paddings.bottom).toInt()), 1f)

                    mCropViewRect.set(
                        mCropViewRect.left,
                        mCropViewRect.top,
                        mCropViewRect.left + sizes.width,
                        mCropViewRect.top + sizes.height
                    )
                    LogUtility.log(this, "CropIndents -> ${paddings.toShortString()}")
                    LogUtility.log(this, "Size -> $sizes")
                } else if (mCropViewRect.width() > width
                    || mCropViewRect.height() > height
                ){
                    LogUtility.log(this, "Crop rect bigger than ImageView!")
                    // The frame is wider or taller than the view: it is scaled to fit the view at
                    // factor 0.9, keeping its top-left.
                    val sizes = RectUtility.getScaledDims(mCropViewRect, Size(width,height), 0.9f)
                    mCropViewRect.set(
                        mCropViewRect.left,
                        mCropViewRect.top,
                        mCropViewRect.left + sizes.width,
                        mCropViewRect.top + sizes.height
                    )
                } else {

                    // A positive left or top padding shifts the frame right or down by that
                    // amount; a negative right or bottom padding shifts it left or up. Each shift
                    // keeps the size. Example: a left padding of 30 moves a frame spanning
                    // 100..500 to 130..530.
                    if (paddings.left > 0) {
                        // fix crop rect bounds x1
                        LogUtility.log(this, "Reposition Left ${paddings.left}")
                        mCropViewRect.set(
                            mCropViewRect.left + paddings.left,
                            mCropViewRect.top,
                            mCropViewRect.width() + mCropViewRect.left + paddings.left,
                            mCropViewRect.bottom
                        )
                    }
                    if (paddings.top > 0) {
                        // fix crop rect bounds y1
                        LogUtility.log(this, "Reposition Top ${paddings.top}")
                        mCropViewRect.set(
                            mCropViewRect.left,
                            mCropViewRect.top + paddings.top,
                            mCropViewRect.right,
                            mCropViewRect.height() + mCropViewRect.top + paddings.top
                        )
                    }

                    if (paddings.right < 0) {
                        // fix crop rect bounds x2
                        LogUtility.log(this, "Reposition Right ${paddings.right}")
                        mCropViewRect.set(
                            mCropViewRect.right + paddings.right - mCropViewRect.width(),
                            mCropViewRect.top,
                            mCropViewRect.right + paddings.right,
                            mCropViewRect.bottom
                        )
                    }

                    if (paddings.bottom < 0) {
                        // fix crop rect bounds y2
                        LogUtility.log(this, "Reposition Bottom ${paddings.bottom}")
                        mCropViewRect.set(
                            mCropViewRect.left,
                            mCropViewRect.bottom + paddings.bottom - mCropViewRect.height(),
                            mCropViewRect.right,
                            mCropViewRect.bottom + paddings.bottom
                        )
                    }
                }
            } else {
                LogUtility.log(this, "Not found crop intersection ${paddings.toShortString()}")
                // No overlap at all: the frame is rebuilt at the area's top-left, half the area's
                // width at the crop ratio, or half its height if that would be too tall. Example
                // with a 1000×600 area: ratio 1 gives 500×500. Ratio 0.5 gives a height of 1000,
                // which is too tall, so the frame becomes 300 tall and 150 wide.
                val alignedRatio = getCropRatio()

                var newWidth =  rotatedRect.width()/2
                var newHeight = (newWidth / alignedRatio).toFloat()
                val condition = newWidth > rotatedRect.width() || rotatedRect.height() < newHeight

                if (condition) {
                    newHeight = rotatedRect.height() / 2
                    newWidth = newHeight * alignedRatio
                }
                mCropViewRect.set(
                    rotatedRect.left,
                    rotatedRect.top,
                    rotatedRect.left + newWidth,
                    rotatedRect.top + newHeight
                )
                // postRotate gets no pivot, so the rotation is about the origin, and mapRect
                // stores the axis-aligned bounds of the rotated frame.
                val newRectMatrix = Matrix()
                newRectMatrix.apply {
                    postRotate(imgRectAngle)
                }
                newRectMatrix.mapRect(mCropViewRect)
            }
            // Storing the repositioned frame as the reference means adjustCropCanvasPosition sees
            // no shrink in both dimensions afterwards, so it does not zoom for this correction.
            previousCropRect.set(mCropViewRect)
        }
        updateGridPoints()

        requestInvalidate()
    }

    /**
     * Moves the frame to the view centre. When the frame ended smaller than previousCropRect in
     * both dimensions, it also zooms in toward a size from getScaledDims at factor 0.8.
     */
    private fun adjustCropCanvasPosition() {
        LogUtility.log(this, "-----------------")

        val hasWidthDiff = (previousCropRect.width() > mCropViewRect.width() && previousCropRect.height() > mCropViewRect.height())
        val mWidth = width
        val mHeight = height

        val scaledRect: Size = if (mCropViewRect.width() >= mWidth.toFloat() || mCropViewRect.height() >= mHeight.toFloat()) {
            LogUtility.log(this, "Crop rect > view dimens")

            RectUtility.getScaledDims(
                RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat()),
                Size(mCropViewRect.width().toInt(), mCropViewRect.height().toInt()),
                0.8f
            )
        } else RectUtility.getScaledDims(
            mCropViewRect,
            Size(width, height),
            0.8f
        )
        // The zoom step is the fitted width over the frame width. It is capped so the total stays
        // at or under MAX_ZOOM, and set to 1 if it would zoom out. Example: fitted width 800 and
        // frame 400 give 2; at previewScale 2 that makes 4, so the step becomes 3.5 / 2 = 1.75.
        var newZoom = if (!hasWidthDiff) 1f else scaledRect.width / mCropViewRect.width()
        if (previewScale * newZoom > MAX_ZOOM)
            newZoom = MAX_ZOOM / previewScale
        if (previewScale*newZoom < previewScale)
            newZoom = 1f
        LogUtility.log(this, "Should zoomIn/Out rectangle? $hasWidthDiff")
        LogUtility.log(this, "New adjust zoom -> $newZoom")
        LogUtility.log(this, "Size of scaledRect -> $scaledRect")

        LogUtility.log(this, mCropViewRect, "CropRect")
        val newOffset = PointF(canvasOffset.x, canvasOffset.y)
        // The sign makes each shift equal to the view centre minus the frame centre. For example,
        // a frame centred at x 700 in a 1080 view (integer centre 540) moves by −160. The same
        // shift goes to the canvas offset and to the frame, so the frame keeps its place on the
        // image.
        val xTranslation =
            (if (mCropViewRect.centerX() > ((mWidth) / 2).toFloat()) -1 else 1).toFloat()
        val yTranslation =
            (if (mCropViewRect.centerY() > ((mHeight) / 2).toFloat()) -1 else 1).toFloat()
        newOffset.set(
            (newOffset.x + Math.abs(mCropViewRect.centerX() - (mWidth / 2)) * xTranslation),
            newOffset.y + Math.abs(mCropViewRect.centerY() - (mHeight / 2)) * yTranslation
        )
        // The offset is multiplied by the same factor the frame is scaled by below; with newZoom 1
        // it is unchanged.
        newOffset.set(newOffset.x * newZoom, newOffset.y * newZoom)
        // prevOffset keeps the old PointF while canvasOffset becomes the new one, so the
        // animations below write into the new object starting from the old coordinates.
        val prevOffset = canvasOffset
        canvasOffset = newOffset
        mCropViewRect.offset(
            (Math.abs((mCropViewRect.centerX() - (mWidth / 2))) * xTranslation),
            Math.abs((mCropViewRect.centerY() - (mHeight / 2))) * yTranslation
        )

        // Scaling about the frame's own centre, which is now the view centre, keeps the frame
        // centred while it grows by newZoom.
        if (hasWidthDiff) {
            val zoomRectMatrix = Matrix()
            zoomRectMatrix.apply {
                setScale(
                    newZoom,
                    newZoom,
                    mCropViewRect.centerX(),
                    mCropViewRect.centerY()
                )
            }
            zoomRectMatrix.mapRect(mCropViewRect)
        }
        LogUtility.log(this, mCropViewRect, "CropRect")

        // The target zoom is previewScale × newZoom, capped at MAX_ZOOM. Zoom and both offset
        // coordinates animate over CANVAS_ANIM_LONG, while the frame already sits in its final
        // place.
        val maxScale =
            (if (previewScale * newZoom < MAX_ZOOM) previewScale * (newZoom) else MAX_ZOOM)

        CanvasUtility.animateCoords(previewScale, maxScale, CANVAS_ANIM_LONG) { x ->
            previewScale = x
            requestInvalidate()
        }

        CanvasUtility.animateCoords(prevOffset.x,newOffset.x, CANVAS_ANIM_LONG) { x ->
            canvasOffset.x = x
            requestInvalidate()
        }
        CanvasUtility.animateCoords(prevOffset.y,newOffset.y, CANVAS_ANIM_LONG) { x ->
            canvasOffset.y = x
            requestInvalidate()
        }

        updateGridPoints()
    }

    /**
     * Builds the largest frame at the crop ratio that fits the unzoomed image and centres it on
     * the spare axis. mCropWidth first holds a height (width ÷ ratio); if that is taller than the
     * image, the height is fixed and the width derived instead. On a 1080 square, ratio 1 gives
     * the full square, while ratio 0.5 gives 2160, too tall, so the frame is 540 wide at an x
     * offset of 270. Offsets are truncated to whole pixels.
     */
    private fun setupCropBounds() {

        val scaledWidth = baseRect().width() / previewScale
        val scaledHeight = baseRect().height() / previewScale

        val aspectRatio = getCropRatio()

        val initPos = if (mCropViewRect.width() == 0f && mCropViewRect.height() == 0f) {
            baseInitPosition()
        } else {
            baseInitPosition()
        }

        var mCropWidth: Float = (scaledWidth / aspectRatio).toInt().toFloat()
        if (mCropWidth > scaledHeight) {
            mCropWidth = (scaledHeight * aspectRatio).toInt().toFloat()
            mCropViewRect.set(
                initPos.x + ((scaledWidth - mCropWidth) / 2).toInt(),
                initPos.y,
                initPos.x + mCropWidth + ((scaledWidth - mCropWidth) / 2).toInt(),
                initPos.y + scaledHeight
            )
        } else {
            mCropViewRect.set(
                initPos.x,
                initPos.y + ((scaledHeight - mCropWidth) / 2).toInt(),
                initPos.x + scaledWidth,
                initPos.y + mCropWidth + ((scaledHeight - mCropWidth) / 2).toInt()
            )
        }

        LogUtility.log(this, mCropViewRect.toShortString())
        LogUtility.log(this, "Aspect ratio -> $aspectRatio")
    }


    /**
     * Refreshes the corner and centre arrays used for hit testing and drops the cached guide lines
     * so they follow the new frame.
     */
    private fun updateGridPoints() {

        mCropGridCorners =
            RectUtils.getCornersFromRect(mCropViewRect)
        mCropGridCenter =
            RectUtils.getCenterFromRect(mCropViewRect)
        mGridPoints = null
        requestInvalidate()
    }

    /**
     * Checks the four corner pairs and returns the nearest one within mTouchPointThreshold (70 px)
     * as 0 to 3. If no corner is near but the touch is inside the frame, it returns 4; otherwise
     * −1. A touch 50 px from one corner and 30 px from another picks the second.
     */
    private fun getCurrentTouchIndex(): Int {
        var closestPointIndex =
            -1
        var closestPointDistance = mTouchPointThreshold
        var i = 0
        while (i < 8) {
            val distanceToCurrent = sqrt(
                (touchPoint.x - mCropGridCorners[i]).toDouble().pow(2.0) + (touchPoint.y - mCropGridCorners[i + 1]).toDouble()
                    .pow(2.0)
            )
            if (distanceToCurrent < closestPointDistance) {
                closestPointDistance = distanceToCurrent
                closestPointIndex = i / 2
            }
            i += 2
        }
        return if (closestPointIndex < 0 && mCropViewRect.contains(
                touchPoint.x,
                touchPoint.y
            )
        ) {
            4
        } else closestPointIndex
    }

    /**
     * Moves the dragged corner to the touch while the opposite corner stays put; the other edge is
     * derived from the width and the crop ratio. Index 0 moves left and top, 1 right and top, 2
     * right and bottom, 3 left and bottom; index 4 only redraws.
     */
    private fun updateCropViewRect(touchX: Float, touchY: Float) {
        mTempRect.set(mCropViewRect)
        when (mCurrentTouchCornerIndex) {
            0 -> mTempRect.set(
                touchX, mCropViewRect.bottom - (mCropViewRect.right - touchX) / getCropRatio(), mCropViewRect.right,
                mCropViewRect.bottom
            )
            1 -> mTempRect.set(
                mCropViewRect.left, mCropViewRect.bottom - (touchX - mCropViewRect.left) / getCropRatio(), touchX,
                mCropViewRect.bottom
            )
            2 -> mTempRect.set(
                mCropViewRect.left, mCropViewRect.top, touchX,
                mCropViewRect.top + (touchX - mCropViewRect.left) / getCropRatio()
            )
            3 -> mTempRect.set(
                touchX, mCropViewRect.top, mCropViewRect.right,
                mCropViewRect.top + (mCropViewRect.right - touchX) / getCropRatio()
            )
            4 -> {
                if (invalidateView)
                    postInvalidate()
                return
            }
        }
        // The candidate is applied only if its height lies within mCropRectMinSize..view height
        // and either its width is within range or width/height equals the ratio exactly. Width and
        // height are therefore changed together or not at all. Example at ratio 1: a 400 frame
        // dragged 80 px inward becomes 320×320, but 300 px inward would give 100×100, below 120,
        // so nothing changes.
        var changeWidth =
            mTempRect.width() >= mCropRectMinSize && mTempRect.width() <= width || mTempRect.width() / mTempRect.height() == getCropRatio()
        val changeHeight =
            changeWidth && mTempRect.height() >= mCropRectMinSize && mTempRect.height() <= height

        if (changeWidth && !changeHeight)
            changeWidth = false

        LogUtility.log(this, "ChangedWidth -> $changeWidth")
        LogUtility.log(this, "ChangedHeight -> $changeHeight")

        mCropViewRect.set(
            if (changeWidth) mTempRect.left else mCropViewRect.left,
            if (changeHeight) mTempRect.top else mCropViewRect.top,
            if (changeWidth) mTempRect.right else mCropViewRect.right,
            if (changeHeight) mTempRect.bottom else mCropViewRect.bottom
        )
        if (changeHeight || changeWidth) {
            updateGridPoints()
            if (invalidateView)
                postInvalidate()
        }
    }

    /**
     * Draws in screen space after the rotation is undone: the optional guide lines, the frame
     * outline, a CLEAR fill of everything outside the frame, then the corner brackets unless the
     * mode is RESET.
     */
    private fun drawCropGrid(canvas: Canvas) {
        if (!showCropRect)
            return
        if (mShowCropGrid) {
            if (mGridPoints == null && !mCropViewRect.isEmpty) {
                // Two rows and two columns need 16 floats, four per line; the lines sit at 1/3 and
                // 2/3 of the height and the width.
                val gridPoints =
                    FloatArray(mCropGridRowCount * 4 + mCropGridColumnCount * 4)
                var index = 0
                var i = 0
                while (i < mCropGridRowCount) {
                    gridPoints[index++] = mCropViewRect.left
                    gridPoints[index++] =
                        mCropViewRect.height() * ((i + 1.0f) / (mCropGridRowCount + 1)) + mCropViewRect.top
                    gridPoints[index++] = mCropViewRect.right
                    gridPoints[index++] =
                        mCropViewRect.height() * ((i + 1.0f) / (mCropGridRowCount + 1)) + mCropViewRect.top
                    i++
                }
                i = 0
                while (i < mCropGridColumnCount) {
                    gridPoints[index++] =
                        mCropViewRect.width() * ((i + 1.0f) / (mCropGridColumnCount + 1)) + mCropViewRect.left
                    gridPoints[index++] = mCropViewRect.top
                    gridPoints[index++] =
                        mCropViewRect.width() * ((i + 1.0f) / (mCropGridColumnCount + 1)) + mCropViewRect.left
                    gridPoints[index++] = mCropViewRect.bottom
                    i++
                }
                mGridPoints = gridPoints
            }
            if (mGridPoints != null) {
                canvas.drawLines(mGridPoints!!, mCropGridPaint)
            }
        }

        canvas.drawRect(
            mCropViewRect, mCropFramePaint)

        cropRectFramePath.reset()
        cropRectFramePath.addRect(mCropViewRect, Path.Direction.CW)
        cropRectOuterPath.reset()
        // The outer path covers the whole view and the frame is added to it. With EVEN_ODD fill
        // the frame area is enclosed twice and stays unfilled, so only the outside is cleared.
        cropRectOuterPath.apply {
            moveTo(0f, 0f)
            lineTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0f)
            fillType = Path.FillType.EVEN_ODD
        }

        cropRectOuterPath.addPath(cropRectFramePath)
        canvas.drawPath(cropRectOuterPath, cropRectOuterPaint)

        if (cropMode != CropModel.RESET) {
            // The first clip removes the frame shrunk 40 px horizontally and grown vertically,
            // cutting out a middle vertical band. The second clip cuts out a middle horizontal
            // band. Only 40 px arms at each corner of the thick outline remain.
            canvas.save()
            mTempRect.set(mCropViewRect)
            mTempRect.inset(
                mCropRectCornerTouchAreaLineLength.toFloat(),
                -mCropRectCornerTouchAreaLineLength.toFloat()
            )
            canvas.clipRect(mTempRect, Region.Op.DIFFERENCE)
            mTempRect.set(mCropViewRect)
            mTempRect.inset(
                -mCropRectCornerTouchAreaLineLength.toFloat(),
                mCropRectCornerTouchAreaLineLength.toFloat()
            )
            canvas.clipRect(mTempRect, Region.Op.DIFFERENCE)
            canvas.drawRect(mCropViewRect, mCropFrameCornersPaint)
            canvas.restore()
        }
    }

    /**
     * Passing false suppresses requestInvalidate and the corner-drag redraws until true is passed;
     * turning it back on does not itself redraw.
     */
    fun shouldInvalidate(b: Boolean) {
        this.invalidateView = b
    }

    /**
     * null leaves all three colours unchanged.
     */
    fun setCropRectangleColor(color: Int?) {
        color?.let {
            LogUtility.log(this, "Using color for grid -> $color")
            val colorWithAlpha = UiUtility.getColorWithAlpha(it, 200)
            mCropGridPaint.color = colorWithAlpha
            mCropFramePaint.color = colorWithAlpha
            mCropFrameCornersPaint.color = colorWithAlpha
        }
    }

    /**
     * Returns true in every case, so each crop branch in onDraw, onTouchEvent, changeCropMode and
     * finalizeDrafts is taken.
     */
    private fun isCropping(): Boolean {
        val crop = true
        crop
            .run {
                return true
            }
    }

    fun wasCropping(): Boolean {
        return true
    }

    /**
     * CANVAS_ANIM_LONG uses Long arithmetic left to right: 300 × 4 = 1200, then / 3 = 400.
     */
    companion object {
        /**
         * MIN_ZOOM and MAX_ZOOM bound previewScale; MIN_ZOOM is also the floor for the blender fit
         * scale.
         */
        const val MAX_ZOOM = 3.5f
        const val MIN_ZOOM = 1f
        const val BLEMISH_RADIUS_MULT = 1.7f
        const val GLASS_PREVIEW_WIDTH = 200
        const val ERASE_PREVIEW_BORDER_STROKE = 10

        const val CANVAS_ANIM = 300L
        const val CANVAS_ANIM_LONG = CANVAS_ANIM * 4/3

        const val CORNERS_RADIUS = 25f
    }

    /**
     * Comes last, so it runs after every property initializer above. It must fill the lateinit
     * fields before any size, draw or touch callback uses them. renderingDims starts at (0,0), so
     * geometry stays at zero until a bitmap is loaded.
     */
    init {
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.let { it.isFilterBitmap = true }
        bgMatrix = Matrix()
        renderingDims = Size(0, 0)
        overlays = arrayListOf()
        // The detector calls back into this view for both plain and double-tap gestures.
        gDetector = GestureDetectorCompat(ctx, this)
        gDetector.setOnDoubleTapListener(this)
        touchPointF = PointF()
        initGesturePosition = PointF()
        mCropViewRect = RectF()
    }
}
