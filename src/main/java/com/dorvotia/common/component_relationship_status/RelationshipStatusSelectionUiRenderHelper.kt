/*
 * Adds one radio button per relationship tag pair from FlagrConfig to the receiving RadioGroup and
 * checks the one whose key equals the saved key. A tap checks that button, then passes its key to
 * the listener.
 */
package com.dorvotia.common.component_relationship_status

import android.widget.RadioGroup
import com.dorvotia.common.component_app_compound_button.createAnAppRadioButton
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.getDp

fun RadioGroup.renderRelationshipStatusSelection(
    savedRelationshipKey: String?,
    itemCheckedListener: (key: String) -> Unit
) {
    var selectedOptionId = -1
    for (pair in FlagrConfig.accountRelationshipTags) {
        val key = pair.first
        val value = pair.second

        val button = context.createAnAppRadioButton()
            .apply {
                updateMargins(top = getDp(12))
                text = value
                // If several tags share the saved key, the last one's id wins.
                if (savedRelationshipKey == key) selectedOptionId = id
            }
        addView(button)

        button.setSafeOnClickListener {
            this.check(it.id)
            itemCheckedListener.invoke(key)
        }
    }

    // Runs after every button is added. With no match it passes -1, which RadioGroup treats as
    // clearing the selection.
    this.check(selectedOptionId)
}
