/*
 * Builds the app's top action bar as a ConstraintLayout that inflates its own binding, then swaps
 * the title, search field and right-hand button to match the current navigation destination and
 * search mode. initView wires the profile and query observers and the search field's focus, key
 * and text listeners, which push tab changes to NavigationViewModel and search states to
 * QueryViewModel. animateView applies visibility and click handlers for a destination id and
 * SearchScreenMode. One notification view acts as notification, "more" or close button depending
 * on the destination. Anonymous or guest state decides whether that button works and whether the
 * bar shows on the liked and profile screens.
 */
package com.dalberia.whatsticker.ui.custom_views

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.BaseNavigation
import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.databinding.BaseTopActionBarBinding
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import com.dalberia.whatsticker.ui.utility.UiConstants
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.dalberia.whatsticker.ui.utility.UiUtility.hideKeyboard

/**
 * Needs an AttributeSet because it is only built from XML layouts, never in code.
 */
class BaseTopActionBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context,attrs) {
    /**
     * As read by animateView on the search destination, TITLE_INPUT_CLOSE shows the close icon in
     * the notification slot, INPUT_CLOSE shows the inline close view instead, and TITLE_AND_INPUT
     * shows neither.
     */
    enum class SearchScreenMode {
        NONE, TITLE_AND_INPUT, TITLE_INPUT_CLOSE, INPUT_CLOSE,
    }

    /**
     * Assigned only outside edit mode.
     */
    internal lateinit var binding: BaseTopActionBarBinding;
    private var animating = false

    init {
        if (!isInEditMode) {
            binding =
                BaseTopActionBarBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            // In the layout editor the binding is never inflated, so any method here that touches
            // binding would throw. The minimum height only reserves space for the preview.
            this.minHeight = 600
        }
    }

    /**
     * Each call registers new observers and listeners, so it is meant to run once per view, with
     * the lifecycleOwner bounding the observers.
     */
    fun initView(
        viewModel: QueryViewModel,
        navigationViewModel: NavigationViewModel,
        activity: MainActivity,
        lifecycleOwner: LifecycleOwner
    ) {
        // Used to animate setVisibility views inside baseTopActionBarBaseLayout
        val layoutTransition = LayoutTransition()
        // Only appearing and changing views animate, so views switched to GONE vanish at once
        // instead of sliding out.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING) // Disable the DISAPPEARING transition type
        layoutTransition.setDuration(UiConstants.TOP_BAR_SLIDE_ANIM)
        binding.baseTopActionBarBaseLayout.layoutTransition = layoutTransition

        // Null profiles are ignored, so the bar keeps whatever it last showed until a profile
        // arrives.
        CreatorRepository.instance.myProfile.observe(lifecycleOwner) { profile ->
            if (profile != null) {
                binding.textView4.text = profile.name
                if (!profile.guest) {
                    // animateView hides the whole bar for anonymous users on the liked and profile
                    // screens. When a non-guest profile arrives, the bar is brought back, and on
                    // the Profile tab the username title is filled in, since it may have been
                    // empty when animateView ran.
                    if (binding.baseTopActionBarBaseLayout.visibility == GONE) {
                        binding.baseTopActionBarBaseLayout.visibility = VISIBLE
                        if (navigationViewModel.baseNavigation.value == BaseNavigation.Profile) {
                            binding.centerTitleTextView.text = CreatorRepository.instance.myCreator?.username ?: "--"
                        }
                    }
                    // animateView sets the view unclickable for anonymous users on home, so this
                    // restores the notification icon and handler once a non-guest profile is
                    // known.
                    if(!binding.baseTopActionBarHomeLayoutNotificationView.isClickable) {
                        binding.baseTopActionBarHomeLayoutNotificationImageView.setImageResource(R.drawable.notification_button)
                        binding.baseTopActionBarHomeLayoutNotificationView.clickWithHaptic {
                            navigationViewModel.showNotificationScreen()
                            AnalyticsUtils.sendEventParams("ce_notifications_tap_from_home")
                        }
                    }
                }
            }
        }

        // Only a submitted query (state QUERY) is mirrored into the field. setText here also fires
        // the TextWatcher below, and clearFocus fires the focus listener, so both run with the
        // submitted text.
        viewModel.searchInputPacksQuery.observe(lifecycleOwner) { queryPack ->
            if (queryPack.state == SearchPackQuery.SearchingState.QUERY) {
                AnalyticsUtils.sendEventParams(
                    "ce_search_button_tap_from_search",
                    params = mutableMapOf(Pair("cp_search_text", queryPack.text))
                )
                binding.baseTopActionBarSearchTextInput.setText(queryPack.text)
                binding.baseTopActionBarSearchTextInput.hideKeyboard(activity)
                binding.baseTopActionBarSearchTextInput.clearFocus()
            }
        }
        // Example on home with an empty field: gaining focus sets state TAGS and
        // Search(TITLE_INPUT_CLOSE). On the search screen, losing focus with "cat" gives
        // INPUT_CLOSE, while losing it with "" sets TOP_WEEKLY and TITLE_AND_INPUT.
        binding.baseTopActionBarSearchTextInput.setOnFocusChangeListener { v, hasFocus ->
            val text = binding.baseTopActionBarSearchTextInput.text?.toString() ?: ""
            if (hasFocus) {
                if (text.isEmpty()) {
                    // The tag and weekly states are set only for an empty field, so a typed query
                    // keeps its current results when focus changes.
                    viewModel.setSearchingTextInputFocus(SearchPackQuery(state = SearchPackQuery.SearchingState.TAGS))
                }
                val currentDestinationId =
                    activity.findNavController(R.id.mainFragmentContainer).currentDestination?.id
                if (currentDestinationId == R.id.homeFragment) {
                    navigationViewModel.changeBaseTab(BaseNavigation.Search(SearchScreenMode.TITLE_INPUT_CLOSE))
                    AnalyticsUtils.sendEventParams("ce_searchbar_tap_from_home")
                } else {
                    navigationViewModel.changeBaseTab(BaseNavigation.Search(SearchScreenMode.INPUT_CLOSE))
                }
            } else {
                if (text.isEmpty()) {
                    viewModel.setSearchingTextInputFocus(SearchPackQuery(state = SearchPackQuery.SearchingState.TOP_WEEKLY))
                }
                val currentDestinationId =
                    activity.findNavController(R.id.mainFragmentContainer).currentDestination?.id
                // Losing focus only changes the tab while already on the search screen, so leaving
                // focus on home does not open search.
                if (currentDestinationId == R.id.searchFragment) {
                    navigationViewModel.changeBaseTab(BaseNavigation.Search(if (text.isEmpty()) SearchScreenMode.TITLE_AND_INPUT else SearchScreenMode.INPUT_CLOSE))
                }
            }
        }

        // Only the Enter key-down is consumed. The key-up and all other keys return false so the
        // EditText handles them normally.
        binding.baseTopActionBarSearchTextInput.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                (v as EditText).hideKeyboard(activity)
                v.clearFocus()
                // Focus is cleared before the query starts, so the focus listener has already set
                // the mode for non-empty text.
                viewModel.queryPacks(v.text.toString())
                true
            } else false
        }

        binding.baseTopActionBarSearchTextInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Does nothing unless the search screen is showing, so text set while on home triggers
            // no queries.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentDestinationId =
                    activity.findNavController(R.id.mainFragmentContainer).currentDestination?.id
                if (currentDestinationId == R.id.searchFragment) {
                    val text = s?.toString() ?: ""
                    navigationViewModel.changeBaseTab(
                        BaseNavigation.Search(
                            if (text.isEmpty() && !binding.baseTopActionBarSearchTextInput.hasFocus()) SearchScreenMode.TITLE_AND_INPUT else SearchScreenMode.INPUT_CLOSE
                        )
                    )
                    // A change counts as different only when no load is running and the text no
                    // longer matches the last query. For example, last query "cat", idle, user
                    // types "cats": results are reset, state becomes SUGGESTIONS and suggestions
                    // for "cats" are requested.
                    val different = !viewModel.isLoading() &&
                            text != viewModel.lastQuery?.text
                    if (different) {
                        viewModel.resetQueries()
                    }
                    // An empty field still asks for suggestions with "", then shows TAGS while
                    // focused or TOP_WEEKLY when not.
                    if (text.isEmpty()) {
                        viewModel.querySuggestionsTags(text)
                        viewModel.setSearchingTextInputFocus(
                            SearchPackQuery(
                                state = if (binding.baseTopActionBarSearchTextInput.hasFocus()) SearchPackQuery.SearchingState.TAGS else SearchPackQuery.SearchingState.TOP_WEEKLY,
                            )
                        )
                    } else if (!viewModel.hasQueryResults() || different) {
                        // While a load runs, neither the state nor suggestions change, so typing
                        // does not interrupt the pending query.
                        if (!viewModel.isLoading()) {
                            viewModel.setSearchingTextInputFocus(
                                SearchPackQuery(
                                    state = SearchPackQuery.SearchingState.SUGGESTIONS,
                                )
                            )
                            viewModel.querySuggestionsTags(text)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Focus is dropped before the text is emptied, so the focus listener still sees the old text,
     * and onTextChanged then runs with the field unfocused.
     */
    fun clearTextInputFocus() {
        binding.baseTopActionBarSearchInputLayout.clearFocus()
        binding.baseTopActionBarSearchTextInput.setText("")
    }

    fun animateView(
        destinationId: Int,
        searchScreenMode: SearchScreenMode,
        navigationViewModel: NavigationViewModel,
        activity: FragmentActivity,
    ) {
        // First pass sets default visibility per destination. For example, profile hides
        // textView4, textView2 and the search input, and shows the notification slot and the
        // center title.
        binding.textView4.visibility = if (destinationId == R.id.homeFragment) VISIBLE else GONE
        binding.textView2.visibility =
            if (destinationId == R.id.likedFragment || destinationId == R.id.profileFragment) GONE else VISIBLE
        binding.baseTopActionBarSearchInputLayout.visibility =
            if (destinationId == R.id.homeFragment || destinationId == R.id.searchFragment) VISIBLE else GONE
        binding.baseTopActionBarHomeLayoutNotificationView.visibility =
            if (destinationId == R.id.likedFragment) GONE else VISIBLE
        binding.centerTitleTextView.visibility =
            if (destinationId == R.id.homeFragment || destinationId == R.id.searchFragment) GONE else VISIBLE

        // Second pass sets texts and the notification slot's icon and click handler per
        // destination. The liked screen keeps the previous handler but its slot is GONE from the
        // first pass.
        when (destinationId) {
            R.id.homeFragment -> {
                binding.textView2.text = activity.getString(R.string.welcome)
                navigationViewModel.showTopBar(true)
                navigationViewModel.showTopBarCreatorImage(false)
                // Anonymous users on home get a transparent icon and an unclickable slot, so the
                // space stays laid out but does nothing.
                if(FirebaseUtility.userLoggedAnonymous()) {
                    binding.baseTopActionBarHomeLayoutNotificationImageView.setImageResource(R.drawable.transparent_img)
                    binding.baseTopActionBarHomeLayoutNotificationView.isClickable = false
                } else {
                    binding.baseTopActionBarHomeLayoutNotificationImageView.setImageResource(R.drawable.notification_button)
                    binding.baseTopActionBarHomeLayoutNotificationView.clickWithHaptic {
                        navigationViewModel.showNotificationScreen()
                        AnalyticsUtils.sendEventParams("ce_notifications_tap_from_home")
                    }
                }
            }

            R.id.likedFragment -> {
                binding.centerTitleTextView.text = activity.getString(R.string.liked_title)
                navigationViewModel.showTopBar(true)
                navigationViewModel.showTopBarCreatorImage(false)
            }

            R.id.profileFragment -> {
                navigationViewModel.showTopBar(true)
                navigationViewModel.showTopBarCreatorImage(false)
                // Falls back to "--" when no creator is loaded yet; the profile observer refills
                // it later.
                binding.centerTitleTextView.text = CreatorRepository.instance.myCreator?.username ?: "--"
                binding.baseTopActionBarHomeLayoutNotificationImageView.setImageResource(R.drawable.more_button)
                binding.baseTopActionBarHomeLayoutNotificationView.clickWithHaptic {
                    AnalyticsUtils.sendEventParams("ce_account_personal_settings_tapped")
                    NavigationUtility.navigateToPage(
                        activity,
                        R.id.action_baseMainFragment_to_accountSettingsFragment,
                        Bundle()
                    )
                }
            }

            R.id.searchFragment -> {
                binding.textView2.text = activity.getString(R.string.search_title)
                navigationViewModel.showTopBar(true)
                navigationViewModel.showTopBarCreatorImage(false)
                // On search the slot becomes a close button that returns to Home and hides the
                // keyboard.
                binding.baseTopActionBarHomeLayoutNotificationImageView.setImageResource(R.drawable.close_icon_button)
                binding.baseTopActionBarHomeLayoutNotificationView.clickWithHaptic {
                    navigationViewModel.changeBaseTab(
                        BaseNavigation.Home
                    )
                    binding.baseTopActionBarSearchTextInput.hideKeyboard(
                        activity
                    )
                }
            }
        }

        // Recomputed on every call, so an anonymous user leaving liked or profile gets the bar
        // back.
        binding.baseTopActionBarBaseLayout.visibility =
            if (FirebaseUtility.userLoggedAnonymous() && (destinationId == R.id.likedFragment || destinationId == R.id.profileFragment)) GONE else VISIBLE

        LogUtility.log(this, "Current searchMode -> " + searchScreenMode.name)
        // Third pass lets the search mode override the first pass on the search screen. INVISIBLE
        // keeps the slot's width so the input does not shift, whereas the close view uses GONE.
        when (destinationId) {
            R.id.homeFragment -> {
                binding.baseTopActionBarSearchInputLayout.visibility = VISIBLE
                binding.baseTopActionBarSearchLayoutCloseView.visibility = GONE
            }
            R.id.searchFragment -> {
                binding.baseTopActionBarHomeLayoutNotificationView.visibility = if (searchScreenMode == SearchScreenMode.TITLE_INPUT_CLOSE) VISIBLE else INVISIBLE
                binding.baseTopActionBarSearchLayoutCloseView.visibility = if (searchScreenMode == SearchScreenMode.INPUT_CLOSE) VISIBLE else GONE
                binding.baseTopActionBarSearchInputLayout.visibility = VISIBLE
            }
            else -> {
                binding.baseTopActionBarSearchInputLayout.visibility = GONE
                binding.baseTopActionBarSearchLayoutCloseView.visibility = GONE
            }
        }

        // Set on every call regardless of destination. Emptying the text while still focused first
        // gives INPUT_CLOSE and TAGS through onTextChanged; clearing focus then yields TOP_WEEKLY
        // and TITLE_AND_INPUT on the search screen.
        binding.baseTopActionBarSearchLayoutCloseView.clickWithHaptic {
            binding.baseTopActionBarSearchTextInput.hideKeyboard(activity)
            binding.baseTopActionBarSearchTextInput.setText("")
            binding.baseTopActionBarSearchInputLayout.clearFocus()
        }
    }

    /**
     * Returns early only when asked to show an already visible image, so the bound creator is not
     * reset. Hiding always proceeds. A null creator leaves the previously bound one in place.
     */
    fun showCreatorImage(showing: Boolean, creator: Creator? = null) {
        if (showing && binding.baseTopActionCreatorImageLayout.visibility == VISIBLE)
            return
        binding.baseTopActionCreatorImageLayout.visibility = if (showing) VISIBLE else GONE
        if(creator != null) {
            creator.resetResourceReady()
            binding.creator = creator
        }
        LogUtility.log(this, "Animating topbar ${showing}")
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the notification icon does not move.
     */
    fun switchNotificationDotView(visible: Boolean) {
        binding.baseTopActionBarHomeNotificationDot.visibility = if(visible) VISIBLE else INVISIBLE
    }
    /**
     * Checks the EditText itself, because the focus listener and watcher key off its focus rather
     * than the surrounding input layout's.
     */
    fun textSearchHasFocus(): Boolean {
        return binding.baseTopActionBarSearchTextInput.hasFocus()
    }

    fun changeVisibility(showing: Boolean) {

    }
}
