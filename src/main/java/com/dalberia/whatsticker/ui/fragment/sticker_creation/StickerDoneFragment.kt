/*
 * Runs the tag-adding step of sticker creation. A sticker being re-tagged is read from the
 * arguments; if there is none, the new sticker's file path and animated flag are read instead.
 * Either is handed to StickerDoneViewModel, and the preview, chosen tags and suggested tags are
 * then drawn from its LiveData. Every way of adding or removing a tag (chips, suggested list,
 * keyboard done) goes through manageTag. The done action either saves edited tags through the
 * shared creationMainViewModel, asks a signed-out or anonymous user to log in, uploads into the
 * selected or current pack, or opens the pack picker with a bundle.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingCloudStickerModel
import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.viewmodel.PackManagerViewModel
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.StickerDoneViewModel
import com.dalberia.whatsticker.databinding.FragmentStickerDoneBinding
import com.dalberia.whatsticker.databinding.TagRemovableChipBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.dialog.RequestLoginModal
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the sticker preview and its tags, and decides where the finished sticker goes.
 */
class StickerDoneFragment: GenericFragment() {

    /**
     * Set in onCreateView, so viewCreated and the done action must only run after it.
     */
    lateinit var binding: FragmentStickerDoneBinding

    /**
     * The tag state is scoped to this fragment, while packManagerViewModel is shared with the
     * hosting activity's other screens.
     */
    internal val stickerDoneViewModel: StickerDoneViewModel by viewModels()
    private val packManagerViewModel : PackManagerViewModel by activityViewModels()

    /**
     * When EDITING_TAGS_MODEL is present the fragment is in editing mode, and the other two keys
     * are not read at all.
     */
    companion object {
        const val EDITING_TAGS_MODEL = "EDITING_TAGS_MODEL"
        const val STICKER_PATH = "STICKER_PATH"
        const val STICKER_IS_ANIMATED = "STICKER_IS_ANIMATED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The safe cast turns a missing or differently typed argument into null, which selects
        // creation mode.
        val taggableModel = requireArguments().getSerializable(EDITING_TAGS_MODEL) as? TaggableModel
        // In editing mode the path is empty, and the stickerPath observer treats a blank path as
        // having no preview image.
        val stickerPath = if(taggableModel == null) {
            requireArguments().getSerializable(STICKER_PATH) as String
        } else {
            ""
        }
        // In creation mode the hard casts throw if the path or flag argument is missing.
        val isAnimatedSticker = if(taggableModel == null) {
            requireArguments().getSerializable(STICKER_IS_ANIMATED) as Boolean
        } else {
            false
        }

        // If there is no model in the arguments, the sticker currently selected in
        // creationMainViewModel is passed instead.
        stickerDoneViewModel.initFromFile(stickerPath, isAnimatedSticker,
            taggableModel ?: creationMainViewModel.currentSelectedSticker)

        // Only needs context, not the binding, so it can run before inflation.
        this.animateActionBar()

        binding = FragmentStickerDoneBinding.inflate(inflater, container, false)

        // In editing mode isAnimatedSticker is forced to false, so the event always reports
        // "static" there.
        AnalyticsUtils.sendEventParams("ce_add_tags_did_appear", mutableMapOf(
            "cp_sticker_type" to if(isAnimatedSticker) {
                "animated"
            } else {
                "static"
            }
        )
        )

        return  binding.root
    }

    /**
     * Wires the top bar, observers and input listeners onto the inflated binding, then returns its
     * root.
     */
    override fun viewCreated(): View {

        // AI sticker mode shows its own top bar, whose done and back buttons act as the action
        // bar's do in other modes.
        if(creationMainViewModel.creatingSticker.value?.code == CreatingStickerMode.Mode.AI_STICKER){
            binding.fragmentStickerDoneSecondaryTopbar.visibility = View.VISIBLE
            binding.fragmentStickerDoneParentLayout.setBackgroundResource(R.drawable.page_pattern_bg_accent)
            binding.fragmentStickerDoneSecondaryTopbar.init(titleId = R.string.add_tags_title,
                titleColor = R.color.white, actionMode = SecondaryTopBar.ActionLayoutMode.DONE_ICON_BUTTON,
                actionFunction = {
                    onDoneAction()
                },
                onBack = {
                    findNavController().popBackStack()
                }
            )
        }

        // A non-blank path shows the preview, while a blank path in editing mode hides it and
        // focuses the tag input.
        stickerDoneViewModel.stickerPath.observe(viewLifecycleOwner){ stickerPath ->
            if(stickerPath.isNotBlank()) {
                binding.imageView26.visibility = View.VISIBLE
                context?.let {
                    // A timestamp signature gives each load a new cache key, so a file rewritten
                    // at the same path is loaded again rather than served from Glide's cache.
                    val options = RequestOptions()
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .priority(Priority.LOW)

                    binding.imageView26.clipToOutline = true
                    Glide
                        .with(it)
                        .load(stickerPath)
                        .apply(options)
                        .into(binding.imageView26)
                }
            } else if(stickerDoneViewModel.isEditingTags()){
                binding.imageView26.visibility = View.GONE
                // Runs in the view's lifecycle scope, so the 400 ms delayed focus is cancelled if
                // the view is destroyed first.
                val coroutine = viewLifecycleOwner.lifecycleScope
                coroutine.launch {
                    delay(400)
                    UiUtility.focusTextInput(context, binding.addTagsTextInput)
                }
            }

        }

        val suggestedTags = TagsRepository.getInstance().homeListTags
        // Suggested tags come from the repository's home list, and a tapped one is passed straight
        // to manageTag.
        binding.suggestedTagsHorizontalTagsList.init(suggestedTags, true) {
            stickerDoneViewModel.manageTag(it)
        }

        // Every emission clears and rebuilds all chips, so the row always mirrors the list
        // exactly.
        stickerDoneViewModel.addedTags.observe(viewLifecycleOwner){ value ->

            binding.addedTagsLinearLayout.removeAllViews()

            context?.let {
                for(tag in value) {
                    val tagBinding = TagRemovableChipBinding.inflate(LayoutInflater.from(it),
                        binding.addedTagsLinearLayout, false)
                    // The hash is added only for display, while the tag object itself is
                    // unchanged.
                    tagBinding.textView65.text = "#" + tag.getDisplayableName()
                    UiUtility.clickWithHaptic(tagBinding.root){
                        stickerDoneViewModel.manageTag(tag)
                    }
                    binding.addedTagsLinearLayout.addView(tagBinding.root)
                }
                // Waits 150 ms so the new chips are laid out before scrolling to the right end,
                // where the last tag sits.
                binding.addedTagsScrollView.postDelayed({
                    binding.addedTagsScrollView.fullScroll(View.FOCUS_RIGHT)
                }, 150)
            }

        }

        // A null resource id means no message, and nothing is shown.
        stickerDoneViewModel.message.observe(viewLifecycleOwner){ messageRes ->
            if(messageRes != null) {
                context?.let {
                    Toast.makeText(it, it.getString(messageRes), Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.addTagsTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Input over 16 characters is cut back: typing a 17th character keeps the first 16 and
            // shows a toast. The setText re-enters this callback with exactly 16 characters, so it
            // does not loop.
            override fun afterTextChanged(p0: Editable?) {
                if(p0 != null) {
                    val actualString = p0.toString()
                    if(actualString.length > 16) {
                        binding.addTagsTextInput.setText(actualString.substring(0, 16))
                        context?.let {
                            Toast.makeText(it, it.getText(R.string.tags_max_size_reached), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }

        })

        // Only the IME done action is consumed; returning false for other actions leaves them to
        // the default handling.
        binding.addTagsTextInput.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                // Every '#' is stripped, so "#cat#" becomes "cat" before the local tag is created
                // and passed with the true flag.
                val tag = v.text.toString().replace("#", "")
                stickerDoneViewModel.manageTag(Tag.createLocalTag(tag), true)
                v.text = ""
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // A tap on empty space in the layout dismisses the keyboard.
        UiUtility.clickWithHaptic(binding.root) {
            activity?.let {
                UiUtility.hideKeyboard(binding.addTagsTextInput, it)
            }
        }

        return binding.root
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun animateActionBar() {
        context?.let {
            val title = it.getString(R.string.add_tags_title)

            creationMainViewModel.animateActionBar(
                ActionBarAnimationStatus.stickerDone(
                    title, trailingSecondaryActionCallBack = {
                        if(creationMainViewModel.multipleExtraStickers.size > 0 || stickerDoneViewModel.isEditingTags()) {
                            LogUtility.log(this,"Normal pop")
                            activity?.onBackPressed()
                        } else {
                            findNavController().popBackStack()
                        }
                    }, secondaryCallback = {
                        this.onDoneAction()
                    }
                )
            )
        }
    }

    /**
     * Editing mode saves the tags; every other path first requires a signed-in, non-anonymous
     * user.
     */
    private fun onDoneAction() {
        if (stickerDoneViewModel.isEditingTags()) {
            LogUtility.log(this, "Is editing tags")

            // A null tag list is sent as empty, and the callback returns to the previous screen
            // once the tags are handled.
            creationMainViewModel.manageEditedTags(
                stickerDoneViewModel.getTaggableModel(),
                stickerDoneViewModel.addedTags.value ?: ArrayList()
            ) {
                activity?.onBackPressed()
            }
        } else {
            val fbAuth = FirebaseAuth.getInstance().currentUser
            // Nothing is saved here; the user only sees the login modal.
            if (fbAuth == null || fbAuth.isAnonymous) {
                RequestLoginModal().show(childFragmentManager, "javaClass")
            } else {
                activity?.let {
                    // The tags are copied into a separate list, so later edits to the LiveData
                    // list do not change what is sent.
                    val clonedTagList = ArrayList<Tag>()
                    clonedTagList.addAll(stickerDoneViewModel.addedTags.value ?: ArrayList())

                    // Pack name, animated flag and visibility all come from the selected pack, and
                    // only this branch also sends the extra stickers.
                    if (creationMainViewModel.isCreatingStickerFromPack()) {

                        creationMainViewModel.createNewPackOnCloud(
                            requireContext(),
                            CreatingCloudStickerModel(
                                packName = creationMainViewModel.getSelectedPackOrEmpty().name,
                                animated = creationMainViewModel.getSelectedPackOrEmpty().animated,
                                public = creationMainViewModel.getSelectedPackOrEmpty().public,
                                path = stickerDoneViewModel.stickerPath.value!!,
                                tags = clonedTagList,
                                pack = creationMainViewModel.getSelectedPackOrEmpty(),
                                extraStickers =  creationMainViewModel.multipleExtraStickers
                            )
                        )
                    } else if(creationMainViewModel.isEditingStickerFromPack()) {

                        // Pack details come from the sticker being edited, so this throws if no
                        // sticker is selected.
                        creationMainViewModel.createNewPackOnCloud(
                            requireContext(),
                            CreatingCloudStickerModel(
                                packName = creationMainViewModel.currentSelectedSticker!!.pack.name,
                                animated = creationMainViewModel.currentSelectedSticker!!.pack.animated,
                                public = creationMainViewModel.currentSelectedSticker!!.pack.public,
                                path = stickerDoneViewModel.stickerPath.value!!,
                                tags = clonedTagList,
                                pack =  creationMainViewModel.currentSelectedSticker!!.pack
                            )
                        )
                    } else {

                        // The user's pack list is cleared before opening the picker.
                        packManagerViewModel.clearMyPacks()

                        // The picker reads the animated flag, the path and the tags under these
                        // three keys.
                        val bundle = Bundle()
                        bundle.putSerializable("ANIMATED_KEY", stickerDoneViewModel.animated)
                        bundle.putSerializable("STICKER_PATH", stickerDoneViewModel.stickerPath.value)
                        bundle.putSerializable("TAG_LIST", clonedTagList)

                        // Animated and static creation have separate navigation actions. A failure
                        // on the animated route is printed and the user stays on this screen.
                        if(stickerDoneViewModel.animated) {
                            try {
                                it.findNavController(R.id.mainActivityFragmentContainer)
                                    .navigate(R.id.action_baseAnimatedCreationFragment_to_pickPackFragment, bundle
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            it.findNavController(R.id.mainActivityFragmentContainer)
                                .navigate(R.id.action_baseStaticCreationFragment_to_pickPackFragment, bundle
                                )
                        }
                    }
                }
            }
        }
    }

}
