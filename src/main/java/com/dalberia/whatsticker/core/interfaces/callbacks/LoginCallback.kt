/*
 * Login screen callbacks for Apple and Google sign-in, privacy policy and terms.
 */
package com.dalberia.whatsticker.core.interfaces.callbacks

interface LoginCallback {
    fun appleAuth()
    fun googleAuth()
    fun privacyPolicy()
    fun termsAndConds()
}
