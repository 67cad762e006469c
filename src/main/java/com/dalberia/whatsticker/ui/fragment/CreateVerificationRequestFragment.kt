/*
 * Shows the form a creator fills in to ask for verification. The creator passed under
 * "CREATOR_KEY" is handed to an activity-scoped view model before the layout is inflated. The
 * social link fields are then prefilled from that creator, and the submit button checks three
 * required fields before calling createRequest. The result comes back through the view model's
 * creatingRequest LiveData, which turns the global loader on and off and closes the screen on
 * success.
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
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.RequestVerificationViewModel
import com.dalberia.whatsticker.databinding.FragmentCreateVerificationRequestBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.utility.UiUtility

class CreateVerificationRequestFragment : GenericFragment() {

    lateinit var binding: FragmentCreateVerificationRequestBinding

    /**
     * Scoped to the activity, so the creator set here and the creatingRequest state outlive this
     * fragment and are shared with anything else in that activity that asks for the same view
     * model.
     */
    private val requestVerificationViewModel: RequestVerificationViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before viewCreated, because the link fields are prefilled from
        // requestVerificationViewModel.creator. The unchecked cast throws if the argument is
        // missing or is not a Creator.
        requestVerificationViewModel.initCreator(requireArguments().getSerializable("CREATOR_KEY") as Creator)
        binding = FragmentCreateVerificationRequestBinding.inflate(inflater, container, false)
        AnalyticsUtils.sendEventParams("ce_verification_form_did_appear")
        return binding.root
    }

    override fun viewCreated(): View {


        // Null means no request has started, so nothing happens. False (being sent) shows the
        // loader. True means the request was stored: confirm, leave the screen, then hide the loader.
        requestVerificationViewModel.creatingRequest.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            if (!it) {
                GlobalUiManager.showLoading(true)
            } else {
                Toast.makeText(requireContext(), R.string.request_verified_sent, Toast.LENGTH_SHORT).show()
                // The screen is popped first and the loader hidden afterwards, so the loader stays
                // up until the form has gone.
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                GlobalUiManager.showLoading(false)
            }
        }

        //top ui
        binding.fragmentCreateVerificationRequestTopBar.init(
            titleId = R.string.become_verified,
            actionMode = SecondaryTopBar.ActionLayoutMode.NONE,
            actionFunction = {},
            onBack = {
                activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
            }
        )

        //init links
        binding.fragmentCreateVerificationInstagramLink.socialLinkItemTextInput.apply {
            // A missing socialLinks object or a null link both fall back to an empty field, so the
            // user sees a blank input instead of "null".
            setText(requestVerificationViewModel.creator.socialLinks?.instagram?:"")
        }
        binding.fragmentCreateVerificationFbLink.socialLinkItemTextInput.apply {
            setText(requestVerificationViewModel.creator.socialLinks?.facebook?:"")
        }
        binding.fragmentCreateVerificationTiktokLink.socialLinkItemTextInput.apply {
            setText(requestVerificationViewModel.creator.socialLinks?.tiktok?:"")
        }

        //submit button
        UiUtility.clickWithHaptic(binding.fragmentCreateVerificationRequestSubmitButton) {
            // The checks run in order (name, age, email), and the first empty one stops the submit
            // with a toast and moves focus there. Only an exactly empty string is rejected, so a
            // value of spaces passes.
            if (binding.fragmentCreateVerificationRequestNameInput.text?.toString() == "") {
                Toast.makeText(requireContext(), R.string.please_type_name, Toast.LENGTH_SHORT).show()
                binding.fragmentCreateVerificationRequestNameInput.requestFocus()
                return@clickWithHaptic
            }

            if (binding.fragmentCreateVerificationRequestAgeInput.text?.toString() == "") {
                Toast.makeText(requireContext(), R.string.please_type_age, Toast.LENGTH_SHORT).show()
                binding.fragmentCreateVerificationRequestAgeInput.requestFocus()
                return@clickWithHaptic
            }

            if (binding.fragmentCreateVerificationRequestEmailInput.text?.toString() == "") {
                Toast.makeText(requireContext(), R.string.please_type_email, Toast.LENGTH_SHORT).show()
                binding.fragmentCreateVerificationRequestEmailInput.requestFocus()
                return@clickWithHaptic
            }

            // The social links are not checked and are sent as typed, including when empty. The
            // country comes from the repository singleton, not from the form.
            requestVerificationViewModel.createRequest(
                name = binding.fragmentCreateVerificationRequestNameInput.text.toString(),
                age = binding.fragmentCreateVerificationRequestAgeInput.text.toString(),
                email = binding.fragmentCreateVerificationRequestEmailInput.text.toString(),
                instagramLink = binding.fragmentCreateVerificationInstagramLink.socialLinkItemTextInput.text,
                facebookLink = binding.fragmentCreateVerificationFbLink.socialLinkItemTextInput.text,
                tiktokLink = binding.fragmentCreateVerificationTiktokLink.socialLinkItemTextInput.text,
                countryId = CreatorRepository.getInstance().myCountryId
            )

            // This event is logged as soon as createRequest is called, before any result arrives
            // on creatingRequest.
            AnalyticsUtils.sendEventParams("ce_request_verified_tap_from_become_verified")

        }

        return binding.root
    }
}
