/*
 * Shows the screen where a creator asks for a verified profile, then either reports that a request
 * already exists or moves on to the page for a new one. onCreateView logs an analytics event and
 * loads the Creator from the arguments into an activity-scoped view model before the button can be
 * tapped. The button's check runs on an IO coroutine under the global loading indicator, and its
 * outcome is handled back on the main thread.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.RequestVerificationViewModel
import com.dalberia.whatsticker.databinding.FragmentRequestVerifiedProfileBinding
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestVerificationFragment : GenericFragment() {

    lateinit var binding: FragmentRequestVerifiedProfileBinding

    /**
     * Shared with every fragment of the same activity, so the creator set here stays reachable
     * after navigating on.
     */
    private val requestVerificationViewModel: RequestVerificationViewModel by activityViewModels()

    companion object {
        // Key for the Creator, both read from this fragment's arguments and written into the
        // bundle for the next page.
        const val CREATOR_KEY = "CREATOR_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsUtils.sendEventParams("ce_become_verified_did_appear")
        // requireArguments throws when no arguments were supplied, and the cast below throws if
        // the value is absent or not a Creator.
        val creator = requireArguments().getSerializable(CREATOR_KEY)
        requestVerificationViewModel.initCreator(creator as Creator)
        binding = FragmentRequestVerifiedProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        // Back pops the navigation stack of the main container; nothing happens if the fragment
        // has no activity.
        binding.fragmentRequestVerifiedProfileTopBar.init(null, onBack = {
            activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack();
        })

        binding.fragmentDeleteProfileRequestButton.clickWithHaptic {
            // Taps are ignored while the global loading indicator reports busy.
            if (!GlobalUiManager.isLoading()) {
                CoroutineScope(Dispatchers.IO).launch {
                    GlobalUiManager.showLoading(true)

                    val requestAlreadySent =
                        requestVerificationViewModel.checkRequestAlreadySent();

                    if (requestAlreadySent) {
                        // Toasts must be shown on the main thread; the context check skips the
                        // message if the fragment has detached meanwhile.
                        withContext(Dispatchers.Main) {
                            context?.let { context ->
                                Toast.makeText(
                                    context,
                                    R.string.request_verified_profile_already_sent,
                                    Toast.LENGTH_SHORT
                                ).show();
                            }
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                CREATOR_KEY,
                                requestVerificationViewModel.creator
                            )
                            // Navigation also runs on the main thread and forwards the creator
                            // held by the view model.
                            NavigationUtility.navigateToPage(
                                activity,
                                R.id.action_requestVerificationFragment_to_createVerificationRequestFragment,
                                bundle
                            );
                        }
                    }

                    // Reached after either branch, since withContext suspends until its
                    // main-thread block finishes, so the indicator clears only after the toast or
                    // navigation has been issued.
                    GlobalUiManager.showLoading(false)
                }
            }
        }

        return binding.root
    }

}
