/*
 * Marker interface that declares no members.
 */
package com.dalberia.whatsticker.core.interfaces

interface ReportableModel {}
