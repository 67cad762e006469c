/*
 * Each call yields a new, unset MutableLiveData of CreatingStickerMode.
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.sticker_creation.CreatingStickerMode

val creatingStickerFactory = { MutableLiveData<CreatingStickerMode>() }
