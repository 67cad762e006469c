/*
 * Holds a factory object that gives a new, unset `MutableLiveData` for a pack.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.core.models.cloud.Pack

private object SelectedPackFactory : () -> MutableLiveData<Pack?> {
    override fun invoke(): MutableLiveData<Pack?> {
        return MutableLiveData()
    }
}
