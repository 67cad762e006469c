/*
 * Each call yields a new Boolean MutableLiveData starting at false.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

val decorateBottomMenuResetFactory = { MutableLiveData(false) }
