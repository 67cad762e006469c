/*
 * Each call yields a new nullable-Bitmap MutableLiveData starting at null.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

val addTextImageFactory = { MutableLiveData<Bitmap?>(null) }
