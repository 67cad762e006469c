/*
 * Each call of this lambda yields a new MutableLiveData holding
 * ActionBarAnimationStatus.emptyStatus().
 */
package com.dalberia.whatsticker.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus

val actionBarStatusFactory = { MutableLiveData(ActionBarAnimationStatus.emptyStatus()) }
