/*
 * Inflates an empty complete-profile layout and returns its root. It registers no listeners and
 * keeps no state beyond the binding.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileEmptyBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class EmptyCompleteProfileFragment : GenericFragment() {

    lateinit var binding: FragmentCompleteProfileEmptyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCompleteProfileEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the root inflated in onCreateView, so it depends on that method having set the
     * binding.
     */
    override fun viewCreated(): View? {
        return binding.root
    }
}
