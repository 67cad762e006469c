/*
 * Shows a vertical list of eight social-link entries for the creator profile being edited, each
 * prefilled from that creator's saved links. An observer on the activity-scoped view model's
 * editingProfile decides what to do on each emission. When editingMode is set and an adapter
 * already exists, only the item for that link type is rebuilt and passed to editSocialLinks.
 * Otherwise the layout manager and a new adapter holding all eight items are installed. Both
 * branches clear editingMode, and the fragment serves as the adapter's EditProfileActions
 * callback, with only hideKeyBoard doing any work.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.EditingProfileAdapter
import com.dalberia.whatsticker.core.interfaces.callbacks.EditProfileActions
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.SocialLinks
import com.dalberia.whatsticker.core.repository.EditingCreatorMode
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileAddLinksBinding
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.UiUtility

/**
 * [CompleteProfileAddLinksFragment]
 * Add your social media links here
 * Set up recycler view
 * add listeners
 */
class CompleteProfileAddLinksFragment : GenericFragment(), EditProfileActions {
    /**
     * Assigned in onCreateView; viewCreated and the observer read it, so reading it before
     * onCreateView runs throws.
     */
    lateinit var binding: FragmentCompleteProfileAddLinksBinding
    /**
     * Scoped to the host activity, so editingProfile and editingMode are the same instances that
     * other fragments of that activity read and set.
     */
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    /**
     * The view is inflated with attachToParent false because the fragment manager adds the
     * returned root to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCompleteProfileAddLinksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed and a
     * recreated view registers a new one.
     */
    override fun viewCreated(): View {

        editProfileViewModel.editingProfile.observe(viewLifecycleOwner) { creator ->
            if (creator == null) return@observe
            // A detached fragment has no activity, and the emission is then skipped because item
            // icons and labels need it.
            val context = activity ?: return@observe

            // Only a pending mode together with an existing adapter takes the update path, so an
            // emission before the list is built always builds the full list, even when a mode is
            // set.
            if (editProfileViewModel.editingMode != null && binding.fragmentEditProfileRecyclerView.adapter != null) {
                // Update mode
                (binding.fragmentEditProfileRecyclerView.adapter as EditingProfileAdapter)
                    .editSocialLinks(buildSocialLinkItems(editProfileViewModel.editingMode!!, creator, context))
                // Cleared after use, so a later emission with no new mode rebuilds the whole list
                // instead of reapplying this link type.
                editProfileViewModel.resetEditingMode()
            } else {
                // Add Mode
                editProfileViewModel.resetEditingMode()
                binding.fragmentEditProfileRecyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The order of this list is the order shown on screen, from Website first to
                // Dribbble last, and passing this makes the fragment the adapter's callback.
                binding.fragmentEditProfileRecyclerView.adapter =
                    EditingProfileAdapter(
                        arrayListOf(
                            buildSocialLinkItems(SocialLinks.LinkType.WEBSITE, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.TIKTOK, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.INSTAGRAM, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.YOUTUBE, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.FACEBOOK, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.TWITTER, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.PINTEREST, creator, context),
                            buildSocialLinkItems(SocialLinks.LinkType.DRIBBBLE, creator, context)
                        ),
                        editProfileViewModel, viewLifecycleOwner, this)
            }
        }
        return binding.root
    }


    /**
     * @param linkType: The link to set up
     * @param editingCreator:  The creator profile to load existing data
     * @param context: The activity to access drawables and content
     * @return Prepared social link item for the adapter
     */
    private fun buildSocialLinkItems(linkType: SocialLinks.LinkType, editingCreator: Creator?, context: Activity): EditingProfileAdapter.ListItem {
        // The when is an expression over the enum, so it must cover every LinkType and stops
        // compiling when a new constant lacks a branch. A null creator, null socialLinks or null
        // field gives an empty value; for example, a creator with no TikTok link gets value "".
        return when (linkType) {
            SocialLinks.LinkType.WEBSITE -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.website ?: "",
                iconResource = context.getDrawable(R.drawable.web_icon),
                hintLabel = context.getString(R.string.add_website_url)
            )
            SocialLinks.LinkType.TIKTOK -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.tiktok ?: "",
                iconResource = context.getDrawable(R.drawable.tiktok),
                hintLabel = context.getString(R.string.tiktok_link)
            )
            SocialLinks.LinkType.INSTAGRAM -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.instagram ?: "",
                iconResource = context.getDrawable(R.drawable.instagram),
                hintLabel = context.getString(R.string.instagram_link)
            )
            SocialLinks.LinkType.YOUTUBE -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.youtube ?: "",
                iconResource = context.getDrawable(R.drawable.youtube),
                hintLabel = context.getString(R.string.youtube_link)
            )
            SocialLinks.LinkType.FACEBOOK -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.facebook ?: "",
                iconResource = context.getDrawable(R.drawable.facebook),
                hintLabel = context.getString(R.string.facebook_link)
            )
            SocialLinks.LinkType.TWITTER -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.twitter ?: "",
                iconResource = context.getDrawable(R.drawable.twitter),
                hintLabel = context.getString(R.string.twitter_link)
            )
            SocialLinks.LinkType.PINTEREST -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.pinterest ?: "",
                iconResource = context.getDrawable(R.drawable.pinterest),
                hintLabel = context.getString(R.string.pinterest_link)
            )
            SocialLinks.LinkType.DRIBBBLE -> EditingProfileAdapter.ListItem(
                type = EditingProfileAdapter.EditProfileType.LINK,
                linkType = linkType,
                value = editingCreator?.socialLinks?.dribbble ?: "",
                iconResource = context.getDrawable(R.drawable.dribble),
                hintLabel = context.getString(R.string.dribble_link)
            )
        }
    }

    /**
     * Needs the activity as the context for hiding the keyboard, so nothing happens while the
     * fragment is detached.
     */
    override fun hideKeyBoard(view: EditText) {
        activity?.let { ctx -> UiUtility.hideKeyboard(view, ctx) }
    }

    override fun onImageTap() {
        // No implementation on this fragment
    }

    override fun onEditTextTap(mode: EditingCreatorMode) {
        // No implementation on this fragment
    }

}
