/*
 * Fills a RadioGroup with one app radio button per ethnicity tag from FlagrConfig, labelled with
 * the tag's label, and checks the button whose key matches the saved key. Clicking a button checks
 * it in the group and passes its key to the listener.
 */
package com.dorvotia.common.component_ethnicity

import android.annotation.SuppressLint
import android.view.View
import android.widget.RadioGroup
import com.dorvotia.common.component_app_compound_button.createAnAppRadioButton
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.getDp

@SuppressLint("ResourceType")
fun RadioGroup.renderEthnicitySelection(
    savedEthnicityKey: String?,
    itemCheckedListener: (String) -> Unit
) {
    // The fold carries the id of the button matching savedEthnicityKey. It stays View.NO_ID when
    // the key is null or matches no tag.
    val id = FlagrConfig.accountEthnicityTags.fold(View.NO_ID) { acc, pair ->
        val (ethnicityKey, ethnicityLabel) = pair
        val radioButton = context.createAnAppRadioButton()
        radioButton.text = ethnicityLabel
        radioButton.updateMargins(top = getDp(12))
        if (savedEthnicityKey == ethnicityKey) {
            radioButton.id
        } else {
            acc
        }.also {
            addView(radioButton)
            radioButton.setSafeOnClickListener {
                // This will ensure only one button in the group is checked at any time.
                check(it.id)
                itemCheckedListener(ethnicityKey)
            }
        }
    }
    check(id)
}
