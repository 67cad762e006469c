/*
 * Shows a bottom sheet at 80% of the screen height that holds a text-entry view, and passes the
 * rendered text bitmap to the shared activity view model when the user confirms. The sheet
 * observes the view model's selected font. Its back and done callbacks hide the keyboard, reset
 * the bottom menu mode and dismiss the sheet, and text focus is requested after short delays. A
 * global layout listener on the activity content view detects the keyboard opening and closing,
 * then calls onVisibilityChanged, which reads the IME inset and tells the text view to adjust. The
 * listener is removed in onDestroyView, and dismissal asks the view model to animate the action
 * bar to its edit-sticker state.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.OnKeyboardVisibilityListener
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.AddTextModalBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddTextModal: BottomSheetDialogFragment(), OnKeyboardVisibilityListener {
    companion object {
        fun newInstance() = AddTextModal()
    }

    lateinit var binding: AddTextModalBinding
    val creationMainViewModel: CreationMainViewModel by activityViewModels()
    /**
     * Written first by the layout listener as the visible-frame height difference and then, when
     * an activity is attached, by onVisibilityChanged as the IME bottom inset, so the inset is
     * what reaches the text view.
     */
    var keyboardHeight = 0
    /**
     * Kept together with the view it was added to, so onDestroyView removes the same listener from
     * the same tree observer.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardParentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddTextModalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogsUtility.expandSheet(this.dialog)

        context?.let {
            val screenHeight = UiUtility.getScreenDimens(it).height
            // For example, a 2000 px screen gives a 1600 px sheet; this is skipped when there is
            // no context.
            binding.addTextModalParentLayout.layoutParams.height = (screenHeight * 0.8f).toInt()
        }

        // Get font selected in style
        creationMainViewModel.decorateStickerSelectedFont.observe(viewLifecycleOwner) {
            // An empty string means no font has been chosen, so the view keeps its current font,
            // but focus is still requested on every emission.
            if (it != "") {
                binding.addTextModalAddtextView.setSelectedFont(it)
            }

            CoroutineScope(Dispatchers.Main).launch {
                delay(350)
                binding.addTextModalAddtextView.requestFocusForTextInput()
            }
        }

        // initView receives the fragment manager, whether the current creation mode is animated, a
        // back callback and a done callback.
        binding.addTextModalAddtextView.initView(
            requireActivity().supportFragmentManager,
            creationMainViewModel.getCurrentStickerCreationMode().animated,{
                // Back
                UiUtility.hideKeyboard(binding.addTextModalAddtextView.binding.decorateAddTextInputTextView, requireActivity())
                // Back discards the typed text: only the menu mode is reset before dismissing.
                creationMainViewModel.resetStaticBottomMenuMode()
                LogUtility.log(this, "Back. Nothing to do")
                dismiss()
            }, {
                // Done
                UiUtility.hideKeyboard(binding.addTextModalAddtextView.binding.decorateAddTextInputTextView, requireActivity())

                // Should return text Bitmap
                binding.addTextModalAddtextView.getTextBitmap()?.let { bitmap ->
                    creationMainViewModel.setTextBitmapForDecoration(bitmap)
                }

                creationMainViewModel.resetStaticBottomMenuMode()
                LogUtility.log(this, "Done. Should add text decoration")
                dismiss()
            }
        )

        // A second focus request runs after 400 ms and switches to Main, because views must be
        // touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.addTextModalAddtextView.requestFocusForTextInput()
            }
        }

        setKeyboardVisibilityListener(this)
    }

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        // This is the first child of the activity content frame, whose visible display frame
        // shrinks when the keyboard covers the window.
        val parentView = (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // This sets a 148 dp threshold; a smaller height difference is treated as no keyboard.
            private val EstimatedKeyboardDP = 100 + 48
            private val rect = Rect()

            private val defaultKeyboardHeightDP = 100
            private var alreadyOpen = false

            override fun onGlobalLayout() {
                // For example, at density 2.75, 148 dp is 407 px; a root height of 2400 with a
                // 1500 px visible frame gives heightDiff 900, which counts as shown.
                val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), parentView.resources.displayMetrics).toInt()
                parentView.getWindowVisibleDisplayFrame(rect)
                val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight

                // Only changes are reported, so repeated layouts in the same state return early
                // and the callback fires once per open or close.
                if (isShown == alreadyOpen) {
                    return
                }
                alreadyOpen = isShown

                keyboardHeight = heightDiff
                LogUtility.log(this, "Keyboard height -> ${rect.height()} --- $heightDiff")
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        }
        keyboardLayoutListener = listener
        keyboardParentView = parentView
        parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        // This stops the activity's tree observer from calling back into this fragment after its
        // view is gone.
        keyboardLayoutListener?.let { keyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardParentView = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This step is skipped when the fragment is detached, since the string resource needs a
        // context.
        context?.let {
            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.editSticker(it.getString(R.string.edit_sticker))
            )
        }

        super.onDismiss(dialog)
    }

    override fun getTheme(): Int = R.style.TransparentBgBottomSheetDialogTheme

    override fun onVisibilityChanged(visible: Boolean) {
        activity?.let {
            // The IME bottom inset is 0 while no keyboard is showing.
            ViewCompat.getRootWindowInsets(it.window.decorView)!!.apply {
                val insets = getInsets(WindowInsetsCompat.Type.ime())
                keyboardHeight = insets.bottom
            }
        }

        // The text view receives 20 px less than the stored height; for example, an inset of 900
        // gives 880.
        binding.addTextModalAddtextView.showingKeyboard(visible, keyboardHeight - 20)
    }
}
