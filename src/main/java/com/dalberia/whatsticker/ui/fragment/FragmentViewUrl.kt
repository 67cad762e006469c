/*
 * Shows a web page in a WebView under a secondary top bar whose back action pops the main
 * navigation stack. onCreateView reads the title string id and the URL from the fragment arguments
 * and inflates the binding. The GenericFragment base then calls viewCreated, which sets up the top
 * bar, configures the WebView and loads the URL. Arguments must be set before creation, because
 * requireArguments throws when there are none.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.FragmentUrlViewBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar

class FragmentViewUrl : GenericFragment() {

    companion object {
        const val TITLEID_KEY_ARG = "TITLEID_KEY_ARG"
        const val URL_KEY_ARG = "URL_KEY_ARG"
    }

    lateinit var binding : FragmentUrlViewBinding
    var url = ""

    var titleStringId = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key makes getInt return 0, which replaces the -1 default.
        titleStringId = requireArguments().getInt(TITLEID_KEY_ARG)
        // A missing URL gives an empty string, which is passed to loadUrl unchanged.
        url = requireArguments().getString(URL_KEY_ARG, "")

        binding = FragmentUrlViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        binding.fragmentUrlViewSecondaryTopBar.init(
            titleStringId,
            null,
            null,
            SecondaryTopBar.ActionLayoutMode.NONE,
            null,
            null,
            false,
            {},
            {
                // When the fragment is detached, the activity is null and the back action does
                // nothing.
                val activity = this@FragmentViewUrl.getActivity()
                activity?.let {
                    val navController = it.findNavController(R.id.mainActivityFragmentContainer)
                    navController.popBackStack()
                }
            }
        )

        // These settings are applied before loadUrl so that the first page load uses them.
        binding.fragmentUrlViewWebView.settings.javaScriptEnabled = true
        binding.fragmentUrlViewWebView.settings.useWideViewPort = true
        binding.fragmentUrlViewWebView.settings.domStorageEnabled = true
        binding.fragmentUrlViewWebView.settings.loadWithOverviewMode = true
        binding.fragmentUrlViewWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.fragmentUrlViewWebView.settings.setGeolocationEnabled(true)
        binding.fragmentUrlViewWebView.loadUrl(url)

        return binding.root
    }

}
