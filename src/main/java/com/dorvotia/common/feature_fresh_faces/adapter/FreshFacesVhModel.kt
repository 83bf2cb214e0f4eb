/*
 * Pairs a profile with the view type the adapter switches on. Placeholders carry no profile and
 * always come as a batch of 30. createItems keeps the order of the profiles it is given.
 */
package com.dorvotia.common.feature_fresh_faces.adapter

import com.dorvotia.common.model.profile.Profile

data class FreshFacesVhModel(
    val viewType: ViewType,
    val profile: Profile?,
) {

    companion object {
        fun createPlaceHolders() = List(30) {
            FreshFacesVhModel(viewType = ViewType.PLACEHOLDER, profile = null)
        }

        fun createItems(origin: List<Profile>): List<FreshFacesVhModel> {
            return origin.map { FreshFacesVhModel(viewType = ViewType.ITEM, profile = it) }
        }
    }
}
