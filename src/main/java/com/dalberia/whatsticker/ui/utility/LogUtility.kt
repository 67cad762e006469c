/*
 * Sends debug-level logcat messages tagged with the caller's simple class name; overloads render
 * the value as text, print list items one per line, or print a RectF twice in two formats.
 */
package com.dalberia.whatsticker.ui.utility

import android.graphics.RectF
import android.util.Log

object LogUtility {
    fun log(caller: Any,text: Any?,newLineOnList: Boolean)
    {
        // Only a List with the flag set gets a newline after each item; anything else logs as
        // plain text.
        if(newLineOnList && text is List<*>)
            Log.d(caller.javaClass.simpleName,text.map { m-> "${m}\n" }.toList().toString())
        else
            Log.d(caller.javaClass.simpleName,"$text")
    }
    fun log(caller: Any,text: Any?)
    {
            Log.d(caller.javaClass.simpleName,"$text")
    }

    /**
     * Receiver form of log(caller, text), for callers that import LogUtility.log.
     */
    @JvmName("logFrom")
    fun Any.log(text: Any?) = LogUtility.log(this, text)

    fun log(caller: Any, rect: RectF,text: String) {
        Log.d(caller.javaClass.simpleName,text + " -> ${rect.left};${rect.top} ||| ${rect.width()} x ${rect.height()}")
        Log.d(caller.javaClass.simpleName,rect.toShortString())
    }

}
