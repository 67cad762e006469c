/*
 * Subclasses FileProvider with no changes, giving a distinct provider class to register.
 */
package com.dalberia.whatsticker.core.utility

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
