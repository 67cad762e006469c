/* Stand-in for the Giphy SDK's GPHSettings (not served here); Kotlin because callers pass named arguments. */
package com.giphy.sdk.ui

import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import java.io.Serializable

class GPHSettings(
    var gridType: GridType = GridType.waterfall,
    var theme: GPHTheme = GPHTheme.Light,
    var stickerColumnCount: Int = 2,
    var selectedContentType: GPHContentType = GPHContentType.gif,
) : Serializable
