/*
 * Three constants naming the app's install condition: first install, reinstall or installed.
 */
package com.dalberia.whatsticker.core.utility

enum class InstallState {
    firstInstall,
    reinstall,
    installed
}
