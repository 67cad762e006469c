/*
 * Subclasses AssetFileDescriptor with the same constructor arguments and adds nothing of its own.
 */
package com.dalberia.whatsticker.core.whatsapp

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor

class MyAssetFileDescriptor(fd: ParcelFileDescriptor?, startOffset: Long, length: Long) :
    AssetFileDescriptor(fd, startOffset, length)
