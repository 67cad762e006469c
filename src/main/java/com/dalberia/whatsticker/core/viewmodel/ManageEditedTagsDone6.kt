/*
 * Calls onDone at once; the receiver view model is left untouched.
 */
package com.dalberia.whatsticker.core.viewmodel

fun CreationMainViewModel.manageEditedTagsDone6(onDone: () -> Unit) {
    onDone()
}
