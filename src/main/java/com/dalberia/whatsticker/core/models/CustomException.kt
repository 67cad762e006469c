/*
 * Exception subclass with no message or cause of its own.
 */
package com.dalberia.whatsticker.core.models

class CustomException : Exception()
