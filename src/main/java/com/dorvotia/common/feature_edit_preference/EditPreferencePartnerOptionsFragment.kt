/*
 * Lets the user choose which group-play combinations they accept, with the choices shaped by the
 * "partner" argument: the value "no_partner" shows three two-person combinations and any other
 * value shows two one-person combinations. onViewCreated restores saved choices from
 * AccountManager, sets the icons and wires the buttons. Each checkbox toggle moves its icon row
 * and rechecks whether Continue is allowed. Continue sends the joined option keys through
 * webappRepo and observes the result: success posts a bus event and closes, failure shows a dialog
 * and closes. The arguments must be supplied through the companion show, whose keys the two
 * getters read.
 */
package com.dorvotia.common.feature_edit_preference

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentEditPreferenecePartnerOptionsBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showOrHide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditPreferencePartnerOptionsFragment : Base3SomeFragment() {

    @Inject
    lateinit var webappRepo: WebAppRepository

    @Inject
    lateinit var picksManager: DpsManager

    /**
     * Read from the arguments on every access; a missing bundle or key gives an empty string,
     * which the rest of the code treats as having a partner because only "no_partner" means solo.
     */
    private val partner: String
        get() {
            return arguments?.getString("partner", "") ?: ""
        }

    /**
     * Chooses what the back button does: return to the partner status screen, or just close.
     */
    private val isFromPartnerSetting: Boolean
        get() {
            return arguments?.getBoolean("fromPartnerSetting", false) ?: false
        }

    /**
     * Assigned in onCreateView; any access before that throws, so every helper here must run from
     * onViewCreated or later.
     */
    private lateinit var binding: FragmentEditPreferenecePartnerOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditPreferenecePartnerOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: checkboxes are restored before initContinueButton computes the enabled
        // state, so Continue starts enabled when saved options were restored.
        initSelection()
        initSelectionImage()
        initContinueButton()
        initBackButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            if (isFromPartnerSetting) {
                navigateToPartnerStatusSettings()
            } else {
                dismiss()
            }
        }
    }

    /**
     * Expression body through apply; the returned button is not used by the caller.
     */
    private fun initContinueButton() = binding.buttonContinue.apply {
        enableContinueButton()
        setSafeOnClickListener {
            updateUserSettings()
        }
    }

    private fun enableContinueButton() {
        // Continue is enabled only when at least one checkbox of the current mode is checked,
        // since the joined string is empty otherwise.
        binding.buttonContinue.isEnabled = getCurrentSelectedOptions().isNotEmpty()
    }

    private fun initSelection() {
        val isNoPartner = partner == "no_partner"
        val hasPartner = !isNoPartner

        // Saved options only apply when they were stored for the same partner type
        val threesomes = if (partner == AccountManager.get3somePartner()) {
            AccountManager.get3somePartnerOptions() ?: emptyList()
        } else {
            emptyList()
        }

        // The solo rows get the opposite flag from the partnered rows, so only one group is
        // requested visible.
        init2MaleSelectionVisibility(hasPartner)
        init2FemaleSelectionVisibility(hasPartner)
        init1Male1FemaleSelectionVisibility(hasPartner)
        init1MaleSelectionVisibility(hasPartner)
        init1FemaleSelectionVisibility(hasPartner)

        if (hasPartner) {
            val is1M = binding.checkBox1male
            // isChecked is set before the listener is attached, so restoring state fires no
            // callback; updateImagePosition is then called by hand to match the icons to the
            // restored state.
            is1M.isChecked = threesomes.contains(Account.Supported3SomeOptionsKeys.ONE_MALE.value)
            setCheckListener(is1M)
            updateImagePosition(is1M, is1M.isChecked)
            val is1F = binding.checkBox1female
            is1F.isChecked = threesomes.contains(Account.Supported3SomeOptionsKeys.ONE_FEMALE.value)
            setCheckListener(is1F)
            updateImagePosition(is1F, is1F.isChecked)
            // Returning here leaves the hidden solo checkboxes untouched and without listeners.
            return
        }

        val is2M = binding.checkBox2male
        is2M.isChecked = threesomes.contains(Account.Supported3SomeOptionsKeys.TWO_MALE.value)
        setCheckListener(is2M)
        updateImagePosition(is2M, is2M.isChecked)
        val is2F = binding.checkBox2female
        is2F.isChecked = threesomes.contains(Account.Supported3SomeOptionsKeys.TWO_FEMALE.value)
        setCheckListener(is2F)
        updateImagePosition(is2F, is2F.isChecked)
        val is1M1F = binding.checkBox1male1female
        is1M1F.isChecked = threesomes.contains(Account.Supported3SomeOptionsKeys.ONE_MALE_ONE_FEMALE.value)
        setCheckListener(is1M1F)
        updateImagePosition(is1M1F, is1M1F.isChecked)
    }

    private fun initSelectionImage() {
        // If the fragment is detached, the icons keep their layout defaults.
        val ctx = context ?: return
        val isNoPartner = partner == "no_partner"
        val isPartnerMale = partner == "male"

        // In solo mode the third icon of each combination shows the user's gender. With a partner,
        // the second icon shows the partner and the third the user; for example, partner "female"
        // and a male user give female icons for image1m2 and image1f2 and male icons for image1m3
        // and image1f3. Any partner value other than "male" counts as female here.
        if (isNoPartner) {
            val isUserMale = AccountManager.isMale()
            binding.image2m3.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isUserMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
            binding.image2f3.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isUserMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
            binding.image1m1f3.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isUserMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
        } else {
            val isUserMale = AccountManager.isMale()

            binding.image1m2.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isPartnerMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
            binding.image1m3.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isUserMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
            binding.image1f2.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isPartnerMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
            binding.image1f3.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    if (isUserMale) {
                        R.drawable.ic_profile_male_white
                    } else {
                        R.drawable.ic_profile_female_white
                    }
                )
            )
        }
    }

    /**
     * Keeps the icon offset and the Continue state in step with every later toggle.
     */
    private fun setCheckListener(checkBox: CheckBox) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            updateImagePosition(checkBox, isChecked)
            enableContinueButton()
        }
    }

    /**
     * Reads only the checkboxes of the current mode, so hidden boxes never add keys. Keys keep a
     * fixed order; for example, with two-male and one-male-one-female checked the result is
     * TWO_MALE.value + "," + ONE_MALE_ONE_FEMALE.value. With nothing checked the result is an
     * empty string.
     */
    private fun getCurrentSelectedOptions() : String {
        val threesomes = ArrayList<String>()

        if (partner == "no_partner") {
            if (binding.checkBox2male.isChecked) threesomes.add(Account.Supported3SomeOptionsKeys.TWO_MALE.value)
            if (binding.checkBox2female.isChecked) threesomes.add(Account.Supported3SomeOptionsKeys.TWO_FEMALE.value)
            if (binding.checkBox1male1female.isChecked) threesomes.add(Account.Supported3SomeOptionsKeys.ONE_MALE_ONE_FEMALE.value)
        } else {
            if (binding.checkBox1male.isChecked) threesomes.add(Account.Supported3SomeOptionsKeys.ONE_MALE.value)
            if (binding.checkBox1female.isChecked) threesomes.add(Account.Supported3SomeOptionsKeys.ONE_FEMALE.value)
        }
        return threesomes.joinToString(",")
    }

    private fun updateImagePosition(checkBox: CheckBox, checked: Boolean) {
        // Each checkbox maps to the three icons of its own row; a checkbox matching no branch
        // changes nothing.
        when (checkBox) {
            binding.checkBox1female -> {
                updateBottomPosition(binding.image1f1, checked)
                updateBottomPosition(binding.image1f2, checked)
                updateBottomPosition(binding.image1f3, checked)
            }
            binding.checkBox1male -> {
                updateBottomPosition(binding.image1m1, checked)
                updateBottomPosition(binding.image1m2, checked)
                updateBottomPosition(binding.image1m3, checked)
            }
            binding.checkBox2female -> {
                updateBottomPosition(binding.image2f1, checked)
                updateBottomPosition(binding.image2f2, checked)
                updateBottomPosition(binding.image2f3, checked)
            }
            binding.checkBox2male -> {
                updateBottomPosition(binding.image2m1, checked)
                updateBottomPosition(binding.image2m2, checked)
                updateBottomPosition(binding.image2m3, checked)
            }
            binding.checkBox1male1female -> {
                updateBottomPosition(binding.image1m1f1, checked)
                updateBottomPosition(binding.image1m1f2, checked)
                updateBottomPosition(binding.image1m1f3, checked)
            }
        }
    }

    private fun updateBottomPosition(view: ImageView, checked: Boolean) {
        // Skipped when detached, since dp conversion needs a context.
        val ctx = context ?: return
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, 0, 0, (if (checked) 3 else 0).convertDpToPx(ctx))
            view.layoutParams = this
        }
    }

    private fun init2MaleSelectionVisibility(hasPartner: Boolean) =
        binding.constrain2male.showOrHide(!hasPartner)

    private fun init2FemaleSelectionVisibility(hasPartner: Boolean) =
        binding.constrain2female.showOrHide(!hasPartner)

    private fun init1Male1FemaleSelectionVisibility(hasPartner: Boolean) =
        binding.constrain1male1female.showOrHide(!hasPartner)

    private fun init1MaleSelectionVisibility(hasPartner: Boolean) =
        binding.constrain1male.showOrHide(hasPartner)

    private fun init1FemaleSelectionVisibility(hasPartner: Boolean) =
        binding.constrain1female.showOrHide(hasPartner)

    private fun updateLoadingVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the indicator takes no space while hidden.
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun navigateToPartnerStatusSettings() {
        EditPreferencePartnerStatusFragment.show(activity)
        dismiss()
    }

    private fun updateUserSettings() {
        // Context is captured up front so the failure dialog still has one; when detached, nothing
        // is sent.
        val ctx = context ?: return
        val response = webappRepo.update3SomeSettings(true, partner, getCurrentSelectedOptions())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Loading only
        // toggles the indicator. Success posts EventBusGroupPlaySettingsUpdated for other
        // subscribers before closing. Failure also closes after the dialog, so the user does not
        // stay on this screen to retry.
        response.observe(viewLifecycleOwner) { state ->
            when (state) {
                is IoStatus.Loading -> updateLoadingVisibility(state.loading)
                is IoStatus.Success -> {
                    BusProvider.get().post(EventBusGroupPlaySettingsUpdated())
                    dismiss()
                }
                is IoStatus.Fail -> {
                    ctx.showSimpleAppStyleDialog(
                        title = R.string.three_some__update_failed_alert__title,
                        message = R.string.three_some__update_failed_alert__message
                    )
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The only shown way to attach the "partner" and "fromPartnerSetting" keys; these strings
         * must match the ones read by the getters, or the defaults apply.
         */
        fun show(activity: Activity?, partner: String, fromPartnerSetting: Boolean) {
            EditPreferencePartnerOptionsFragment().apply {
                arguments = bundleOf(
                    "partner" to partner,
                    "fromPartnerSetting" to fromPartnerSetting
                )
            }.show(activity)
        }
    }
}
