/*
 * Exposes a function value that forwards a Creator to the creator repository's profile update.
 */
package com.dalberia.whatsticker.core.viewmodel

import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.repository.CreatorRepository

internal val updateMyProfileFunction:(Creator) ->Unit={
    CreatorRepository.getInstance().updateMyProfile(it)
}
