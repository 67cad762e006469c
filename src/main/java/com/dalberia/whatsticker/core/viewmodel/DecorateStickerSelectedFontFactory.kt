/*
 * Each call yields a new String MutableLiveData with no initial value.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

val decorateStickerSelectedFontFactory = { MutableLiveData<String>() }
