/*
 * Links an AI filter to its cloud image, named by imageId under the ai_filter directory.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.utility.FirebaseUtility

data class InnerAiFilter(
    val imageId : String
) : ModelWithLinkedImage() {

    override val cloudImageName: String
        get() = imageId

    /**
     * Each access reads FirebaseUtility's timestamp anew, and nothing is stored.
     */
    override val updatedAtTimestamp: Double
        get() = FirebaseUtility.updatedAtTimestamp

    override val cloudImageDirectory: String
        get() = "ai_filter"
}
