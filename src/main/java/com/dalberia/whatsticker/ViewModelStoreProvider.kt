/*
 * Yields the activity's ViewModel store on each call, so callers can fetch it lazily.
 */
package com.dalberia.whatsticker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
