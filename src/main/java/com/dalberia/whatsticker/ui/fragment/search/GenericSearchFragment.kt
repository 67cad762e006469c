/*
 * Gives each search fragment the QueryViewModel scoped to the hosting activity, so they all share
 * one instance.
 */
package com.dalberia.whatsticker.ui.fragment.search

import androidx.fragment.app.activityViewModels

import com.dalberia.whatsticker.core.viewmodel.QueryViewModel
import com.dalberia.whatsticker.ui.fragment.GenericFragment

abstract class GenericSearchFragment: GenericFragment() {
    val queryViewModel by activityViewModels<QueryViewModel>()
}
