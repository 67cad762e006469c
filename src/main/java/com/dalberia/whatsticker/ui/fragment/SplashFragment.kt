/*
 * Runs the splash screen: it starts app initialization, then either shows a continue button
 * straight to the main screen or walks a first-run user through an onboarding pager before
 * navigating on. viewCreated wires everything to the binding that onCreateView inflates, so that
 * inflation must happen before viewCreated runs. When mainViewModel.splashInitDone turns true, the
 * observer either repeats initApp or styles the next button and picks the direct or onboarding
 * path. Every initApp callback passes its packs to the activity-scoped GetMoreAssetsViewModel, but
 * only while the fragment still has a context.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.dalberia.whatsticker.MainActivity
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.OnBoardingPagesAdapter
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.PaywallOption
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.SharedUtility.shouldShowOnBoarding
import com.dalberia.whatsticker.core.utility.StandardEvents
import com.dalberia.whatsticker.core.viewmodel.GetMoreAssetsViewModel
import com.dalberia.whatsticker.databinding.FragmentSplashBinding
import com.dalberia.whatsticker.ui.utility.LogUtility.log
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : GenericFragment() {

    lateinit var binding: FragmentSplashBinding

    /**
     * Scoped to the activity, so the cloud packs stored here stay available to other fragments of
     * the same activity after navigation.
     */
    private val getMoreAssetsViewModel: GetMoreAssetsViewModel by activityViewModels()

    override fun viewCreated(): View {

        val window = activity?.window
        // Uses the accent colour while the splash is visible; both navigation paths switch it to
        // primary_dark afterwards.
        window?.statusBarColor = requireActivity().getColor(R.color.accent)

        // Fires on every change of splashInitDone, but only a true value does anything.
        mainViewModel.splashInitDone.observe(viewLifecycleOwner) {

            if(it){
                if(!mainViewModel.canProceedFromSplash()){

                    // Runs initialization again with the second argument true; the context check
                    // skips storing packs if the fragment has been detached by the time the
                    // callback runs.
                    mainViewModel.initApp(requireContext(), true) { packs ->
                        if(context != null){
                            getMoreAssetsViewModel.initialCloudPacks(packs)
                        }
                    }

                }else{

                    (activity as MainActivity?)?.askNotificationPermission()

                    // Skips button styling when the fragment is detached.
                    context?.let { safeContext ->
                        val paywallOption = AppConfigRepository.getInstance().getPaywallOption()

                        // Only the yellowButton option also whitens the label text; every other
                        // option keeps the label colour and only whitens the card.
                        if(paywallOption == PaywallOption.yellowButton){
                            binding.fragmentSplashNextButtonView.setCardBackgroundColor(safeContext.getColor(R.color.paywall_yellow_button))
                            binding.fragmentSplashNextTextView.setTextColor(safeContext.getColor(R.color.white))
                        }else{
                            binding.fragmentSplashNextButtonView.setCardBackgroundColor(safeContext.getColor(R.color.white))
                        }
                    }

                    activity?.let { currentActivity ->
                        if(!currentActivity.shouldShowOnBoarding()){

                            binding.fragmentSplashLoadingView.visibility = View.INVISIBLE
                            binding.fragmentSplashNextButtonView.visibility = View.VISIBLE

                            binding.fragmentSplashNextButtonView.clickWithHaptic {
                                // NavController.navigate throws when the action is not valid from
                                // the current destination, so the exception is caught and printed.
                                try {
                                    findNavController().navigate(R.id.action_splashFragment_to_baseMainFragment)
                                    AnalyticsUtils.sendEventStandard(StandardEvents.ce_splash_continue_tap)
                                    val window = activity?.window
                                    window?.statusBarColor = requireActivity().getColor(R.color.primary_dark)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }else{

                            // Onboarding path: hides the app name and image, shows the dots, pager
                            // and next button, then attaches the page adapter.
                            AnalyticsUtils.sendEventParams("ce_splash_move_to_onboarding")

                            binding.appNameSplashTextView.root.visibility = View.GONE
                            binding.imageView18.visibility = View.GONE
                            binding.fragmentSplashDotsIndicatorView.visibility = View.VISIBLE

                            binding.fragmentSplashLoadingView.visibility = View.INVISIBLE
                            binding.fragmentSplashNextButtonView.visibility = View.VISIBLE
                            binding.fragmentSplashOnBoardingViewPager.visibility = View.VISIBLE

                            binding.fragmentSplashOnBoardingViewPager.adapter = OnBoardingPagesAdapter(currentActivity)
                        }
                    }
                }
            }

        }

        binding.fragmentSplashNextButtonView.clickWithHaptic {
            // Acts only while the button is shown, so taps while the loader is visible are
            // ignored.
            if(binding.fragmentSplashNextButtonView.visibility == View.VISIBLE) {
                // Page 4 is the last onboarding page
                if (binding.fragmentSplashOnBoardingViewPager.currentItem < 4) {
                    // Advances one page, for example from page 2 to page 3.
                    binding.fragmentSplashOnBoardingViewPager.currentItem =
                        binding.fragmentSplashOnBoardingViewPager.currentItem + 1
                } else if (binding.fragmentSplashOnBoardingViewPager.currentItem == 4) {

                    // Stops further taps before the delayed navigation starts, then records
                    // through shouldShowOnBoarding(true).
                    binding.fragmentSplashNextButtonView.isClickable = false
                    activity?.shouldShowOnBoarding(true)

                    AnalyticsUtils.sendEventStandard(StandardEvents.ce_splash_move_to_home)
                    // Launched in the view lifecycle scope, so the delay and navigation are
                    // cancelled if the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {

                        // A null list gives false, so the packs are refilled from PacksRepository
                        // only when the list exists and is empty.
                        if(getMoreAssetsViewModel.cloudPacks.value?.isEmpty() ?: false){
                            getMoreAssetsViewModel.initialCloudPacks(PacksRepository.getInstance().cloudPacks)
                            log("Cloud packs was empty, reinit from repo...")
                        }

                        // Replaces the button with the loading view for the 500 ms pause before
                        // navigation.
                        binding.fragmentSplashLoadingView.visibility = View.VISIBLE
                        binding.fragmentSplashNextButtonView.visibility = View.INVISIBLE

                        AnalyticsUtils.sendEventStandard(StandardEvents.ce_splash_continue_tap)

                        delay(500L)

                        findNavController().navigate(R.id.action_splashFragment_to_baseMainFragment)
                        val window = activity?.window
                        window?.statusBarColor = requireActivity().getColor(R.color.primary_dark)
                    }
                }
            }
        }

        binding.fragmentSplashOnBoardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Called repeatedly while scrolling, with position set to the leftmost visible page.
            // The labels are: page 0 continue_dialog, page 4 join_community, any other page next.
            override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                when (position) {
                    0 -> {
                        binding.fragmentSplashNextTextView.text = getString(R.string.continue_dialog)
                    }
                    4 -> {
                        binding.fragmentSplashNextTextView.text = getString(R.string.join_community)
                    }
                    else -> {
                        binding.fragmentSplashNextTextView.text = getString(R.string.next)
                    }
                }

                val indicator = binding.fragmentSplashDotsIndicatorView
                // Reattaches the dots indicator to the pager on every scroll callback.
                indicator.setViewPager2(binding.fragmentSplashOnBoardingViewPager)
            }

        })

        // Starts initialization as soon as the view is built; the context check drops the packs if
        // the fragment is gone when the callback runs.
        mainViewModel.initApp(requireContext()) {
            if(context != null){
                getMoreAssetsViewModel.initialCloudPacks(it)
            }
        }

        return binding.root

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSplashBinding.inflate(inflater,container,false)
        // Sent each time the view is created, including when it is recreated.
        AnalyticsUtils.sendEventStandard(StandardEvents.ce_splashscreen_did_appear)
        return binding.root
    }

}
