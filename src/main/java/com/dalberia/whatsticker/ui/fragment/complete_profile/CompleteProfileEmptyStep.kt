/*
 * Hosts a multi-step profile completion flow: a nested navigation container shows the step
 * screens, and a single continue button outside it acts according to the current nested
 * destination. Edits collect in the activity-scoped EditProfileViewModel. Pressing continue
 * finalizes them, and the editingProfileDone observer hands the result to CreatorRepository and
 * moves to the next step, or closes the modal after the image step. The top bar always offers
 * skip; when CompleteProfileViewModel reports showBackArrow it also offers back, which pops the
 * nested stack except on the first step. A global layout listener detects the soft keyboard and
 * lifts the bottom bar above it through a ConstraintSet margin.
 */
package com.dalberia.whatsticker.ui.fragment.complete_profile

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.OnKeyboardVisibilityListener
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.GlobalUiManager
import com.dalberia.whatsticker.core.viewmodel.CompleteProfileViewModel
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileEmptyStepBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompleteProfileEmptyStep : GenericFragment(), OnKeyboardVisibilityListener {

    /**
     * Obtained with activityViewModels, so these instances live as long as the activity and are
     * shared with any fragment of the same activity that requests the same types.
     */
    private val completeProfileViewModel : CompleteProfileViewModel by activityViewModels()
    private val editProfileViewModel : EditProfileViewModel by activityViewModels()

    lateinit var binding: FragmentCompleteProfileEmptyStepBinding;
    /**
     * In pixels. The layout listener first sets it to the measured height difference, and
     * onVisibilityChanged then replaces it with the IME bottom inset.
     */
    var keyboardHeight : Int = 0;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompleteProfileEmptyStepBinding.inflate(inflater, container, false);
        return binding.root
    }

    /**
     * Every observer registered here is bound to viewLifecycleOwner, so updates stop once this
     * fragment's view is destroyed.
     */
    override fun viewCreated(): View {
        // The top bar is rebuilt on every showBackArrow change. The back lambda is passed only
        // when the value is true, so a false value removes the back action.
        completeProfileViewModel.showBackArrow.observe(viewLifecycleOwner){
            // The back action is only offered while the back arrow is shown
            binding.secondaryTopBar2.init(
                R.string.completeProfileIntroTitle,
                null,
                getString(R.string.completeprofilesubtitle),
                SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,
                getString(R.string.skip),
                null,
                false,
                {
                    NavigationUtility.navigateToPage(
                        this,
                        R.id.action_completeProfileEmptyStep_to_completeProfileSkippedFragment
                    )
                },
                if( it ) {
                    {
                        binding.completeProfileStepsFragmentContainer.findNavController().currentDestination?.let {
                            if( it.id  != R.id.completeProfileFirstStepFragment ) {
                                binding.completeProfileStepsFragmentContainer.findNavController().popBackStack()
                            }
                        }
                    }
                } else null
            );
        };
        // Sets the bar up right away, with no back action, before the showBackArrow observer
        // delivers any stored value and replaces it.
        binding.secondaryTopBar2.init(
            R.string.completeProfileIntroTitle,
            null,
            getString(R.string.completeprofilesubtitle),
            SecondaryTopBar.ActionLayoutMode.DONE_BUTTON,
            getString(R.string.skip),
            null,
            false,
            {
                NavigationUtility.navigateToPage(this, R.id.action_completeProfileEmptyStep_to_completeProfileSkippedFragment);
            },
            null
        );
        // The handler rechecks isClickable because the editingProfile observer turns it on and off
        // for each step; the 0.65 alpha is only the visual cue for a disabled button.
        binding.fragmentCompleteProfileEmptyStepsContinueButton.clickWithHaptic{ view ->
            if( view.isClickable ) {
                binding.completeProfileStepsFragmentContainer.findNavController().currentDestination?.let {
                    LogUtility.log(this, "Nav next -> " + it.id + " " + it.label)
                    when( it.id ) {
                        R.id.completeProfileFirstStepFragment -> {
                            // On the first step the username must be free before anything is
                            // finalized. The check runs on the IO dispatcher. A taken name shows a
                            // message and the flow stays on this step.
                            editProfileViewModel.editingProfile.value?.let { creator ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    if( CreatorRepository.getInstance()
                                            .checkUsernameAvailable(
                                                creator.username,
                                                editProfileViewModel.myCreator
                                            )
                                    ) {
                                        GlobalUiManager.showLoading(true);
                                        editProfileViewModel.finalizeEditingCreatorProfile();
                                    } else {
                                        GlobalUiManager.showMessage(R.string.username_already_in_use_choose_another);
                                    }
                                }
                            }
                        };
                        // The description step has no extra check, because the button was only
                        // enabled for a non-blank description.
                        R.id.completeProfileSecondStepFragment -> {
                            GlobalUiManager.showLoading(true);
                            editProfileViewModel.finalizeEditingCreatorProfile();
                        };
                        // Besides finalizing the links, this already applies the image step's
                        // enable rule, so the button state fits the image step that the done
                        // observer navigates to next.
                        R.id.completeProfileAddLinksFragment -> {
                            GlobalUiManager.showLoading(true);
                            editProfileViewModel.finalizeEditingCreatorProfile();
                            editProfileViewModel.editingProfile.value?.let { editingCreator ->
                                var isClickable = (editingCreator.hasImageToUpload() || editingCreator.thumbnail != null && editingCreator.thumbnail != "");
                                LogUtility.log(this, "${isClickable}; ${editingCreator.hasImageToUpload()} -- ${editingCreator.thumbnail}");
                                binding.fragmentCompleteProfileEmptyStepsContinueButton.isClickable = isClickable;
                                binding.fragmentCompleteProfileEmptyStepsContinueButton.alpha  = if(  isClickable ) 1.0f else 0.65f;
                            }
                        };
                        // With no pending image upload the modal closes directly, without
                        // finalizing. A null profile counts as having no upload because of the ?:
                        // false.
                        R.id.completeProfileAddImageFragment -> {
                            if( editProfileViewModel.editingProfile.value?.hasImageToUpload() ?: false  ) {
                                GlobalUiManager.showLoading(true);
                                editProfileViewModel.finalizeEditingCreatorProfile();
                            } else {
                                completeProfileViewModel.closeModal( context );
                            }
                        };
                    }
                }
            }
        };

        // Each non-null finalized profile goes to updateMyProfile, then the flow advances one
        // step: first → second → links → image, and after the image step the modal closes. The
        // loading indicator is hidden at the end even when the value is null.
        editProfileViewModel.editingProfileDone.observe( viewLifecycleOwner ) {
            it?.let { creator ->
                CreatorRepository.getInstance().updateMyProfile( creator );
                binding.completeProfileStepsFragmentContainer.findNavController().currentDestination?.let {
                    LogUtility.log(this, "Nav next after editing -> " + it.id + " " + it.label)
                    when( it.id ) {
                        R.id.completeProfileFirstStepFragment -> {
                             NavigationUtility.navigateToPage( binding.completeProfileStepsFragmentContainer, R.id.action_completeProfileFirstStepFragment_to_completeProfileSecondStepFragment );
                        }

                        R.id.completeProfileSecondStepFragment -> {
                            NavigationUtility.navigateToPage( binding.completeProfileStepsFragmentContainer, R.id.action_completeProfileSecondStepFragment_to_completeProfileAddLinksFragment );
                        };
                        R.id.completeProfileAddLinksFragment -> {
                            NavigationUtility.navigateToPage( binding.completeProfileStepsFragmentContainer, R.id.action_completeProfileAddLinksFragment_to_completeProfileAddImageFragment );
                        };
                        R.id.completeProfileAddImageFragment -> {
                            completeProfileViewModel.closeModal( context );
                        }
                    }
                }
            }
            GlobalUiManager.showLoading(false);
        }

        // Recomputes whether continue is allowed each time the profile being edited changes, using
        // a different rule for each step.
        editProfileViewModel.editingProfile.observe(viewLifecycleOwner ) {
            it?.let { creator ->
                binding.completeProfileStepsFragmentContainer.findNavController().currentDestination?.let {
                    LogUtility.log(this, "Nav next -> " + it.id + " " + it.label)
                    when( it.id ) {
                        R.id.completeProfileFirstStepFragment -> {
                            // Example: name "Ann" and username "  " → the username is blank → not
                            // clickable, alpha 0.65.
                            var isClickable = !creator.name.isNullOrBlank() && !creator.username.isBlank();
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.isClickable = isClickable;
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.alpha  = if(  isClickable ) 1.0f else 0.65f;
                        };
                        R.id.completeProfileSecondStepFragment -> {
                            var isClickable = !creator.description.isNullOrBlank();
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.isClickable = isClickable;
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.alpha  = if(  isClickable ) 1.0f else 0.65f;
                        };
                        // The links step is optional, so continue is always enabled here.
                        R.id.completeProfileAddLinksFragment -> {
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.isClickable = true;
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.alpha = 1.0f
                        };
                        R.id.completeProfileAddImageFragment -> {
                            // An image is enough if one is waiting to upload or an existing
                            // thumbnail is set. Only the empty string is rejected, so a
                            // whitespace-only thumbnail still counts.
                            var isClickable = (creator.hasImageToUpload() || creator.thumbnail != null && creator.thumbnail != "");
                            LogUtility.log(this, "${isClickable}; ${creator.hasImageToUpload()} -- ${creator.thumbnail}");

                            binding.fragmentCompleteProfileEmptyStepsContinueButton.isClickable = isClickable;
                            binding.fragmentCompleteProfileEmptyStepsContinueButton.alpha  = if(  isClickable ) 1.0f else 0.65f;
                        };
                    }
                }
            }
        };

        // The button label reads "done" or "next" depending on the flag.
        completeProfileViewModel.showDoneText.observe( viewLifecycleOwner ){
            binding.textView42.text = if( it ) getString(R.string.done) else getString(R.string.next);
        }

        setKeyboardVisibilityListener( this );

        // Back requests follow the same rule as the top-bar back action: on the first step nothing
        // is popped.
        completeProfileViewModel.userPressedBack.observe(viewLifecycleOwner ) {
            if( it ) {
                LogUtility.log(this, "Callback back")
                binding.completeProfileStepsFragmentContainer.findNavController().currentDestination?.let {
                    if( it.id != R.id.completeProfileFirstStepFragment ) {
                        binding.completeProfileStepsFragmentContainer.findNavController().popBackStack()
                    }
                }
            }
        }


        return binding.root;
    }

    /**
     * Watches the first child of the activity's content view. The keyboard counts as shown when
     * the root view's height exceeds the visible display frame by at least the threshold.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView: View = (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val listener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private val rect: Rect = Rect()
            private val defaultKeyboardHeightDP = 100 // It can vary !
            // The threshold is 148dp in total. At a density of 3.0 that is 444px, so a root of
            // 2400px with a visible frame of 1600px gives a difference of 800, which counts as
            // shown.
            private val estimatedKeyboardDP = defaultKeyboardHeightDP + 48
            private var alreadyOpen = false

            override fun onGlobalLayout() {
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, estimatedKeyboardDP.toFloat(), parentView.resources.displayMetrics
                ).toInt()

                parentView.getWindowVisibleDisplayFrame(rect)
                val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight

                // Only changes between shown and hidden are reported. alreadyOpen starts false, so
                // a first layout without a keyboard reports nothing.
                if (isShown == alreadyOpen) {
                    return
                }
                alreadyOpen = isShown
                // This difference also includes any system bars that sit outside the visible
                // frame; onVisibilityChanged overwrites it with the IME inset.
                keyboardHeight = heightDiff;
                LogUtility.log(this, "Keyboard height -> " + rect.height() + " --- " + heightDiff);
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        }
        parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // parentView belongs to the activity and outlives this fragment's view, so the listener is
        // removed at the view's ON_DESTROY; otherwise it would keep calling back into a destroyed
        // view's binding.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                parentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }

    /**
     * Takes the keyboard height from the IME bottom inset of the decor view. The !! requires that
     * root window insets are available at this point.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        activity?.let {
            keyboardHeight = ViewCompat.getRootWindowInsets(it.window.decorView)!!.getInsets(
                WindowInsetsCompat.Type.ime()
            ).bottom
        }

        // Cloning the current constraints keeps every other constraint. Only the bottom margin of
        // linearLayout11 to the parent changes: keyboardHeight while the keyboard is visible, 0
        // when it is hidden.
        var constraintSet : ConstraintSet = ConstraintSet();

        constraintSet.clone( binding.parentLayout );
        if( visible)
            constraintSet.connect(binding.linearLayout11.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, keyboardHeight)
        else
            constraintSet.connect(binding.linearLayout11.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        constraintSet.applyTo(binding.parentLayout);
    }
}
