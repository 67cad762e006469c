/*
 * Helpers shared by screens and data-binding layouts for the keyboard, RecyclerView empty states
 * and paging, screen size, margins, tinting, haptics, small animations and color alpha. Most take
 * the target view as a parameter, and the extension forms at the end forward to those same
 * methods. Two methods are meant to work together. When a list is empty,
 * checkRecyclerViewDatasetForEmptyUi installs an EmptyListAdapter. The end-of-scroll listener then
 * skips its action while that adapter is in place.
 */
package com.dalberia.whatsticker.ui.utility

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.adapters.EmptyListAdapter

object UiUtility {

    /**
     * Hides the soft keyboard for the window that holds inputView, using that window's token with
     * no flags.
     */
    fun hideKeyboard(inputView: EditText, activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputView.windowToken, 0)
    }


    /**
     * Returns true for an empty dataset. The view is changed only when a context is given: it gets
     * a vertical layout manager and a one-row EmptyListAdapter showing emptyStringId. With a null
     * context the view is left untouched.
     */
    fun checkRecyclerViewDatasetForEmptyUi(
        context: Context?,
        dataset: List<Any>,
        view: RecyclerView,
        emptyStringId: Int
    ): Boolean {
        context?.let {
            if (dataset.isEmpty()) {
                view.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                view.adapter = EmptyListAdapter(listOf(context.getString(emptyStringId)))
                return true
            } else {
                return false
            }
        }
        return dataset.isEmpty()
    }


    fun getScreenDimens(context: Context, heightPercentage: Float = 1f): Size {
        val displayMetrics = DisplayMetrics()
        // On API 30 and later the size comes from the current window bounds. Older versions read
        // the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.getSystemService(
                WindowManager::class.java
            )!!.currentWindowMetrics
            val bounds = windowMetrics.bounds
            displayMetrics.widthPixels = bounds.width()
            displayMetrics.heightPixels = bounds.height()
        } else {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        // Only the height is scaled, and it is truncated. For example, 2400 * 0.45f = 1080.0 gives
        // 1080, and 2401 * 0.5f = 1200.5 gives 1200.
        return Size(displayMetrics.widthPixels, (displayMetrics.heightPixels * heightPercentage).toInt())
    }


    fun addRecyclerViewEndScrollAction(view: RecyclerView, action: () -> Unit) {

        // Each call registers one more listener, so calling this twice for one list runs the
        // action twice per trigger.
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires once scrolling settles with no room left to scroll down, which means the
                // list's end is visible.
                if (!view.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.adapter?.let {
                        // A null adapter or the empty-state adapter suppresses the action.
                        if(it !is EmptyListAdapter) action.invoke()
                    }
                }
            }
        })

    }

    /**
     * True only when an adapter is set and it is an instance of T.
     */
    inline fun <reified T> recyclerAdapter(view: RecyclerView) = view.adapter != null && view.adapter is T



    fun showToast(context: Context, stringId: Int) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    @BindingAdapter("app:imgColorTint")
    fun ImageView.setImageTint(color: Int) {
        this.setColorFilter(color)
    }

    @JvmStatic
    @BindingAdapter("bind:layout_marginForSticker")
    fun View.setLayoutMarginLeft(margin: Float) {
        val params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(
                margin.toInt(),
                params.topMargin,
                margin.toInt(),
                params.bottomMargin
            )
            requestLayout()
        }
    }



    fun getNavigationBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimension, so the result stays 0.
        val resourceId: Int = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }




    fun focusTextInput(context: Context?, textEdit: View) {
        // Focus is requested even without a context. Showing the keyboard needs one.
        textEdit.requestFocus()
        context?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    fun animateBouncingOnTap(view : View) {
        // Shrinks to 60% over 200 ms, then the end action restores full size over another 200 ms.
        view
            .animate()
            .scaleX(0.6f)
            .scaleY(0.6f)
            .setDuration(200)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }.start()
    }

    fun performHapticFeedback(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun getColorWithAlpha(color: Int, alpha: Int): Int {
        // Keeps only the RGB bytes and replaces the alpha. For example, 0xFF336699 with alpha 128
        // gives 0x80336699.
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        return Color.argb(alpha, red, green, blue)
    }

    fun addViewToCoordinatorLayout(view : View?, parent : ConstraintLayout){
        // Existing children are removed even when view is null, which leaves the parent empty.
        parent.removeAllViews()
        view?.let{
            val constraintSet = ConstraintSet()
            view.id = View.generateViewId()
            parent.addView(view,0)
            // The set is cloned after addView so that it already includes the new view's id.
            constraintSet.clone(parent);
            connectToParentSet(view, constraintSet, ConstraintSet.TOP,parent)
            connectToParentSet(view, constraintSet, ConstraintSet.BOTTOM,parent)
            connectToParentSet(view, constraintSet, ConstraintSet.LEFT,parent)
            connectToParentSet(view, constraintSet, ConstraintSet.RIGHT,parent)
            constraintSet.applyTo(parent);

            // A size of 0 here means match-constraints, so the view stretches to all four parent
            // edges.
            view.layoutParams.width = 0
            view.layoutParams.height = 0
        }
    }

    private fun connectToParentSet(
        view: View,
        constraintSet: ConstraintSet,
        side : Int,
        parent : ConstraintLayout,
    ){
        // Joins the same side of view and parent with a margin of 0.
        constraintSet.connect(view.id, side, parent.id, side, 0);
    }


    fun View.clickWithHaptic(block: (View) -> Unit) {
        setOnClickListener {
            // The haptic pulse happens before the click block runs.
            performHapticFeedback(this)
            block(this)
        }
    }

    // Callers use each of these both as UiUtility.f(view, ...) and as view.f(...); the JVM names
    // keep the two forms apart.
    @JvmName("clickWithHapticOn")
    fun clickWithHaptic(view: View, onClick: (View) -> Unit) = view.clickWithHaptic(onClick)

    @JvmName("setImageTintOn")
    fun setImageTint(view: ImageView, color: Int) = view.setImageTint(color)

    @JvmName("hideKeyboardOf")
    fun EditText.hideKeyboard(activity: Activity) = UiUtility.hideKeyboard(this, activity)

    @JvmName("performHapticFeedbackOf")
    fun View.performHapticFeedback() = UiUtility.performHapticFeedback(this)

    @JvmName("animateBouncingOnTapOf")
    fun View.animateBouncingOnTap() = UiUtility.animateBouncingOnTap(this)

    @JvmName("addRecyclerViewEndScrollActionTo")
    fun RecyclerView.addRecyclerViewEndScrollAction(action: () -> Unit) = UiUtility.addRecyclerViewEndScrollAction(this, action)
}
