package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.core.viewmodel.MainViewModel

abstract class GenericFragment : Fragment() {

    protected val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Activity-scoped, so every fragment in the same activity shares these instances.
     */
    val creationMainViewModel: CreationMainViewModel by activityViewModels()

    /**
     * Postpones the enter transition until the [View] returned by [viewCreated] is about to be drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        // Subclasses return their inflated root (a null return stands for this view). The
        // transition waits for that view's first pre-draw, so it starts with the layout already
        // measured.
        (viewCreated() ?: view).doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    abstract fun viewCreated(): View?
}
