/*
 * Resolves a highlight view model's image, falling back to the helper's default drawable when the
 * model is null or yields no image id.
 */
package com.dorvotia.common.component_highlights_selection

import com.dorvotia.common.feature_profile_creation.highlights.HighlightsSelectionAdapter

fun HighlightsSelectionAdapter.HighlightVhModel?.getHighlightImageResId(): Int {
    return this?.imageResId ?: HighlightsDataSourceHelper.getDefaultHighlightImageResId()
}
