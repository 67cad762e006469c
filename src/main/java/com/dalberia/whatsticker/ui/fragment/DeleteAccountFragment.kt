/*
 * A dialog for deleting the signed-in creator's account. The top bar's back action dismisses it,
 * and the deactivate button hands the work to the shared mainViewModel. When the repository holds
 * a current creator, that creator's image is shown.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.databinding.FragmentDeleteProfileBinding
import com.dalberia.whatsticker.ui.utility.UiUtility

class DeleteAccountFragment : GenericDialogFragment() {

    lateinit var binding: FragmentDeleteProfileBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentDeleteProfileTopBar.init(
            R.string.delete_account,
            onBack = {
                dismiss()
            }
        )

        // Each tap calls deletingAccount right away, with no extra confirmation step, and this
        // code does not dismiss the dialog afterwards.
        UiUtility.clickWithHaptic(binding.fragmentDeleteProfileDeactivateButton) {
            mainViewModel.deletingAccount()
        }

        // When myCreator is null, no image is loaded and the view keeps whatever the layout gives
        // it.
        CreatorRepository.getInstance().myCreator?.let { creator ->
            ViewHolderWithAsyncImage.loadImageIntoView(creator, true, binding.imageView6)
        }
    }
}
