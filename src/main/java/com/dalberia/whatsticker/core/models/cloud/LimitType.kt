/*
 * Picks one name from a list of active types, either uniformly or by percentage weights. It also
 * carries a default type and a flag for using it.
 */
package com.dalberia.whatsticker.core.models.cloud

import kotlin.random.Random

data class LimitType (
   val defaultType: String = "",
   val useDefault: Boolean = false,
   val activeTypes: List<ActiveTypeModel> = listOf<ActiveTypeModel>(),
) {
   fun getRandomWeighted(): String {
      if (activeTypes.isEmpty())
         return ""

      val prob = activeTypes.first().prob
      // A prob of -1 on the first entry switches the whole list to a uniform pick.
      if (prob == -1) {
         return activeTypes.random().name
      } else {
         // Draws 0..99 and subtracts the weights in order. With weights 30 and 70 and a draw of
         // 45, the first step leaves 15 and the second leaves -55, so the second type is picked.
         var rand = Random.nextInt(100)
         if (activeTypes.isEmpty()) return ""
         // Walk the cumulative probabilities until the random value is covered
         for (activeType in activeTypes) {
            rand -= activeType.prob ?: 0
            if (rand <= 0) {
               return activeType.name
            }
         }
         // Reached when the weights add up to less than the draw, such as when the probs are null.
         return activeTypes.last().name
      }
   }
}
