/*
 * Filter result holder pairing a list of images with a FilterState. It is built through the empty,
 * progress and done factories.
 */
package com.dalberia.whatsticker.core.models

data class FilterResultModel(val images: List<FilterResultImage> = listOf(), var state: FilterState) {
    fun hasImages(): Boolean = !images.isNullOrEmpty()

    companion object {
        fun empty(): FilterResultModel{
            return FilterResultModel(state = FilterState.NONE)
        }
        // Progress is written onto the shared LOADING enum constant itself, so every LOADING model
        // reads the value that was set last.
        fun progress(value: Int) : FilterResultModel {
            val data = FilterResultModel(state = FilterState.LOADING)
            data.state.progress = value
            return data
        }

        fun done(bitmaps: List<FilterResultImage>): FilterResultModel {
            return FilterResultModel(bitmaps, state = FilterState.DONE)
        }
    }

}
