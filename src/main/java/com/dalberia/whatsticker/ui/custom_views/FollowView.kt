/*
 * A follow/unfollow button that inflates its own binding and, once init has been called, observes
 * the view model's followingModel so each emission re-checks the follow state. Each check looks up
 * the follow record on the IO dispatcher, then switches label and styling on the main thread and
 * only after that allows tapping. A tap goes to toggleFollow, or to the login view for anonymous
 * users. init must run before anything else, since followViewModel is lateinit and model is
 * force-unwrapped.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.FollowableModel
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.viewmodel.FollowViewModel
import com.dalberia.whatsticker.databinding.FollowViewBinding
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowView  constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var binding: FollowViewBinding
    lateinit var followViewModel: FollowViewModel
    var isBigView: Boolean = false
    var model: FollowableModel? = null
    var canTapOnFollow: Boolean = false
    // Bumped on the main thread by each refresh and each toggle; a refresh applies its result
    // only while its token is still the latest one.
    private var refreshToken = 0
    init {
        binding = FollowViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var observe: Observer<FollowableModel> = Observer {
        refreshFollowView()
    }

    /**
     * Can be called again on the same view; every call resets the model and tap state.
     */
    fun init(followableModel: FollowableModel, followViewModel: FollowViewModel, lifecycleOwner: LifecycleOwner, useBigView: Boolean = false){
        isBigView = useBigView

        //todo decide which model to take here
        model = followableModel
        // Taps are ignored until the first refresh below finishes.
        canTapOnFollow = false

        this.followViewModel = followViewModel
        // LiveData throws if the same observer is added with a different lifecycle owner, so
        // removing it first lets init be repeated with another owner.
        followViewModel.followingModel.removeObserver(observe)
        followViewModel.followingModel.observe(lifecycleOwner, observe)

        refreshFollowView()


        this.clickWithHaptic {
            if(FirebaseUtility.userLoggedAnonymous()){
                followViewModel.showLoginView()

                return@clickWithHaptic
            }

            // Only a Creator can be the user's own profile; any other model counts as not theirs.
            val myProfile = when(model!!){
                is Creator -> (model as Creator).isMyProfile
                else -> false
            }
            if(canTapOnFollow && !myProfile){
                canTapOnFollow = false
                // Bumping the token makes any refresh still in flight skip its result, so it
                // cannot re-enable tapping. For example, a refresh holding token 3 finds
                // refreshToken 4 after the tap and does nothing. Tapping becomes possible again
                // only after a later refresh completes.
                refreshToken++
                followViewModel.toggleFollow(model!!, isBigView)
            }
        }

        // Nothing resets these values, so a view once initialised as big keeps its full width and
        // larger text.
        if(useBigView){
            binding.root.layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT
            binding.textView11.textSize = 17f
            binding.textView11.setPadding(0 ,14 ,0 ,14)
            binding.followViewParent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.followViewCardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.textView11.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun refreshFollowView(){
        // The increment runs on the caller's thread, before the coroutine starts.
        val token = ++refreshToken
        CoroutineScope(Dispatchers.IO).launch {
            // A null result means the model is not followed, so the button offers Follow.
            val follow = followViewModel.getFollowForModel(model!!)
            if(follow != null){
               withContext(Dispatchers.Main){
                   if(token != refreshToken) return@withContext
                   // Comparing with the current text skips restyling when the state has not
                   // changed.
                   if(binding.text != context.getString(R.string.unfollow)){
                       binding.text = context.getString(R.string.unfollow)
                       binding.useGreenColor = null
                       binding.textView11.background = context.getDrawable(R.drawable.text_button_empty_bg)
                   }
               }
            }else{
                withContext(Dispatchers.Main){
                    if(token != refreshToken) return@withContext
                    if(binding.text != context.getString(R.string.follow)){
                        binding.text = context.getString(R.string.follow)
                        binding.useGreenColor = true
                        binding.textView11.background = null
                    }
                }
            }
            withContext(Dispatchers.Main){
                // Only the latest refresh re-enables tapping, after the label is already correct.
                if(token == refreshToken) canTapOnFollow = true
            }
        }
    }
}
