package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.databinding.FragmentEditProfileHeightBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileHeightFragment : Fragment() {

  // instance of viewModel to save information
  private val viewModel: EditProfileViewModel by activityViewModels()

  /** Height held by the view model when the screen was opened */
  private var currentHeightInInches: Int? = null

  /** View binding */
  private lateinit var binding: FragmentEditProfileHeightBinding

  /** Inflate binding */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Not attached here; the fragment manager adds the returned root itself.
    binding = FragmentEditProfileHeightBinding.inflate(inflater, container, false)
    return binding.root
  }

  /** Setup logic, data, listeners */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // base
    super.onViewCreated(view, savedInstanceState)

    // listen insets
    view.listenWindowInsetsApplied { insets ->
      binding.header.updateSpacingAfterWindowInsetsApplied(insets = insets, updateTopPadding = true)
      binding.saveButton.updateSpacingAfterWindowInsetsApplied(insets = insets, updateBottomPadding = true)
    }

    // retrieve height
    currentHeightInInches = viewModel.getHeightInInches()

    // setup logic
    initBackButton()
    // Must run after currentHeightInInches is read, because the picker starts from that value and
    // the save button compares against it.
    initHeightPicker()
    initSaveButton()
  }

  ////////////////////
  // NAVIGATION FUNCTIONS //
  ////////////////////

  /** Back */
  private fun initBackButton() {
    binding.backButton.setSafeOnClickListener {
      performLeave()
    }
  }

  private fun performLeave() {
    // go to previous screen
    findNavController().navigateUp()
  }

  ////////////////////
  // DATA RELATED FUNCTIONS //
  ////////////////////

  /** Height picker */
  private fun initHeightPicker() {
    with (binding.heightPicker) {
      initial(currentHeightInInches)
      // The save button is only recomputed when the centered value changes. With a stored height
      // of 70, moving to 71 enables it and moving back to 70 disables it again.
      setPickerCenteredValueChangedListener { newInch ->
        enableSaveButton(newInch.toInt())
      }
    }
  }

  /** Get the selected height from picker. Return in Int. */
  private fun getSelectedHeightInInches(): Int {
    // Read at tap time from the picker, not from the last listener callback.
    return binding.heightPicker.getSelectedHeightInInches()
  }

  /** Save button */
  private fun initSaveButton() {
    binding.saveButton.setSafeOnClickListener {
      requestUpdateHeight()
    }
  }

  /** Enabled when no height is known yet or the picked height differs from it */
  private fun enableSaveButton(
    newHeightInInches: Int,
  ) {
    binding.saveButton.isEnabled = currentHeightInInches == null || newHeightInInches != currentHeightInInches
  }

  /** Loading */
  private fun updateLoadingVisibility(visibility: Boolean) {
    binding.loading.visibility = if (visibility) View.VISIBLE else View.GONE
  }

  /** Update backend height and also local viewModel cache */
  private fun requestUpdateHeight() {
    // Observed with viewLifecycleOwner so the observer is dropped when this view is destroyed.
    // Each tap starts a new request with its own observer.
    viewModel.requestUpdateHeight(getSelectedHeightInInches()).observe(viewLifecycleOwner) { status ->
      when (status) {
        // Loading
        is IoStatus.Loading -> updateLoadingVisibility(visibility = status.loading)
        // Fail
        is IoStatus.Fail -> context?.showApiError(viewModel.reskin)
        // Success
        is IoStatus.Success -> {
          // The shared view model is updated before navigating up, so the previous screen reads
          // the new height.
          viewModel.updateAccountProfile(status.data)

          // go back to previous screen
          performLeave()
        }
      }
    }
  }
}
