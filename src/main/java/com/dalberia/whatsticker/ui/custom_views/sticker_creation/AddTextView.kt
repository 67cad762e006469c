/*
 * A ConstraintLayout that lets the user type sticker text, restyle it and render it to a bitmap.
 * initView must run first: it loads the default font, resets text, colour and border, and wires
 * every button. The fields selectedFont, currentBorder and the colour include's selectedColor hold
 * the styling state, which the click handlers, setSelectedFont, renderCurrentBorder and
 * changeTextColor read and overwrite. getTextBitmap freezes the current soft line wrapping into
 * explicit line breaks, re-lays out the input and draws it. showingKeyboard moves the colour row
 * so it stays above the soft keyboard.
 */
package com.dalberia.whatsticker.ui.custom_views.sticker_creation

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentManager
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.AnalyticsUtils.Companion.sendEventParams
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapCropper
import com.dalberia.whatsticker.databinding.DecorateAddTextViewBinding
import com.dalberia.whatsticker.ui.dialog.sticker_creation.FontsModal
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class AddTextView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Stays null until initView or setSelectedFont runs. The four style buttons all reuse this one
     * typeface and differ only in the Typeface style constant they pass.
     */
    private var selectedFont: Typeface? = null
    /**
     * Inflated with attachToParent true in the field initializer, so the layout's views are
     * children of this view and are ready before initView runs.
     */
    var binding: DecorateAddTextViewBinding =
        DecorateAddTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declaration order is the tap cycle of the border button: NONE, LIGHT_STROKE, HARD_STROKE,
     * BLACK_BG, BORDER, WHITE_BG, then back to NONE. Reordering the entries changes that cycle.
     */
    enum class AddTextTextBorder {
        NONE, LIGHT_STROKE, HARD_STROKE, BLACK_BG, BORDER, WHITE_BG
    }

    private var currentBorder: AddTextTextBorder = AddTextTextBorder.NONE
    /**
     * Scratch list of the visual lines, refilled by each getTextBitmap call.
     */
    private val textLines = ArrayList<String>()
    /**
     * Set to true while getTextBitmap writes the joined lines back into the input, and reset right
     * after.
     */
    private var formattingText = false

    /**
     * Registers every click handler and restores defaults: empty text, Impact in the normal style,
     * black text and no border. onBack and onDone are only invoked from the top bar buttons.
     */
    fun initView(
        fragmentManager: FragmentManager,
        animatedSticker: Boolean,
        onBack: () -> Unit,
        onDone: () -> Unit
    ) {
        // Typeface.createFromAsset throws if this asset is missing, so the default font file must
        // ship under assets/fonts.
        selectedFont = Typeface.createFromAsset(context.assets, "fonts/Impact.ttf")

        binding.decorateAddTextInputTextView.setText("")

        requestFocusForTextInput()

        // Each style button applies selectedFont with its own style, highlights itself through
        // deselectViews and reports the sticker type and a font name to analytics.
        clickWithHaptic(binding.decorateAddTextNormalTextView) {
            binding.decorateAddTextInputTextView.setTypeface(selectedFont, Typeface.NORMAL)
            deselectViews(binding.decorateAddTextNormalTextView.id)
            sendEventParams(
                "ce_font_selected_from_picker_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                    Pair("cp_font_name", "HiraMinProN-W3")
                )
            )
        }
        clickWithHaptic(binding.decorateAddTextItalicTextView) {
            binding.decorateAddTextInputTextView.setTypeface(selectedFont, Typeface.ITALIC)
            deselectViews(binding.decorateAddTextItalicTextView.id)
            sendEventParams(
                "ce_font_selected_from_picker_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                    Pair("cp_font_name", "SnellRoundhand-Bold")
                )
            )
        }
        clickWithHaptic(binding.decorateAddTextBoldItalicTextView) {
            binding.decorateAddTextInputTextView.setTypeface(selectedFont, Typeface.BOLD_ITALIC)
            deselectViews(binding.decorateAddTextBoldItalicTextView.id)

            sendEventParams(
                "ce_font_selected_from_picker_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                    Pair("cp_font_name", "Sniglet-Regular")
                )
            )

        }
        clickWithHaptic(binding.decorateAddTextBoldTextView) {
            binding.decorateAddTextInputTextView.setTypeface(selectedFont, Typeface.BOLD)
            deselectViews(binding.decorateAddTextBoldTextView.id)
            sendEventParams(
                "ce_font_selected_from_picker_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                    Pair("cp_font_name", "Geeza Pro Bold")
                )
            )
        }

        // Shows the fonts modal under the tag fonts_modal. No font is applied here.
        clickWithHaptic(binding.decorateAddTextFontsView) {
            FontsModal.newInstance()
                .show(fragmentManager, "fonts_modal")
        }

        clickWithHaptic(binding.decorateAddTextBorderView) {
            // Advances to the next enum entry and wraps around. From WHITE_BG (index 5), nextIndex
            // is 6, which is greater than 5, so the cycle returns to index 0, NONE. From NONE it
            // moves to index 1, LIGHT_STROKE.
            val borders = AddTextTextBorder.values().toList()
            val nextIndex = borders.indexOf(currentBorder) + 1
            currentBorder = borders[if (nextIndex > borders.size - 1) {
                0
            } else {
                nextIndex
            }]
            renderCurrentBorder()
            UiUtility.animateBouncingOnTap(binding.decorateAddTextBorderView)
            // Both stroke levels report "textStroke", so this event cannot tell LIGHT_STROKE from
            // HARD_STROKE.
            sendEventParams(
                "ce_text_effect_tap_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                    Pair(
                        "cp_effect_type", when (currentBorder) {
                            AddTextTextBorder.NONE -> "noBackground"
                            AddTextTextBorder.LIGHT_STROKE -> "textStroke"
                            AddTextTextBorder.HARD_STROKE -> "textStroke"
                            AddTextTextBorder.BLACK_BG -> "background"
                            AddTextTextBorder.BORDER -> "border"
                            AddTextTextBorder.WHITE_BG -> "whiteBackground"
                        }
                    )
                )
            )
        }

        clickWithHaptic(binding.decorateAddTextColorInclude.colorsButtonLayoutPickColorView) {
            sendEventParams(
                "ce_text_color_picker_tap_from_edit_image", mutableMapOf(
                    Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                )
            )
            // The dialog is shown first and its buttons are recoloured afterwards, because
            // AlertDialog.getButton returns null until the dialog has been shown.
            val t = ColorPickerDialog.Builder(context)
                .setTitle(context.getString(R.string.choose_color))
                .setPositiveButton(
                    context.getString(R.string.confirm),
                    ColorEnvelopeListener { envelope, fromUser ->
                        sendEventParams(
                            "ce_text_color_tap_from_edit_image", mutableMapOf(
                                Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                                Pair("cp_text_color", String.format("#%06X", 0xFFFFFF and envelope.color))
                            )
                        )
                        changeTextColor(envelope.color)
                    })
                .setNegativeButton(
                    context.getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.cancel() }
                )
                .attachAlphaSlideBar(true)
                .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                .show()
            t.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(context.getColor(R.color.accent))
            t.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(context.getColor(R.color.close_color))
        }


        // Every child of the colour row except the picker button becomes a preset. Its colour is
        // read from its backgroundTintList default colour, with Color.RED used when no tint is
        // set.
        binding.decorateAddTextColorInclude.colorsButtonLayoutParentLayout.children.forEach {

            if (it.id != binding.decorateAddTextColorInclude.colorsButtonLayoutPickColorView.id) {
                clickWithHaptic(it) {
                    sendEventParams(
                        "ce_text_color_tap_from_edit_image", mutableMapOf(
                            Pair("cp_sticker_type", if (animatedSticker) "animated" else "static"),
                            Pair(
                                "cp_text_color",
                                String.format(
                                    "#%06X",
                                    0xFFFFFF and (if (it.backgroundTintList != null) {
                                        it.backgroundTintList!!.defaultColor
                                    } else Color.RED)
                                )
                            )
                        )
                    )

                    changeTextColor(

                    if (it.backgroundTintList != null) {
                        it.backgroundTintList!!.defaultColor
                    } else Color.RED
                    )
                }
            }

        }

        // These defaults run after the listeners are wired, so a reused view starts from the same
        // state each time. The border is reset after the colour, and with NONE no automatic colour
        // swap happens.
        changeTextColor(Color.BLACK)

        binding.decorateAddTextInputTextView.setTypeface(selectedFont, Typeface.NORMAL)
        deselectViews(binding.decorateAddTextNormalTextView.id)
        // Keeps the input multi-line. getTextBitmap depends on the text being able to wrap across
        // several layout lines.
        binding.decorateAddTextInputTextView.setSingleLine(false)
        currentBorder = AddTextTextBorder.NONE
        renderCurrentBorder()

        clickWithHaptic(binding.decorateAddTextTopBarBackButton) {
            onBack()
        }

        clickWithHaptic(binding.decorateAddTextTopBarDoneButton) {
            onDone()
        }

        binding.decorateAddTextInputTextView.requestFocus()

        // Tapping anywhere on the base layout refocuses the input and asks the input method to
        // show the keyboard, using SHOW_IMPLICIT.
        clickWithHaptic(binding.addTextBaseLayout) {
            binding.decorateAddTextInputTextView.requestFocus()
            (context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager)?.showSoftInput(
                binding.decorateAddTextInputTextView,
                InputMethodManager.SHOW_IMPLICIT
            )
        }

    }

    /**
     * Returns null when the text is blank, for example only spaces or newlines. Otherwise it
     * rewrites the input text with explicit line breaks, so this call changes what the user sees
     * in the field.
     */
    fun getTextBitmap(): Bitmap? {
        // Clearing the composing span and the focus keeps the input method's composing state and
        // the focused state out of the snapshot.
        binding.decorateAddTextInputTextView.clearComposingText()
        binding.decorateAddTextInputTextView.clearFocus()
        if (binding.decorateAddTextInputTextView.text?.isBlank() == true) return null
        binding.decorateAddTextInputTextView.textAlignment = TEXT_ALIGNMENT_CENTER
        // Split text into specific lines
        if (binding.decorateAddTextInputTextView.text != null && !formattingText && binding.decorateAddTextInputTextView != null) {
            val string = binding.decorateAddTextInputTextView.text.toString()

            // Map lines to layout
            val layout = binding.decorateAddTextInputTextView.layout

            // Reset temp array
            textLines.clear()

            // A single layout line is kept unchanged. For multiple lines, each wrapped line is cut
            // by its layout start and end offsets. For example, "HELLO WORLD" wrapped as "HELLO "
            // and "WORLD" yields two entries. Removing "\n" from each piece stops a typed line
            // break from being doubled when the pieces are joined again.
            if (layout.lineCount == 1) {
                textLines.add(string)
            } else {
                for (i in 0 until layout.lineCount) {
                    val lineStart = layout.getLineStart(i)
                    val lineEnd = layout.getLineEnd(i)
                    textLines.add(string.substring(lineStart, lineEnd).replace("\n", ""))
                }
            }
        }

        LogUtility.log(
            this,
            "Text lines -> ${textLines.toString()} --- LineCount ${binding.decorateAddTextInputTextView.lineCount}"
        )

        // Join the layout lines with explicit line breaks
        formattingText = true
        // Each line is joined with a trailing "\n" and the final break is dropped. ["HELLO ",
        // "WORLD"] becomes "HELLO \nWORLD\n" and then "HELLO \nWORLD". The wrapping therefore no
        // longer depends on the view width.
        var formattedText = ""
        for (line in textLines) {
            formattedText += "$line\n"
        }
        binding.decorateAddTextInputTextView.setText(
            formattedText.subSequence(
                0,
                formattedText.length - 1
            )
        )

        formattingText = false

        // Measures and lays the input out again at the origin, so drawToBitmap captures the
        // rewritten text instead of the previous layout.
        binding.decorateAddTextInputTextView.measure(
            binding.decorateAddTextInputTextView.width,
            binding.decorateAddTextInputTextView.height * 2
        )
        binding.decorateAddTextInputTextView.layout(
            0,
            0,
            binding.decorateAddTextInputTextView.measuredWidth,
            binding.decorateAddTextInputTextView.measuredHeight
        )


        // The rendered input is handed to BitmapCropper.cropBitmapToBoundingBox, and its result is
        // returned.
        return BitmapCropper.cropBitmapToBoundingBox(binding.decorateAddTextInputTextView.drawToBitmap())
    }

    /**
     * Colours the TextView whose id matches in accent and every other TextView in the row in
     * black. Children that are not TextViews are left alone.
     */
    private fun deselectViews(id: Int) {
        binding.linearLayout2.children.forEach {
            if (it is TextView) {
                it.setTextColor(
                    context.getColor(
                        if (it.id == id) {
                            R.color.accent
                        } else R.color.black
                    )
                )
            }
        }
    }

    /**
     * Keeps the style (bold, italic or both) of the current typeface and swaps only the font file.
     * name is a file name under assets/fonts.
     */
    fun setSelectedFont(name: String) {
        val oldStyle = binding.decorateAddTextInputTextView.typeface.style

        selectedFont = Typeface.createFromAsset(context.assets, "fonts/$name")

        binding.decorateAddTextInputTextView.setTypeface(
            selectedFont,
            oldStyle
        )
        binding.decorateAddTextInputTextView.setSingleLine(false)
    }

    fun requestFocusForTextInput() {
        UiUtility.focusTextInput(context, binding.decorateAddTextInputTextView)
    }

    /**
     * First resets the shared state: no button background, a white button tint and no stroke
     * multiplier. Each branch then applies only what it needs, so nothing carries over from the
     * previous border.
     */
    private fun renderCurrentBorder() {
        binding.decorateAddTextBorderView.background = null
        UiUtility.setImageTint(binding.decorateAddTextBorderView, context.getColor(R.color.white))
        binding.decorateAddTextInputTextView.setMultiplier(AddTextFieldStroke.NONE)
        when (currentBorder) {
            AddTextTextBorder.NONE -> {
                binding.decorateAddTextInputTextView.background =
                    ColorDrawable(Color.TRANSPARENT)
                binding.decorateAddTextBorderView.background =
                    ColorDrawable(Color.TRANSPARENT)
            }
            // The stroke modes keep both backgrounds transparent and draw the outline through the
            // input's multiplier. invalidate makes the input redraw with the new multiplier.
            AddTextTextBorder.LIGHT_STROKE -> {
                binding.decorateAddTextInputTextView.background =
                    ColorDrawable(Color.TRANSPARENT)
                binding.decorateAddTextBorderView.background =
                    ColorDrawable(Color.TRANSPARENT)
                binding.decorateAddTextInputTextView.setMultiplier(AddTextFieldStroke.LIGHT)
                binding.decorateAddTextInputTextView.invalidate()
                UiUtility.setImageTint(
                    binding.decorateAddTextBorderView,
                    context.getColor(R.color.accent)
                )
                binding.decorateAddTextBorderView.background =
                    AppCompatResources.getDrawable(context, R.drawable.text_stroke_light_shadow)
            }
            AddTextTextBorder.HARD_STROKE -> {
                binding.decorateAddTextInputTextView.background =
                    ColorDrawable(Color.TRANSPARENT)
                binding.decorateAddTextBorderView.background =
                    ColorDrawable(Color.TRANSPARENT)
                binding.decorateAddTextInputTextView.setMultiplier(AddTextFieldStroke.HARD)
                binding.decorateAddTextInputTextView.invalidate()
                UiUtility.setImageTint(
                    binding.decorateAddTextBorderView,
                    context.getColor(R.color.accent)
                )
                binding.decorateAddTextBorderView.background =
                    AppCompatResources.getDrawable(context, R.drawable.text_stroke_hard_shadow)
            }
            // With a black background, text set to the black preset is switched to the white
            // preset so it stays readable.
            AddTextTextBorder.BLACK_BG -> {
                binding.decorateAddTextInputTextView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_black_bg)
                binding.decorateAddTextBorderView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_black_bg)
                if (binding.decorateAddTextColorInclude.selectedColor == context.getColor(R.color.addColorBlackView)) {
                    changeTextColor(context.getColor(R.color.addColorWhiteView))
                }
            }
            AddTextTextBorder.BORDER -> {
                binding.decorateAddTextInputTextView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_border)
                binding.decorateAddTextBorderView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_border)
            }
            // This branch mirrors BLACK_BG: on a white background, text set to the white preset is
            // switched to the black preset.
            AddTextTextBorder.WHITE_BG -> {
                binding.decorateAddTextInputTextView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_white_bg)
                binding.decorateAddTextBorderView.background =
                    AppCompatResources.getDrawable(context, R.drawable.add_text_border_white_bg)
                UiUtility.setImageTint(
                    binding.decorateAddTextBorderView,
                    context.getColor(R.color.accent)
                )
                if (binding.decorateAddTextColorInclude.selectedColor == context.getColor(R.color.addColorWhiteView)) {
                    changeTextColor(context.getColor(R.color.addColorBlackView))
                }
            }
        }
    }

    /**
     * The colour is stored on the colour include as well as applied to the text.
     * renderCurrentBorder compares against that stored value to decide whether to swap the text
     * colour.
     */
    internal fun changeTextColor(color: Int) {
        binding.decorateAddTextColorInclude.selectedColor = color
        binding.decorateAddTextInputTextView.setTextColor(color)

    }

    /**
     * height is applied as the bottom margin of the colour row, in pixels. For example, a keyboard
     * height of 800 lifts the row 800 px above the parent's bottom. When the keyboard is hidden,
     * the margin falls back to 20 px. The constraints are cloned from the live layout and applied
     * back to it.
     */
    fun showingKeyboard(visible: Boolean, height: Int) {
        LogUtility.log(this, "Changing visibility: $visible")
        val set = ConstraintSet()
        set.clone(binding.addTextBaseLayout)
        if (visible) {
            set.connect(
                binding.decorateAddTextColorInclude.root.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                height
            )
        } else {
            set.connect(
                binding.decorateAddTextColorInclude.root.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                20
            )
        }
        set.applyTo(binding.addTextBaseLayout)
    }
}
