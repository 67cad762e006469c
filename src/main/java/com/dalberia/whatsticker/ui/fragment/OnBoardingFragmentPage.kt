/*
 * Builds one page of a five-step onboarding sequence from a step index passed in the fragment
 * arguments. onCreateView stores the index and inflates the layout, and viewCreated then fills the
 * step graphic, headline, illustration and description for that index, so it relies on
 * onCreateView having set both the binding and currentPage first.
 */
package com.dalberia.whatsticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.databinding.OnBoardingPageBinding

class OnBoardingFragmentPage : GenericFragment() {

    lateinit var binding: OnBoardingPageBinding
    /**
     * Index of the onboarding step; only 0 through 4 select content, and any other value leaves
     * the views as the layout inflated them.
     */
    var currentPage: Int = 0

    companion object {
        /**
         * Argument key that must hold the step index as a serializable Int.
         */
        const val CURRENT_PAGE = "currentPageIndex"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the arguments are missing or hold no Int under CURRENT_PAGE, since a null or
        // non-Int value cannot be cast to Int.
        currentPage = arguments?.getSerializable(CURRENT_PAGE) as Int
        binding = OnBoardingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {

        // Each branch sets the same four views from resources numbered after the step, e.g. index
        // 2 uses step2, step2_img and on_boarding_description_2.
        when (currentPage) {
            0 -> {
                binding.imageView24.setImageResource(R.drawable.step0)
                // The headline goes through the binding's setText; a fragment with no context
                // passes an empty string instead of failing.
                binding.setText(context?.getString(R.string.discover_the_lastest_news) ?: "")
                binding.imageView23.setImageResource(R.drawable.step0_img)
                binding.textView5.text = getString(R.string.on_boarding_description_0)
            }

            1 -> {
                binding.imageView24.setImageResource(R.drawable.step1)
                binding.setText(context?.getString(R.string.create_your_own_sticker) ?: "")
                binding.imageView23.setImageResource(R.drawable.step1_img)
                binding.textView5.text = getString(R.string.on_boarding_description_1)
            }

            2 -> {
                binding.imageView24.setImageResource(R.drawable.step2)
                binding.setText(context?.getString(R.string.prepate_to_go_viral) ?: "")
                binding.imageView23.setImageResource(R.drawable.step2_img)
                binding.textView5.text = getString(R.string.on_boarding_description_2)

            }

            3 -> {
                binding.imageView24.setImageResource(R.drawable.step3)
                binding.setText(context?.getString(R.string.share_stickers_with_friends) ?: "")
                binding.imageView23.setImageResource(R.drawable.step3_img)
                binding.textView5.text = getString(R.string.on_boarding_description_3)

            }

            4 -> {
                binding.imageView24.setImageResource(R.drawable.step4)
                binding.setText(context?.getString(R.string.ready_to_be_famous) ?: "")
                binding.imageView23.setImageResource(R.drawable.step4_img)
                binding.textView5.text = getString(R.string.on_boarding_description_4)
            }

        }

        return binding.root
    }

}
