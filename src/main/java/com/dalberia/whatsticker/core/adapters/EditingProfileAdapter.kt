/*
 * Feeds a RecyclerView on a profile-editing screen with three kinds of row: a profile image, a
 * block of text fields, and one row per social link. Image and text rows bind the shared
 * EditProfileViewModel through data binding and pass taps to EditProfileActions. Link rows keep
 * their own text input. When a link input loses focus with changed text, the adapter builds a full
 * SocialLinks from the view model's editingProfile, swaps in the edited link, and hands it to
 * editCreatorName. Callers use editSocialLinks to replace a link row in place.
 */
package com.dalberia.whatsticker.core.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.core.interfaces.callbacks.EditProfileActions
import com.dalberia.whatsticker.core.models.cloud.SocialLinks
import com.dalberia.whatsticker.core.models.cloud.SocialLinks.LinkType
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.EditProfileImageItemBinding
import com.dalberia.whatsticker.databinding.EditProfileTextInfoItemBinding
import com.dalberia.whatsticker.databinding.SocialLinkItemBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic

class EditingProfileAdapter(
    private var data: ArrayList<ListItem>,
    private var viewModel: EditProfileViewModel,
    private var viewLifecycleOwner: LifecycleOwner,
    val editActions: EditProfileActions
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One row of the list. Image and field rows use only type. Link rows also read linkType,
     * value, iconResource and hintLabel. viewType turns LINK, or any type other than IMAGE and
     * FIELD, into 2.
     */
    data class ListItem(
        val type: EditProfileType = EditProfileType.IMAGE,
        val linkType: LinkType? = null,
        val value: String = "",
        val iconResource: Drawable? = null,
        val hintLabel: String = "",
    ) {

        // View type: 0 = image, 1 = text fields, 2 = social link
        val viewType
            get() = if (type == EditProfileType.IMAGE) 0 else if (type == EditProfileType.FIELD) 1 else 2
    }


    enum class EditProfileType {
        IMAGE, FIELD, LINK
    }

    /**
     * These 0/1/2 codes from viewType are the same ones onCreateViewHolder and onBindViewHolder
     * switch on, so all three must stay in step.
     */
    override fun getItemViewType(position: Int) = data[position].viewType


    /**
     * Any code other than 0 or 1 inflates a link row, matching the else branch in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding =
                EditProfileImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageEditHolder(binding)
        } else if (viewType == 1) {
            val binding =
                EditProfileTextInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextEditHolder(binding)
        } else {
            val binding =
                SocialLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LinkEditHolder(binding)
        }
    }

    override fun getItemCount() = data.size


    /**
     * Switching on holder.itemViewType makes each cast match the holder that onCreateViewHolder
     * built for that code. Only link rows read the item; image and text rows take their content
     * from the view model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val item = data[position]
                (holder as ImageEditHolder).bind()
            }
            1 -> {
                val item = data[position]
                (holder as TextEditHolder).bind()
            }
            else -> {
                val item = data[position]
                (holder as LinkEditHolder).bind(item)
            }
        }
    }

    /**
     * Giving the binding the view model and lifecycle owner lets the layout's expressions follow
     * the view model's observable data. A tap on the image goes to onImageTap.
     */
    inner class ImageEditHolder(val binding: EditProfileImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            binding.fragmentEditProfileImageView.clickWithHaptic {
                editActions.onImageTap()
            }
        }
    }

    /**
     * Each of the three edit views asks the host to edit its own EditingCreatorMode.
     */
    inner class TextEditHolder(val binding: EditProfileTextInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            binding.fragmentEditProfileNameEditView.root.clickWithHaptic {
                editActions.onEditTextTap(EditingCreatorMode.NAME)
            }
            binding.fragmentEditProfileUsernameEditView.root.clickWithHaptic {
                editActions.onEditTextTap(EditingCreatorMode.USERNAME)
            }
            binding.fragmentEditProfileBioEditView.root.clickWithHaptic {
                editActions.onEditTextTap(EditingCreatorMode.BIO)
            }
        }
    }

    inner class LinkEditHolder(val binding: SocialLinkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A single observer per holder. Rebinding with the same owner does not add a second
         * LiveData registration. When a save is requested and this input still has focus, clearing
         * focus runs the focus listener below, so the pending edit reaches the view model.
         */
        private val saveObserver = Observer<Boolean> {
            if (it && binding.socialLinkItemTextInput.hasFocus()) {
                binding.socialLinkItemTextInput.clearFocus()
            }
        }
        fun bind(item: ListItem) {
            // A link row with no linkType is left as it is, keeping whatever a recycled view last
            // showed.
            if (item.linkType == null) return
            LogUtility.log(this, item.value)
            binding.socialLinkItemTextInput.setText(item.value)
            binding.iconDrawable = item.iconResource
            binding.textString = item.hintLabel
            viewModel.userWantSave.observe(viewLifecycleOwner, saveObserver)
            // Setting this again on each bind replaces the listener, so it always compares against
            // the current item. For example, with value "abc", typing "abcd" and leaving the field
            // sends an update. Leaving it unchanged sends nothing. item.value is not updated here,
            // so leaving again with "abcd" sends the update again.
            binding.socialLinkItemTextInput.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus && binding.socialLinkItemTextInput.text?.toString() != item.value) {
                        val newLinkObj = buildSocialLinks(
                            binding.socialLinkItemTextInput.text!!.toString(),
                            item.linkType
                        )
                        if (newLinkObj != null) {
                            LogUtility.log(this, newLinkObj)
                            // The name argument is left empty. In SOCIAL_LINKS mode the update
                            // travels in newLinkObj and linkType.
                            viewModel.editCreatorName("", EditingCreatorMode.SOCIAL_LINKS, newLinkObj, item.linkType)
                        }
                    }
                }
            // On Done this hides the keyboard and clears focus, which fires the focus listener
            // above and so commits the edit. Returning false leaves the event unconsumed.
            binding.socialLinkItemTextInput.setOnEditorActionListener { view, event_id, _ ->
                if (event_id == EditorInfo.IME_ACTION_DONE) {
                    (view as EditText).also {
                        editActions.hideKeyBoard(it)
                        view.clearFocus()
                    }

                }
                return@setOnEditorActionListener false

            }

        }


    }

    /**
     * Returns null until editingProfile holds a profile. Every link is copied from the current
     * socialLinks except the one matching type, which becomes link. For example, TIKTOK with "x"
     * sets tiktok to "x" and keeps the others, or gives null for them if socialLinks is null. A
     * null type matches nothing, so the result is a plain copy. Any exception from the constructor
     * also gives null.
     */
    private fun buildSocialLinks(link: String, type: LinkType?): SocialLinks? {
        val currentCreator = viewModel.editingProfile.value ?: return null
        try {

            return SocialLinks(
                website = if (type == LinkType.WEBSITE) link else currentCreator.socialLinks?.website,
                tiktok = if (type == LinkType.TIKTOK) link else currentCreator.socialLinks?.tiktok,
                instagram = if (type == LinkType.INSTAGRAM) link else currentCreator.socialLinks?.instagram,
                youtube = if (type == LinkType.YOUTUBE) link else currentCreator.socialLinks?.youtube,
                facebook = if (type == LinkType.FACEBOOK) link else currentCreator.socialLinks?.facebook,
                twitter = if (type == LinkType.TWITTER) link else currentCreator.socialLinks?.twitter,
                pinterest = if (type == LinkType.PINTEREST) link else currentCreator.socialLinks?.pinterest,
                dribbble = if (type == LinkType.DRIBBBLE) link else currentCreator.socialLinks?.dribbble,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    fun clearFocus() {
    }

    /**
     * Expects a row whose non-null linkType matches newLink. It takes that row's position, removes
     * every row with that linkType, and inserts newLink at the same position. Only that position
     * is reported as changed.
     */
    fun editSocialLinks(newLink: ListItem) {
        val index = data.indexOfFirst {
            it.linkType == newLink.linkType && it.linkType != null
        }
        data.removeIf { it.linkType == newLink.linkType && it.linkType != null }
        data.add(index, newLink)
        notifyItemChanged(index)
    }


}
