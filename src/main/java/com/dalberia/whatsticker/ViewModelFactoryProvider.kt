/*
 * Returns the activity's default ViewModel factory whenever invoked, usable wherever a
 * factory-producing function is expected.
 */
package com.dalberia.whatsticker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
