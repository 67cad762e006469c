/*
 * Profile editing callbacks: edit the field chosen by EditingCreatorMode, tap the image, hide the
 * keyboard.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

import android.widget.EditText
import com.dalberia.whatsticker.core.repository.EditingCreatorMode

interface EditProfileActions {
    fun onEditTextTap(mode: EditingCreatorMode)
    fun onImageTap()
    fun hideKeyBoard(view: EditText)
}
