/*
 * Shows the bio step of profile completion and writes every edit of the bio straight back to the
 * shared edit-profile view model. The text field is filled from the current creator's description,
 * capped at 74 characters, and then watched for changes. A navigation listener asks the shared
 * complete-profile view model to show the back arrow whenever this step becomes the current
 * destination. The listener is added when the view is set up and removed in onDestroyView.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileSecondStepBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class CompleteProfileSecondStepFragment : GenericFragment() {

    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    lateinit var binding: FragmentCompleteProfileSecondStepBinding

    /**
     * Runs on every destination change of the controller but acts only when this step becomes
     * current, and it never hides the arrow itself.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.completeProfileSecondStepFragment)
            completeProfileViewModel.showingBackArrow(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCompleteProfileSecondStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the lateinit binding, so onCreateView must have run first or the first access throws.
     */
    override fun viewCreated(): View? {
        // Removing the same listener object before adding it keeps a single registration if this
        // runs again for the same fragment instance.
        findNavController().removeOnDestinationChangedListener(navListener)
        findNavController().addOnDestinationChangedListener(navListener)

        // The text is filled before the watcher is attached, so the initial fill does not call
        // editCreatorName.
        binding.completeProfileBioTextInput.setText(editProfileViewModel.myCreator.description)
        // Set after setText, so the filter applies only to later typing and pasting, not to the
        // text already placed in the field.
        binding.completeProfileBioTextInput.filters = arrayOf(InputFilter.LengthFilter(74))
        binding.completeProfileBioTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Sends the full current field text on every change, not just the changed part,
                // tagged with the BIO mode.
                editProfileViewModel.editCreatorName(binding.completeProfileBioTextInput.text!!.toString(), EditingCreatorMode.BIO)
            }

        })

        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener here stops the controller from calling back into this fragment
        // once its view is gone.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }
}
