/*
 * Base for full-screen dialogs: it supplies the full-screen theme, shares the activity-scoped
 * MainViewModel with subclasses, and sets a slide animation on the dialog window in onStart, once
 * that window exists.
 */
package com.dalberia.whatsticker.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.viewmodel.MainViewModel

open class GenericDialogFragment : DialogFragment() {

    protected val mainViewModel : MainViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationSlide)
    }
}
