/*
 * Lets the user edit one creator profile field (name, username or bio) on a single text input
 * screen and saves it through a view model shared with the host activity. onCreateView reads the
 * field mode and starting text from the fragment arguments. viewCreated fills the input and sets
 * the top bar title, hint and input filters for that mode. The done action calls editField, which
 * checks the username when needed and saves a changed value off the main thread. It then returns
 * to the main thread to close the screen or show a toast.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController

import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentEditProfileFieldBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileFieldFragment : GenericFragment() {
    companion object {
        /**
         * Callers must put both keys in the arguments. If a value is missing or has another type,
         * the non-null casts in onCreateView throw.
         */
        const val EDITING_ARG_KEY = "editing_arg_key"
        const val EDITING_INIT_TEXT = "editing_arg_init_key"
    }

    lateinit var binding: FragmentEditProfileFieldBinding
    /**
     * BIO is only a starting value; onCreateView always replaces it with the mode from the
     * arguments.
     */
    var editingFieldMode: EditingCreatorMode = EditingCreatorMode.BIO
    private var editingInitText: String = ""
    /**
     * Scoped to the activity, so the edit reaches the same view model instance that other screens
     * of that activity use.
     */
    private val editingViewModel by activityViewModels<EditProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        editingFieldMode = arguments?.getSerializable(EDITING_ARG_KEY) as EditingCreatorMode
        editingInitText = arguments?.getSerializable(EDITING_INIT_TEXT) as String
        binding = FragmentEditProfileFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        binding.baseTopActionBarSearchTextInput.setText(editingInitText)
        // The modes set the same done and back actions and differ only in title, hint and input
        // filters. The else branch leaves the top bar uninitialised and the input without filters.
        when (editingFieldMode) {
            EditingCreatorMode.NAME -> {
                binding.fragmentEditProfileFieldTopBar.init(R.string.name, actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,  actionFunction =  {
                        editField()
                }, onBack = {
                    activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                })
                binding.fragmentEditProfileFieldValueTitle.setText(R.string.name)
                binding.fragmentEditProfileFieldValueHint.setText(R.string.edit_name_hint)
                // Typed or pasted text past 20 characters is cut off.
                binding.baseTopActionBarSearchTextInput.filters = arrayOf(InputFilter.LengthFilter(20))
            }
            EditingCreatorMode.USERNAME -> {
                binding.fragmentEditProfileFieldTopBar.init(R.string.username, actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,  actionFunction =  {
                    editField()
                }, onBack = {
                    activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                })
                binding.fragmentEditProfileFieldValueTitle.setText(R.string.username)
                binding.fragmentEditProfileFieldValueHint.setText(R.string.edit_username_hint)
                // Rejects any input containing characters other than letters, digits, '_' and '-'
                binding.baseTopActionBarSearchTextInput.filters = arrayOf(InputFilter.LengthFilter(16), InputFilter { source, start, end, dest, dstart, dend ->
                    for (i in start until end) {
                        // The whole inserted chunk is refused, not just the bad characters. For
                        // example, pasting "ab c" inserts nothing. Returning null keeps the chunk
                        // unchanged.
                        if ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".indexOf(source[i]) < 0)
                            return@InputFilter ""
                    }
                    null
                })
            }
            EditingCreatorMode.BIO -> {
                binding.fragmentEditProfileFieldTopBar.init(R.string.bio, actionMode = SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,  actionFunction =  {
                    editField()
                }, onBack = {
                    activity?.findNavController(R.id.mainActivityFragmentContainer)?.popBackStack()
                })
                binding.fragmentEditProfileFieldValueTitle.setText(R.string.bio)
                binding.fragmentEditProfileFieldValueHint.setText(R.string.edit_bio_hint)
                // Caps the bio at 74 characters.
                binding.baseTopActionBarSearchTextInput.filters = arrayOf(InputFilter.LengthFilter(74))
            }
            else -> { }
        }
        // Emptying the input means done saves nothing for name or username, since blank text is
        // skipped; a bio can still be saved empty.
        UiUtility.clickWithHaptic(binding.fragmentEditProfileFieldClearTextView) { binding.baseTopActionBarSearchTextInput.setText("") }
        return binding.root
    }

    private fun editField() {
        // The availability check and the save run on the IO dispatcher; navigation and toasts
        // switch back to Main at the end.
        CoroutineScope(Dispatchers.IO).launch {
            // Only a taken username sets this to false, so name and bio edits always close the
            // screen, even when nothing was saved.
            var fieldNameAvailable = true
            if (editingFieldMode == EditingCreatorMode.USERNAME) {
                // The availability result decides two things: whether the text is saved, and
                // whether the screen closes or shows the username toast.
                val usernameAvailable = CreatorRepository.getInstance().checkUsernameAvailable(binding.baseTopActionBarSearchTextInput.text!!.toString(), editingViewModel.myCreator)
                if (!usernameAvailable) {
                    fieldNameAvailable = false
                }
            }
            // Saves only an available name, and only when the text differs from the initial value
            // and is not blank. A bio alone may be saved empty.
            if (fieldNameAvailable && binding.baseTopActionBarSearchTextInput.text?.toString() != editingInitText && ((binding.baseTopActionBarSearchTextInput.text != null && binding.baseTopActionBarSearchTextInput.text!!.isNotBlank()) || editingFieldMode == EditingCreatorMode.BIO)) {
                // The same view model call handles all three fields; it receives the mode along
                // with the new text.
                editingViewModel.editCreatorName(binding.baseTopActionBarSearchTextInput.text!!.toString(), editingFieldMode)
            }
            withContext(Dispatchers.Main) {
                // If the fragment is no longer attached to an activity by this point, no
                // navigation or toast happens.
                activity?.let {
                    // Popping the back stack returns to the previous screen. A taken username
                    // keeps the user here with the text intact so they can change it.
                    if (fieldNameAvailable) { it.findNavController(R.id.mainActivityFragmentContainer).popBackStack() }
                    else if (editingFieldMode == EditingCreatorMode.USERNAME) { Toast.makeText(it, R.string.username_already_in_use_choose_another, Toast.LENGTH_LONG).show() }
                    else { Toast.makeText(it, R.string.generic_error, Toast.LENGTH_LONG).show() }
                }
            }
        }
    }
}
