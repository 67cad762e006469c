/*
 * Shows the first step of profile completion, where the user edits a display name and a username
 * held in the activity-scoped EditProfileViewModel. When the view is created, the current values
 * are copied into both inputs. Length and character filters are installed after that, and then
 * text watchers send every later edit back through editCreatorName, tagged with its field. A
 * navigation listener hides the back arrow in CompleteProfileViewModel whenever this destination
 * becomes current; viewCreated registers it and onDestroyView removes it.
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
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileFirstStepBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class CompleteProfileFirstStepFragment : GenericFragment() {
    lateinit var binding: FragmentCompleteProfileFirstStepBinding

    /**
     * Both view models are scoped to the host activity, so values changed here are shared with
     * other fragments of that activity that request the same types.
     */
    private val completeProfileViewModel: CompleteProfileViewModel by activityViewModels()

    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    /**
     * Runs on every destination change, but only arriving at this fragment's own destination hides
     * the back arrow.
     */
    private val navListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        if(destination.id == R.id.completeProfileFirstStepFragment){
            completeProfileViewModel.showingBackArrow(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompleteProfileFirstStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering here stops the NavController from calling the listener after this view is
        // gone.
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    override fun viewCreated() = binding.run {
        // Removing first means a repeated call leaves one registered listener, not two.
        findNavController().removeOnDestinationChangedListener(navListener)
        findNavController().addOnDestinationChangedListener(navListener)

        // The text is set before the filters and watchers are attached, so stored values are not
        // trimmed or filtered and do not trigger editCreatorName.
        completeProfileNameTextInput.setText(editProfileViewModel.myCreator.name)
        completeProfileUsernameTextInput.setText(editProfileViewModel.myCreator.username)

        completeProfileNameTextInput.filters = arrayOf(
            InputFilter.LengthFilter(20)
        )
        // Filters run in order, so the 16-character cap trims an insertion first, and the
        // character check sees only what remains.
        completeProfileUsernameTextInput.filters = arrayOf(InputFilter.LengthFilter(16),
            InputFilter { source, start, end, dest, dstart, dend ->
                val validCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"
                // Only the inserted range is checked, and one bad character rejects the whole
                // insertion: pasting "ab c" adds nothing, not "abc".
                for (i in start until end) {
                    if (!validCharacters.contains(source[i])) {
                        // Invalid character, prevent it from being entered
                        return@InputFilter ""
                    }
                }
                null // Keep original texts
            }
        )
        completeProfileNameTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            { }
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including one that empties the field, and sends the full
                // current text; the mode tells the view model which field it is.
                editProfileViewModel.editCreatorName(completeProfileNameTextInput.text!!.toString() , EditingCreatorMode.NAME)
            }
        })
        completeProfileUsernameTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            { }
            override fun afterTextChanged(s: Editable?) {
                editProfileViewModel.editCreatorName(completeProfileUsernameTextInput.text!!.toString() , EditingCreatorMode.USERNAME)
            }
        })


        root
    }
}
