/*
 * Shows a full-screen loading overlay bound to the GlobalUiManager singleton. onCreateView
 * inflates the layout. onViewCreated then makes the window background transparent, blocks
 * cancellation and hands the singleton to the data binding.
 */
package com.dalberia.whatsticker.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.databinding.LoadingFragmentBinding

class LoadingDialogFragment : DialogFragment() {

    lateinit var binding: LoadingFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling disabled, back presses and outside taps leave the overlay up, so code
        // must dismiss it.
        dialog?.setCancelable(false)

        binding.viewmodel = GlobalUiManager.getInstance()
        // Tying observation to the view lifecycle makes the binding stop observing once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object {
        const val TAG = "Loading_frag"
    }
}
