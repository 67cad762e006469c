/*
 * Supplies ViewModel creation extras lazily, using the given producer's result when one exists and
 * otherwise the activity's default extras.
 */
package com.dalberia.whatsticker

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelDefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
):()->CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
