/*
 * Extension helpers that style the photo upload modal by scenario. A card gets its background
 * colour and side margins, and a list gets a fixed-size vertical linear layout, with row dividers
 * only in the old branding.
 */
package com.dorvotia.common.component_photo_upload.ui_helper

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.dp
import com.dorvotia.common.view_helper.toColor

fun CardView.setupCardOnPhotoUploadModal(scenario: PhotoUploadScenario) {
    val enableNewReskin = scenario.shouldUseNewBrandingVersion()

    setCardBackgroundColor(
        context.toColor(
            if (enableNewReskin) R.color.DarkBlue else R.color.grey_23
        )
    )

    // margin
    val margin = if (enableNewReskin) 8.dp else 24.dp
    // New branding uses 8dp and old branding uses 24dp; the same value goes to the first margin
    // argument and to right.
    updateMargins(margin, right = margin)

}

fun RecyclerView.setUpListOnPhotoUploadModal(scenario: PhotoUploadScenario) {
    // view setup
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(context)

    // line decoration only for the old branding version
    if (!scenario.shouldUseNewBrandingVersion()) {
        // Each call adds another decoration, so running this twice on one list would draw the
        // dividers twice.
        addItemDecoration(PhotoUploadModalDividerItemDecoration(context))
    }
}
