/*
 * Hosts the main tabbed screen: an inner navigation host (mainFragmentContainer) framed by a top
 * action bar and a bottom navigation bar. Tab changes arrive through
 * NavigationViewModel.baseNavigation. Its observer pops the inner back stack to home, navigates to
 * the requested destination and animates both bars. A destination listener on the inner controller
 * re-syncs the bars when home is reached by other routes, and the navigatingBack flag lets it tell
 * programmatic pops apart. Back presses, keyboard visibility (via a global layout listener),
 * deeplinks and top-bar show/hide requests are also wired here, all bound to the view lifecycle.
 */
package com.dalberia.whatsticker.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.OnKeyboardVisibilityListener
import com.dalberia.whatsticker.core.models.BaseNavigation
import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.NotificationRepository
import com.dalberia.whatsticker.core.utility.SharedUtility
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel
import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.databinding.BaseMainFragmentBinding
import com.dalberia.whatsticker.ui.custom_views.BaseTopActionBar
import com.dalberia.whatsticker.ui.dialog.CompleteProfileModal
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.NavigationUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as its own keyboard listener: onVisibilityChanged hides the bottom bar while the
 * keyboard is open.
 */
class BaseMainFragment : GenericFragment(), OnKeyboardVisibilityListener {
    private val queryViewModel: QueryViewModel by activityViewModels()
    lateinit var binding: BaseMainFragmentBinding
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * True while a top-bar MotionLayout transition runs; further showingTopBar calls are ignored
     * until the 400 ms coroutine clears it.
     */
    private var animating = false
    /**
     * True only around programmatic popBackStack calls, so the destination listener can skip
     * re-animating the bars for a home stop that is only an intermediate step.
     */
    private var navigatingBack = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires all observers and listeners against viewLifecycleOwner, so they stop with the view,
     * and returns the inflated root.
     */
    override fun viewCreated(): View {
        binding.mainActivityNavigationBar.initView(creationMainViewModel, navigationViewModel, this.viewLifecycleOwner)

        // A non-null destinationId means "go to that tab"; a null one means "return to home".
        navigationViewModel.baseNavigation.observe(viewLifecycleOwner) {
            val currentFragmentId = binding.mainFragmentContainer.findNavController().currentDestination?.id
            if (it.destinationId != null) {
                // Navigation only happens when the target differs from the current screen; tapping
                // the current tab again just re-animates the bars.
                if (currentFragmentId == null || it.destinationFragmentId != currentFragmentId) {
                    navigatingBack = true
                    // Popping to homeFragment inclusive=false keeps home and clears everything
                    // above it, so switching tabs never stacks screens.
                    binding.mainFragmentContainer.findNavController().popBackStack(R.id.homeFragment, false)
                    navigatingBack = false

                    // Entering search without the search field focused seeds the query with the
                    // TOP_WEEKLY state.
                    if (it.destinationFragmentId == R.id.searchFragment && binding.mainBaseTopActionBar.textSearchHasFocus() == false) {
                        queryViewModel.setSearchingTextInputFocus(SearchPackQuery(state = SearchPackQuery.SearchingState.TOP_WEEKLY))
                    }
                    binding.mainFragmentContainer.findNavController().navigate(it.destinationId!!)
                }
                binding.mainActivityNavigationBar.animateView(it.destinationFragmentId)

                // Reads the live value rather than `it`; the isInstance check asks whether that
                // value is a BaseNavigation.Search, and only then is its searchMode used.
                val searchMode = if (navigationViewModel.baseNavigation.value?.javaClass?.isInstance(BaseNavigation.Search()) == true)
                    (navigationViewModel.baseNavigation.value as BaseNavigation.Search).searchMode
                else
                    BaseTopActionBar.SearchScreenMode.NONE

                binding.mainBaseTopActionBar.animateView(it.destinationFragmentId, searchMode, navigationViewModel, requireActivity())
                // Non-home tabs always hide the notification dot.
                binding.mainBaseTopActionBar.switchNotificationDotView(false)
            } else {
                navigatingBack = true
                binding.mainFragmentContainer.findNavController().popBackStack(R.id.homeFragment, false)
                navigatingBack = false

                binding.mainActivityNavigationBar.animateView(it.destinationFragmentId)
                binding.mainBaseTopActionBar.animateView(it.destinationFragmentId, BaseTopActionBar.SearchScreenMode.NONE, navigationViewModel, requireActivity())
                binding.mainBaseTopActionBar.clearTextInputFocus()

                // Back on home, the dot is recomputed asynchronously from the repository.
                updateTopbarNotificationDot()
            }
        }

        binding.mainBaseTopActionBar.initView(queryViewModel, navigationViewModel, requireActivity() as MainActivity, this)
        binding.mainBaseTopActionBar.switchNotificationDotView(false)

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and re-added on recreation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            LogUtility.log(this, "on Back Callback")
            if (binding.mainActivityNavigationBar.showingCreatingMenu() == false) {
                // True when the outer container is showing this fragment and the inner one is on
                // any tab other than home; back then switches to the Home tab instead of leaving.
                val shouldBackNav = this@BaseMainFragment.activity
                    ?.findNavController(R.id.mainActivityFragmentContainer)
                    ?.currentDestination
                    ?.id == R.id.baseMainFragment
                && this@BaseMainFragment.activity
                    ?.findNavController(R.id.mainFragmentContainer)
                    ?.currentDestination
                    ?.id != R.id.homeFragment

                if (shouldBackNav) {
                    navigationViewModel.changeBaseTab(BaseNavigation.Home)
                    return@addCallback
                }

                // Disabling this callback before re-dispatching lets the dispatcher fall through
                // to the next handler instead of re-entering this one. Re-enabling it keeps later
                // back presses intercepted.
                this.isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                this.isEnabled = true
            } else {
                // While the sticker-creation menu is open, back closes that menu instead of
                // navigating.
                if (binding.mainActivityNavigationBar.showingCreatingMenu() == true) {
                    binding.mainActivityNavigationBar.switchCreatingStickerLayoutVisibility()
                }
            }
        }

        // Fires for every inner navigation, including the pops made by the baseNavigation observer
        // and the back handler.
        val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if (destination.id == R.id.homeFragment && (navigatingBack == false || navigationViewModel.baseNavigation.value == BaseNavigation.Home)) {
                // Runs when home is reached by a non-programmatic pop, or when the requested tab
                // really is Home.
                binding.mainActivityNavigationBar.animateView(destination.id)
                binding.mainBaseTopActionBar.animateView(destination.id, BaseTopActionBar.SearchScreenMode.NONE, navigationViewModel, requireActivity())
                binding.mainBaseTopActionBar.clearTextInputFocus()
            }

            LogUtility.log(this@BaseMainFragment, "DestinationChanged -> ${destination.label}")

            // Every destination other than baseMainFragment refreshes the notification dot, which
            // is shown only on home.
            if (destination.id != R.id.baseMainFragment) {
                updateTopbarNotificationDot()

            }
            if (destination.id == R.id.baseMainFragment) {
                UserSubStatus.getInstance().shouldShowOnStart()
            }
        }
        // The inner controller outlives this view, so the listener is removed when the view goes.
        val innerNavController = activity?.findNavController(R.id.mainFragmentContainer)
        // Kept in a local so the lifecycle observer below removes the same controller's listener.
        innerNavController?.addOnDestinationChangedListener(destinationListener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) innerNavController?.removeOnDestinationChangedListener(destinationListener)
        })

        // The listener is attached to the activity's content view, not to this fragment's root.
        this.setKeyboardVisibilityListener(this)

        // Looks up the sticker whose id matches the last deeplink action inside the returned pack.
        // A null pack or no match does nothing; otherwise it opens the sticker details with both
        // objects as serializable arguments.
        mainViewModel.processDeeplink { pack ->
            val sticker = pack?.stickers?.firstOrNull { it.id == mainViewModel.lastDeeplinkAction?.id }

            if (sticker != null) {
                NavigationUtility.navigateToPage(activity,
                    R.id.action_baseMainFragment_to_stickerDetailsFragment,
                    Bundle().apply {
                        putSerializable("sticker", sticker)
                        putSerializable("pack", pack)
                    })
            }
        }

        // Only an explicit true shows the creator image; false or null hides it.
        navigationViewModel.animatedTopBarCreatorImage.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.mainBaseTopActionBar.showCreatorImage(
                    showing = it,
                    creator = CreatorRepository.getInstance().getMyCreator()
                )
            }
            else
                binding.mainBaseTopActionBar.showCreatorImage(false)
        }

        // Null values are ignored, so the bar keeps its current state.
        navigationViewModel.showingTopBar.observe(viewLifecycleOwner) {
            if (it != null)
                showingTopBar(it)
        }

        context?.let {
            val myCreator = CreatorRepository.getInstance().getMyCreator()
            // The complete-profile modal appears only for a non-guest creator whose username still
            // has the "whatsticker_" prefix, and only while SharedUtility reports the prompt as
            // enabled.
            if (myCreator != null && SharedUtility.showingCompleteProfile(it) && (!myCreator.guest) && myCreator.username.startsWith("whatsticker_")) {
                CompleteProfileModal().show(requireActivity().supportFragmentManager, "javaClass")
            }
        }

        return binding.root
    }

    /**
     * true plays the transition to its start state and false to its end state. A request arriving
     * inside the 400 ms lock is dropped, not queued.
     */
    private fun showingTopBar(value: Boolean) {
        if (animating)
            return

        animating = true

        if (value)
            binding.mainBaseParentLayout.transitionToStart()
        else
            binding.mainBaseParentLayout.transitionToEnd()

        // This coroutine is not tied to any lifecycle; it only resets the flag after the
        // transition's duration.
        CoroutineScope(Dispatchers.Main).launch {
            delay(400L)
            animating = false
        }
    }

    /**
     * Detects keyboard visibility heuristically by comparing the root view height with the visible
     * window frame on each layout pass.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        val childAt = parentView.getChildAt(0)

        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // The threshold is 148 dp; a smaller gap, such as a status or navigation bar, counts
            // as closed.
            private val EstimatedKeyboardDP = 100 + 48
            private var alreadyOpen = false
            private val defaultKeyboardHeightDP = 100
            private val rect = Rect()

            override fun onGlobalLayout() {
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    this.EstimatedKeyboardDP.toFloat(),
                    childAt.resources.displayMetrics
                ).toInt()
                childAt.getWindowVisibleDisplayFrame(this.rect)
                
                // Example: at density 2.75 the threshold is 407 px. With a root height of 2400 and
                // a visible frame of 1500, the 900 px gap means the keyboard is open.
                val isOpen = childAt.getRootView().getHeight() - (this.rect.bottom - this.rect.top) >= estimatedKeyboardHeight
                // Only transitions are reported, so repeated layout passes with the same state do
                // not call the listener again.
                if (isOpen == this.alreadyOpen) {
                    return
                }
                this.alreadyOpen = isOpen
                onKeyboardVisibilityListener.onVisibilityChanged(isOpen)
            }
        }
        childAt.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The observer belongs to the activity's view, which outlives this fragment's view, so the
        // layout listener is removed on destroy.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                childAt.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Keyboard closed shows the bottom bar and keyboard open hides it, each after 100 ms. Each
        // branch runs only when the bar is not already in the target state.
        if (visible == false && binding.mainActivityNavigationBar.visibility != View.VISIBLE) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(100L)
                withContext(Dispatchers.Main) {
                    binding.mainActivityNavigationBar.visibility = View.VISIBLE
                }
            }

        }
        else if ((visible == true && binding.mainActivityNavigationBar.visibility != View.GONE))
        CoroutineScope(Dispatchers.IO).launch {
            delay(100L)
            withContext(Dispatchers.Main) {
                binding.mainActivityNavigationBar.visibility = View.GONE
            }
        }
    }


    /**
     * Queries unread notifications on IO, then applies the result on Main for whatever destination
     * is current at that moment.
     */
    private fun updateTopbarNotificationDot() {
        CoroutineScope(Dispatchers.IO).launch {
            val hasUnreadNotification = NotificationRepository.getInstance().hasNewNotifications(CreatorRepository.getInstance().getMyCreator())

            withContext(Dispatchers.Main) {
                // Any failure, such as findNavController throwing when the container has no
                // controller, is logged and swallowed, leaving the dot unchanged.
                try {
                    val currentFragmentId =
                        binding.mainFragmentContainer.findNavController().currentDestination?.id

                    // The dot is only shown while the home fragment is displayed
                    if (currentFragmentId == R.id.homeFragment) {
                        binding.mainBaseTopActionBar.switchNotificationDotView(
                            hasUnreadNotification
                        )
                    } else {
                        binding.mainBaseTopActionBar.switchNotificationDotView(false)
                    }
                } catch (e: Exception) {
                    LogUtility.log(this, "Error while updating notification dot view")
                }
            }
        }
    }
}
