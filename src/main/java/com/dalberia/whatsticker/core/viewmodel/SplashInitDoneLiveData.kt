/*
 * Each call of this private lambda creates a new MutableLiveData starting at false.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

private val splashInitDoneLiveData = { MutableLiveData(false) }
