/*
 * Lets the user put a colored border around a sticker bitmap and previews the result.
 * `borderColor`, `baseBitmap` and the seekbar's progress together feed `buildBitmap`, which every
 * preview refresh and `getFinalBitmap` call. A color comes either from a preset swatch or from a
 * picker dialog, and either way `changeBorderColor` stores it and redraws the preview. `setBitmap`
 * must run before any color tap, seekbar release or `getFinalBitmap` call, because `buildBitmap`
 * reads the lateinit `baseBitmap`. `initView` wires the listeners and is expected to be called
 * once after inflation.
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
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapStretcherToDims
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility
import com.dalberia.whatsticker.databinding.DecorateBorderStickerViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import kotlin.collections.mutableMapOf

class OutlineStickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: DecorateBorderStickerViewBinding =
        DecorateBorderStickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as white, so a border drawn before any color is chosen is white.
     */
    var borderColor: Int = Color.WHITE

    /**
     * Reading this before `setBitmap` assigns it throws `UninitializedPropertyAccessException`,
     * which is why every rebuild path depends on `setBitmap` having run.
     */
    lateinit var baseBitmap: Bitmap

    /**
     * `isAnimated` only chooses the "animated" or "static" analytics label; it does not change how
     * the border is drawn.
     */
    fun initView(isAnimated: Boolean) {

        binding.decorateBorderStickerColorInclude.colorsButtonLayoutPickColorView.clickWithHaptic {

            AnalyticsUtils.sendEventParams(
                "ce_border_color_picker_tap_from_edit_image",
                mutableMapOf<String, String>().apply {
                    put("cp_sticker_type", if (isAnimated) "animated" else "static")
                }
            )

            // The color only takes effect when the positive button is pressed; cancelling leaves
            // `borderColor` and the preview unchanged.
            ColorPickerDialog.Builder(context)
                .setTitle(context.getString(R.string.choose_color))
                .setPositiveButton(
                    context.getString(R.string.confirm),
                    ColorEnvelopeListener { envelope, fromUser ->

                        changeBorderColor(envelope.color)

                        AnalyticsUtils.sendEventParams(
                            "ce_border_color_tap_from_edit_image",
                            mutableMapOf<String, String>().apply {
                                put("cp_sticker_type", if (isAnimated) "animated" else "static")
                                put(
                                    "cp_border_color", String.format(
                                        "#%06X",
                                        0xFFFFFF and envelope.color
                                    )
                                )
                            }
                        )
                    }
                )
                .setNegativeButton(
                    context.getString(R.string.cancel)
                ) { dialogInterface, i ->
                    dialogInterface.cancel()
                }
                .attachAlphaSlideBar(false)
                .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                .show().apply {
                    // The dialog's buttons are restyled after `show()`, because an AlertDialog's
                    // buttons are looked up from the dialog that is already displayed.
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this@OutlineStickerView.context.getColor( R.color.accent_dark))
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this@OutlineStickerView.context.getColor( R.color.close_color))
                }
        }

        // Every child except the picker button is treated as a preset swatch whose color is read
        // from its background tint.
        binding.decorateBorderStickerColorInclude.colorsButtonLayoutParentLayout.children.forEach {
            if (it.id != binding.decorateBorderStickerColorInclude.colorsButtonLayoutPickColorView.id) {
                it.clickWithHaptic {
                    AnalyticsUtils.sendEventParams(
                        "ce_border_color_tap_from_edit_image",
                        mutableMapOf<String, String>().apply {
                            put("cp_sticker_type", if (isAnimated) "animated" else "static")
                            put(
                                "cp_border_color", String.format(
                                    "#%06X",
                                    0xFFFFFF and (it.backgroundTintList?.defaultColor ?: Color.RED)
                                )
                            )
                        }
                    )
                    changeBorderColor(it.backgroundTintList?.defaultColor ?: Color.RED)
                }
            }
        }

        binding.decorateBorderStickerViewSeekbarView.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The preview is rebuilt only when the finger lifts, not on every progress change, so
            // the border is redrawn once per drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.decorateBorderStickerPreviewImageView.setImageBitmap(buildBitmap())
            }
        })
    }

    private fun changeBorderColor(color: Int) {
        borderColor = color
        binding.decorateBorderStickerPreviewImageView.setImageBitmap(buildBitmap())
    }

    fun setBitmap(bitmap: Bitmap) {
        baseBitmap = bitmap
        binding.decorateBorderStickerPreviewImageView.setImageBitmap(buildBitmap())
    }

    /**
     * Builds a fresh bordered bitmap from the current state and stretches it to `width`.
     */
    fun getFinalBitmap(width: Int): Bitmap {
        return BitmapStretcherToDims.stretch(buildBitmap(), width)
    }

    private fun buildBitmap(): Bitmap {
        // The seekbar progress is scaled by 1.5 before being passed as the border amount, so
        // progress 10 gives 15f.
        val progress = 1.5F * binding.decorateBorderStickerViewSeekbarView.progress
        return BitmapUtility.addBorder(
            baseBitmap,
            progress,
            borderColor
        )
    }
}
