/*
 * Shows up to three checkbox rows of partner combinations and reports which ones the user ticked.
 * initial builds the option list from the partner value, then binds each of the three inflated
 * rows to the entry at the same index, or hides the row when there is no entry. Each visible row
 * stores its Account constant in its root view's tag. getSelectedPartnerOptionList reads those
 * tags back from the checked rows, so initial must run before selections are read.
 */
package com.dorvotia.common.component_three_some_options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.databinding.SubView3somePartnerOptionBinding
import com.dorvotia.common.databinding.View3somePartnerOptionsBinding

class ThreeSomePartnerOptions @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this FrameLayout, so the layout's three rows, option1 to option3, are
     * children of this view.
     */
    private val binding = View3somePartnerOptionsBinding.inflate(LayoutInflater.from(context), this, true)

    fun initial(
        accountGender: String?,
        partner: String?,
        currentPartnerOptionList: List<String>,
        partnerOptionCheckChangedListener: () -> Unit,
    ) {
        // Holds three entries when there is no partner and two otherwise.
        val partnerOptionData = generatePartnerOptions(partner)

        (0..2).forEach { index ->
            val subViewBinding = when (index) {
                0 -> binding.option1
                1 -> binding.option2
                else -> binding.option3
            }
            // getOrNull yields null past the end of the list. With a partner set, option3
            // therefore gets null and is hidden.
            initPartnerOptionView(
                accountGender = accountGender,
                partner = partner,
                subViewBinding = subViewBinding,
                partnerOptionData = partnerOptionData.getOrNull(index),
                currentPartnerOptionList = currentPartnerOptionList,
                partnerOptionCheckChangedListener = partnerOptionCheckChangedListener
            )
        }
    }

    /**
     * In each Triple, first is the Account constant used as tag and label key, and second and
     * third give the icons of the added people. third is null when only one person is added. For
     * example, partner "female" gives ONE_MALE and ONE_FEMALE, each with a single icon.
     */
    private fun generatePartnerOptions(partner: String?): List<Triple<String, String, String?>> {
        val partnerOptionData = mutableListOf<Triple<String, String, String?>>()
        // With no partner, the offered combinations add two people. With a partner, they add one.
        if (partner == null || partner == "no_partner") {
            partnerOptionData.add(
                Triple(
                    first = Account.TWO_MALE,
                    "male",
                    "male"
                )
            )
            partnerOptionData.add(
                Triple(
                    first = Account.TWO_FEMALE,
                    "female",
                    "female"
                )
            )
            partnerOptionData.add(
                Triple(
                    first = Account.ONE_MALE_ONE_FEMALE,
                    "male",
                    "female"
                )
            )
        } else {
            partnerOptionData.add(
                Triple(
                    first = Account.ONE_MALE,
                    "male",
                    null
                )
            )
            partnerOptionData.add(
                Triple(
                    first = Account.ONE_FEMALE,
                    "female",
                    null
                )
            )
        }
        return partnerOptionData
    }

    /**
     * Binds one row from one Triple, or clears the row when the data is null.
     */
    private fun initPartnerOptionView(
        accountGender: String?,
        partner: String?,
        subViewBinding: SubView3somePartnerOptionBinding,
        partnerOptionData: Triple<String, String, String?>?,
        currentPartnerOptionList: List<String>,
        partnerOptionCheckChangedListener: (() -> Unit)?
    ) {
        if (partnerOptionData != null) {
            subViewBinding.root.also { root ->
                root.visibility = VISIBLE
                // This tag is the value getPartnerOption reports when the row is checked.
                root.tag = partnerOptionData.first
            }
            // The row starts checked only if its constant is in currentPartnerOptionList, so any
            // list items that match no offered option are ignored.
            subViewBinding.checkBox.also { checkBox ->
                setUpCheckBox(
                    checkBox = checkBox,
                    partnerOptionLabel = partnerOptionData.first,
                    shouldCheck = currentPartnerOptionList.contains(partnerOptionData.first),
                    partnerOptionCheckChangedListener = partnerOptionCheckChangedListener,
                )
            }
            subViewBinding.userGenderIcon.also { userGenderIcon ->
                setUserGenderIcon(accountGender, userGenderIcon)
            }
            subViewBinding.partnerIcon.also { partnerIcon ->
                setPartnerIcon(partner, partnerIcon)
            }
            subViewBinding.partnerOption1.also { partnerOption1 ->
                setPartnerOptionIcon(partnerOptionData.second, partnerOption1)
            }
            subViewBinding.partnerOption2.also { partnerOption2 ->
                setPartnerOptionIcon(partnerOptionData.third, partnerOption2)
            }
        } else {
            clearOptionView(subViewBinding)
        }
    }

    /**
     * Resets every part of the row: visibility, tag, text, check state, listener and icons. A row
     * that showed data before is left with nothing stale.
     */
    private fun clearOptionView(subViewBinding: SubView3somePartnerOptionBinding) {
        subViewBinding.root.visibility = GONE
        subViewBinding.root.tag = null

        subViewBinding.checkBox.also { checkBox ->
            setUpCheckBox(checkBox, null, false, null)
        }
        subViewBinding.userGenderIcon.also { userGenderIcon ->
            setUserGenderIcon(null, userGenderIcon)
        }
        subViewBinding.partnerIcon.also { partnerIcon ->
            setPartnerIcon(null, partnerIcon)
        }
        subViewBinding.partnerOption1.also { partnerOption1 ->
            setPartnerOptionIcon(null, partnerOption1)
        }
        subViewBinding.partnerOption2.also { partnerOption2 ->
            setPartnerOptionIcon(null, partnerOption2)
        }
    }

    private fun setUpCheckBox(
        checkBox: CheckBox,
        partnerOptionLabel: String?,
        shouldCheck: Boolean,
        partnerOptionCheckChangedListener: (() -> Unit)?
    ) {
        // Labels outside the five constants, including null from clearOptionView, map to no string
        // resource.
        val resId = when (partnerOptionLabel) {
            Account.ONE_MALE -> R.string.three_some__partner_options__plus_one_man
            Account.ONE_FEMALE -> R.string.three_some__partner_options__plus_one_woman
            Account.TWO_MALE -> R.string.three_some__partner_options__plus_two_men
            Account.TWO_FEMALE -> R.string.three_some__partner_options__plus_two_women
            Account.ONE_MALE_ONE_FEMALE -> R.string.three_some__partner_options__plus_one_man_one_woman
            else -> null
        }
        if (resId == null) {
            checkBox.text = ""
        } else {
            checkBox.setText(resId)
        }

        // Detaching first keeps the isChecked assignment below from firing a listener left over
        // from an earlier call.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = shouldCheck
        // Attach the listener only after the programmatic check state has been applied
        checkBox.post {
            // The callback receives neither the box nor its state. Callers must query
            // getSelectedPartnerOptionList to learn what changed. When the listener is null, as
            // with a cleared row, nothing is invoked.
            checkBox.setOnCheckedChangeListener { _, _ ->
                partnerOptionCheckChangedListener?.invoke()
            }
        }
    }

    private fun setUserGenderIcon(accountGender: String?, imageView: ImageView) {
        // Only null and "both" hide the icon. Any other value other than "male" or "female" is
        // shown with the transparent resource, so it takes space but draws nothing.
        imageView.visibility = if (accountGender == null || accountGender == "both") {
            GONE
        } else {
            VISIBLE
        }
        imageView.setImageResource(
            when (accountGender) {
                "male" -> R.drawable.ic_profile_male_white
                "female" -> R.drawable.ic_profile_female_white
                else -> android.R.color.transparent
            }
        )
    }

    private fun setPartnerIcon(partner: String?, imageView: ImageView) {
        // Hidden for null and "no_partner". Other unknown values stay visible with a transparent
        // image.
        imageView.visibility = if (partner == null || partner == "no_partner") {
            GONE
        } else {
            VISIBLE
        }
        imageView.setImageResource(
            when (partner) {
                "male" -> R.drawable.ic_profile_male_white
                "female" -> R.drawable.ic_profile_female_white
                else -> android.R.color.transparent
            }
        )
    }

    /**
     * Uses the non-white drawables, unlike the two setters above, and hides only on null.
     */
    private fun setPartnerOptionIcon(partner: String?, imageView: ImageView) {
        imageView.visibility = if (partner == null) {
            GONE
        } else {
            VISIBLE
        }
        imageView.setImageResource(
            when (partner) {
                "male" -> R.drawable.ic_profile_male
                "female" -> R.drawable.ic_profile_female
                else -> android.R.color.transparent
            }
        )
    }

    /**
     * Returns the tags of the checked rows in row order, option1 first. Unchecked rows and rows
     * without a String tag are dropped.
     */
    fun getSelectedPartnerOptionList(): List<String> {
        return mutableListOf<String?>().apply {
            add(getPartnerOption(binding.option1))
            add(getPartnerOption(binding.option2))
            add(getPartnerOption(binding.option3))
        }.filterNotNull()
    }

    /**
     * The parameter shadows the class-level binding, so this reads the given row, not the whole
     * view.
     */
    private fun getPartnerOption(binding: SubView3somePartnerOptionBinding): String? {
        return if (binding.checkBox.isChecked) {
            val tag = binding.root.tag
            if (tag is String) {
                return tag
            } else {
                return null
            }
        } else {
            null
        }
    }

}
