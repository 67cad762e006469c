/*
 * Wraps Navigation component calls so that a failed navigation or pop prints its stack trace
 * instead of throwing. The activity-based overloads look the controller up in the main activity's
 * fragment container. The other overloads use the controller found from the given fragment or
 * container view, or the one passed in.
 */
package com.dalberia.whatsticker.ui.utility

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dalberia.whatsticker.R

object NavigationUtility {
    fun navigateToPage(activity: FragmentActivity?, navId: Int, bundle: Bundle)
    {
        // A null activity makes the call do nothing, with no log.
        if(activity != null)
        {
            try {
                activity.findNavController(R.id.mainActivityFragmentContainer)
                    ?.navigate(navId,bundle)
            }catch (e:Exception)
            {
                e.printStackTrace()
                // Unlike the fragment, container and controller overloads, this one also logs the
                // failing destination id.
                LogUtility.log(this, "Error while navigating to destinationId $navId")
            }

        }
    }
    fun navigateToPage(fragment: Fragment, navId: Int)
    {
            try {
                fragment.findNavController()
                    .navigate(navId)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
    }

    fun navigateToPage(containerView: FragmentContainerView, navId: Int)
    {
            try {
                containerView.findNavController()
                    .navigate(navId)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
    }

    fun navigateToPage(navController: NavController, navId: Int)
    {
            try {
                navController.navigate(navId)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
    }

    fun popToBaseFragment(activity: FragmentActivity?) {
        if(activity != null)
        {
            try {
                 // Pops every destination above baseMainFragment; false keeps baseMainFragment
                 // itself on the stack.
                 activity.findNavController(R.id.mainActivityFragmentContainer)
                     ?.popBackStack(R.id.baseMainFragment, false)
            }catch (e:Exception)
            {
                e.printStackTrace()
                LogUtility.log(this,"Error while popping back")
            }
        }
    }


}
