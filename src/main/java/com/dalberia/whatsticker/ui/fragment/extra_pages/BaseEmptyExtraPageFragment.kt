/*
 * Shows an empty extra page whose top action bar animates whenever the shared view model publishes
 * a new action bar status. onCreateView must run first to set the binding, then viewCreated
 * attaches the observer and returns that same root.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.databinding.BaseEmptyExtraPageBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility

class BaseEmptyExtraPageFragment : GenericFragment() {

    /**
     * Being lateinit, any read before onCreateView assigns it throws.
     */
    lateinit var binding: BaseEmptyExtraPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment host.
        binding = BaseEmptyExtraPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {

        // Updates arrive only while this fragment's view is at least started, and each status animates
        // the top action bar.
        creationMainViewModel.actionBarStatus.observe(viewLifecycleOwner, {
            binding.fragmentBaseEmptyExtraPageTopActionBar.animateActionBar(it)
            LogUtility.log(this, "Animating bar with -> ${it.code.name}")
        })

        return binding.root
    }

}
