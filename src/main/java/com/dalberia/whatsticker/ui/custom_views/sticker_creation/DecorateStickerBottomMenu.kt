/*
 * Bottom menu for the sticker decorating step that adds a colored outline to a sticker bitmap and
 * sends each rebuilt result to DecorateStickerViewModel. The host calls initView to bind the view
 * model and step navigation, initOutlineView to wire the color swatches, picker dialog, width
 * seekbar and restore button, and setBitmap to supply the source image. Each control changes
 * borderColor or the seekbar progress and then calls buildBitmap, which draws the border around
 * baseBitmap. The color, the width and the source bitmap are therefore the shared state.
 * getFinalBitmap returns the same bordered bitmap stretched to a requested width.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapStretcherToDims
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel
import com.dalberia.whatsticker.databinding.DecorateStickerBottomMenuBinding
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class DecorateStickerBottomMenu(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout at construction, so child views exist before any init
     * method runs. The binding's viewmodel stays null until initView, and every viewmodel call
     * below uses ?., so those calls are skipped until then.
     */
    val binding =
        DecorateStickerBottomMenuBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Source image the border is drawn around. It is lateinit, so buildBitmap, and with it any
     * color change, seekbar release, restore or getFinalBitmap, throws
     * UninitializedPropertyAccessException if setBitmap has not run first.
     */
    lateinit var baseBitmap: Bitmap

    /**
     * Current outline color read by buildBitmap. It starts as white and changes only through
     * changeBorderColor.
     */
    var borderColor = Color.WHITE

    /**
     * The defaults place this menu at step 3 of 4. The back and next lambdas are wrapped and
     * forwarded to the progress view.
     */
    fun initView(
        decorateViewModel: DecorateStickerViewModel,
        viewLifecycleOwner: LifecycleOwner?,
        currentStep: Int = 3,
        totStep: Int = 4,
        onBack: () -> Unit,
        onNext: () -> Unit
    ) {
        binding.apply {
            viewmodel = decorateViewModel
            lifecycleOwner = viewLifecycleOwner
            decorateStickerBottomCurrentProgressView.init(
                currentStep, totStep,
                onBack = {
                    onBack()
                },
                onNext = {
                    onNext()
                }
            )
        }
    }

    fun enableCurrentStepView(enabled: Boolean) {
        binding.decorateStickerBottomCurrentProgressView.enabled(enabled)
    }

    /**
     * In this method isAnimated only selects the sticker type label sent with analytics events.
     */
    fun initOutlineView(isAnimated: Boolean) {
        binding.decorateBorderStickerColorInclude.colorsButtonLayoutPickColorView.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_border_color_picker_tap_from_edit_image", mutableMapOf<String, Any>().apply {
                put("cp_sticker_type", if (isAnimated) "animated" else "static")
            })
            ColorPickerDialog.Builder(context)
                .setTitle(context.getString(R.string.choose_color))
                .setPositiveButton(
                    context.getString(R.string.confirm),
                    ColorEnvelopeListener { envelope, _ ->
                        changeBorderColor(envelope.color)
                        AnalyticsUtils.sendEventParams("ce_border_color_tap_from_edit_image", mutableMapOf<String, Any>().apply {
                            put("cp_sticker_type", if (isAnimated) "animated" else "static")
                            // Masking with 0xFFFFFF drops the alpha byte before formatting, so
                            // opaque white 0xFFFFFFFF is logged as #FFFFFF.
                            put("cp_border_color", String.format("#%06X", 0xFFFFFF and envelope.color))
                        })
                    }
                )
                .setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                .attachAlphaSlideBar(false)
                .setBottomSpace(12)
                .show().apply {
                    // show() returns the created dialog. AlertDialog buttons exist only after the
                    // dialog is shown, so recoloring them must follow show().
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this@DecorateStickerBottomMenu.context.getColor(R.color.accent_dark))
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this@DecorateStickerBottomMenu.context.getColor(R.color.close_color))
                }
        }

        // Every other child of the swatch row is treated as a preset color, and its background
        // tint is the color it applies.
        binding.decorateBorderStickerColorInclude.colorsButtonLayoutParentLayout.children.forEach {
            if (it.id != binding.decorateBorderStickerColorInclude.colorsButtonLayoutPickColorView.id) {
                it.clickWithHaptic {
                    // A swatch with no tint list falls back to red. A swatch tinted with the
                    // transparent color is ignored, so it neither changes the border nor logs an
                    // event.
                    val backgroundTintColor = it.backgroundTintList?.defaultColor ?: Color.RED
                    if (backgroundTintColor != context.getColor(R.color.transparent)) {
                        changeBorderColor(backgroundTintColor)

                        AnalyticsUtils.sendEventParams("ce_border_color_tap_from_edit_image", mutableMapOf<String, Any>().apply {
                            put("cp_sticker_type", if (isAnimated) "animated" else "static")
                            put("cp_border_color", String.format("#%06X", 0xFFFFFF and backgroundTintColor))
                        })
                    }
                }
            }
        }
        // Marks the addColorWhiteView color as selected at setup; borderColor itself is not
        // changed here.
        binding.decorateBorderStickerColorInclude.setSelectedColor(context.getColor(R.color.addColorWhiteView))

        binding.decorateBorderStickerViewSeekbarView.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The border is rebuilt only when the finger lifts, because onProgressChanged is
            // empty. A progress of 0 tells the view model that the animated sticker has no border.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                binding.viewmodel?.setBorderBitmap(buildBitmap())
                binding.viewmodel?.animatedStickerHasBorder(binding.decorateBorderStickerViewSeekbarView.progress != 0)

                UiUtility.performHapticFeedback(this@DecorateStickerBottomMenu)
            }

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {}

            override fun onStartTrackingTouch(p0: SeekBar?) {}
        })

        binding.decorateBorderStickerViewRestoreBorder.clickWithHaptic {
            AnalyticsUtils.sendEventParams("ce_undo_border_tap_from_edit_image", mutableMapOf<String, Any>().apply {
                put("cp_sticker_type", if (isAnimated) "animated" else "static")
            })
            // Restore sets the width to zero and reports no border. borderColor is kept, so
            // raising the width again reuses the last color.
            binding.decorateBorderStickerViewSeekbarView.progress  = 0
            binding.viewmodel?.setBorderBitmap(buildBitmap())
            binding.viewmodel?.animatedStickerHasBorder(false)
        }
    }

    /**
     * Stores the color, rebuilds the preview at the current width and moves the selection marker.
     */
    private fun changeBorderColor(color: Int) {
        borderColor = color

        binding.viewmodel?.setBorderBitmap(buildBitmap())

        binding.decorateBorderStickerColorInclude.setSelectedColor(color)
    }


    fun setBitmap(bitmap: Bitmap) {
        baseBitmap = bitmap

        // A zero width is raised to 5, so each new source bitmap, including one set after a
        // restore, gets a visible outline drawn at 5f.
        if (binding.decorateBorderStickerViewSeekbarView.progress == 0) {
            binding.decorateBorderStickerViewSeekbarView.progress = 5
        }

        binding.viewmodel?.setBorderBitmap(buildBitmap())
    }

    fun getFinalBitmap(width: Int): Bitmap {
        // Builds the bordered bitmap from the current state and passes it with the target width to
        // BitmapStretcherToDims.stretch.
        return BitmapStretcherToDims.stretch(buildBitmap(), width)
    }

    /**
     * Seekbar progress is used directly as the border width, so progress 12 gives 12f. Each call
     * builds a new bitmap.
     */
    private fun buildBitmap(): Bitmap {
        return BitmapUtility.addBorder(
            baseBitmap,
            binding.decorateBorderStickerViewSeekbarView.progress * 1f,
            borderColor,
            forStickerBorder = true
        )
    }
}
