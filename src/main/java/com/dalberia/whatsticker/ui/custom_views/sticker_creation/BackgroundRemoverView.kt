/*
 * Hosts one EraseView, which each initView call rebuilds, and forwards mode, thickness,
 * magic-result and undo or confirm calls to it. Before the first initView those calls do nothing
 * and the getters fall back to defaults. It also shows a thickness preview, a magnified preview
 * that slides away from the finger, and a looping scan animation while a magic result loads.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.sticker_creation.EraseOperation
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.databinding.BackgroundRemoverViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class BackgroundRemoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Set while the magnified preview slides, so further touches update its image without starting
     * a competing animation.
     */
    private var animatingGlassView = false
    private val tag = "BackgroundRemoverView"

    var binding: BackgroundRemoverViewBinding =
        BackgroundRemoverViewBinding.inflate(
            LayoutInflater.from(getContext()), this,true
        )


    fun initView(
        bitmap: Bitmap,
        screenDimens: Size,
        paths: List<EraseOperation>,
        magicBorderResult: Pair<Bitmap, Int>?
    ) {
        binding.imageView6.setImageBitmap(bitmap)
        animateMagicLoading(false)
        // Clearing first keeps the new EraseView as the only child, which getEraseView reads at
        // index 0.
        binding.backgroundRemoverEraseViewLayout.removeAllViews()
        val view = EraseView(
            context,
            bitmap
        )
        binding.backgroundRemoverEraseViewLayout.addView(view)
        // The scaled size bounds both the EraseView and this view's height, while this view keeps
        // the full screen width.
        val dims = BitmapResizer.getScaledDims(bitmap, screenDimens)
        // Sizing happens after addView because the child only has layoutParams once it is added to
        // its parent.
        view.layoutParams.width = dims.width
        view.layoutParams.height = dims.height
        view.setShowGlassCallback {
            showGlassLayout(it)
        }
        // The magic result is applied before the saved paths are passed in.
        magicBorderResult?.let { view.setMagicBitmap(it.first, it.second) }
        view.initWithPaths(paths)
        // This view's layoutParams are read and written here and in animateMagicLoading, so the
        // view must already sit in a parent layout.
        layoutParams.width = screenDimens.width
        layoutParams.height = dims.height
        context?.let {
            binding.backgroundRemoverEraseViewLayout.foreground =
                ContextCompat.getDrawable(context, R.drawable.add_text_border_border)
            binding.backgroundRemoverEraseViewLayout.background =
                ContextCompat.getDrawable(context, R.drawable.add_text_border_border)
            // The border drawable also serves as the background, so clipToOutline clips the erase
            // view to that drawable's outline.
            binding.backgroundRemoverEraseViewLayout.clipToOutline = true
            binding.backgroundRemoverEraseViewLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

     fun animateMagicLoading(showing: Boolean) {
         if (showing){
             binding.backgroundRemoverMagicLoadingView.alpha = 1F
             // Moves the loading view down to 20 px short of this view's height and back again.
             // With a height of 1000 it travels 980 px, taking 850 ms each way, until it is
             // cancelled.
             val anim = TranslateAnimation(
                 0f,
                 0f,
                 0f,
                 layoutParams.height.toFloat() - 20
             )
             anim.duration = 850
             anim.repeatMode = Animation.REVERSE
             anim.repeatCount = Animation.INFINITE
             binding.backgroundRemoverMagicLoadingView.startAnimation(
                 anim
             )
         }
         else {
             binding.backgroundRemoverMagicLoadingView.alpha = 0F
             binding.backgroundRemoverMagicLoadingView.animation?.cancel()
         }
    }

    fun setMagicResult(bitmap: Bitmap, border: Int) {
        getEraseView()?.setMagicBitmap(
            bitmap,
            border
        )
    }

    fun setEraseViewMode(mode: BackgroundRemoverMode) {
        getEraseView()?.setCurrentMode(
            mode
        )
    }

    /**
     * The cast assumes the only child is the EraseView added by initView.
     */
    private fun getEraseView() : EraseView? {
        return if (binding.backgroundRemoverEraseViewLayout.childCount == 0) null
        else binding.backgroundRemoverEraseViewLayout.getChildAt(0) as EraseView
    }

    /**
     * first is the paint width and second decides whether the size preview shows; a width of 30
     * gives a 40 by 40 preview.
     */
    fun setEraseThickness(it: Pair<Int, Boolean>) {
        showThicknessChangeUi(it.first + 10, it.second)
        getEraseView()?.setPaintWidth(it.first)
    }

    private fun showThicknessChangeUi(progress: Int, shouldShow: Boolean) {
        binding.backgroundRemoverFreeHandThicknessLayout.visibility = if(shouldShow) View.VISIBLE else View.GONE
        // Assigning new LinearLayout params is what applies the new preview size.
        binding.backgroundRemoverFreeHandThicknessView.layoutParams =
            LinearLayout.LayoutParams(progress, progress)
        binding.backgroundRemoverFreeHandThicknessView.invalidate()
        binding.backgroundRemoverFreeHandThicknessLayout.invalidate()
    }

     fun getEraseDisplayableProgress() : Int {
        // 50 is returned until an EraseView exists.
        return getEraseView()?.getPaintWidth() ?: 50
    }

    /**
     * Called by the EraseView with whether its magnified preview should show.
     */
    private fun showGlassLayout(show: Boolean) {
        if (show) {
            getEraseView()?.getBitmapForGlassLayout()?.let {bitmap ->
                if (bitmap.first == null) {
                    binding.backgroundRemoverFreeHandPreviewView.visibility = View.GONE
                    return@let
                }
                binding.backgroundRemoverFreeHandPreviewView.setImageBitmap(bitmap.first)
                binding.backgroundRemoverFreeHandPreviewView.visibility = VISIBLE
                // The pair's second value is compared with half the screen width. With a 1080 px
                // screen, a 300 px preview and a value of 200, the preview moves to x 780; at 540
                // or more it moves to x 0.
                if (!animatingGlassView){
                    animatingGlassView = true
                    // Move the preview to the screen side opposite the touch position
                    binding.backgroundRemoverFreeHandPreviewView.animate()
                        .x(
                            if (bitmap.second < UiUtility.getScreenDimens(context).width / 2)
                         UiUtility.getScreenDimens(context).width -
                                    binding.backgroundRemoverFreeHandPreviewView.layoutParams.width.toFloat() else 0f)
                        .withEndAction {
                            animatingGlassView = false
                        }
                        .setDuration(450)
                        .start()
                }
            }
        }
        else binding.backgroundRemoverFreeHandPreviewView.visibility = View.GONE
    }

    fun restorePreviousState() {
        getEraseView()?.restorePreviousState()
    }

    fun selectFullImage() {
        getEraseView()?.selectFullImage()
    }

    fun backOnErase() {
        getEraseView()?.discardOperations()
    }

    fun doneErase() {
        getEraseView()?.confirmOperations()
    }

    /**
     * Returns null when initView has not run yet.
     */
    fun finalizeAndNextScreen(): Bitmap? {
        return getEraseView()?.getFinalBitmap()
    }

    fun getErasePaths(): List<EraseOperation> {
        return getEraseView()?.getSavedPaths() ?: emptyList()
    }

    /**
     * Passes the paths to the current EraseView without rebuilding it or changing any sizes.
     */
    fun initEraseViewWithPaths(erasePaths: List<EraseOperation>) {
        getEraseView()?.initWithPaths(
            erasePaths
        )
    }
}
