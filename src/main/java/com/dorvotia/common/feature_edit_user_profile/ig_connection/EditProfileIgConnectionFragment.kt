/*
 * Shows the user's Instagram photos in a three-column grid and offers a button to connect an
 * Instagram account, as one step of the profile-edit flow. Photos come from the view model's
 * userProfile LiveData: each emission makes the observer resubmit
 * viewModel.getUserIgPhotoList(true) to the adapter. The connect button records an event and, when
 * the user has no connection yet, starts InstagramActivity for a result. A RESULT_OK result
 * connects the account through the view model and returns to the landing screen. The back button
 * and system back also return there.
 */
package com.dorvotia.common.feature_edit_user_profile.ig_connection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentEditProfileIgConnectionBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileAbstractFragment
import com.dorvotia.common.feature_instagram.InstagramActivity
import com.dorvotia.common.model.User
import com.dorvotia.common.pv.EditUserProfileIgConnectionPv
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class EditProfileIgConnectionFragment : EditUserProfileAbstractFragment() {
    
    private lateinit var binding: FragmentEditProfileIgConnectionBinding

    /**
     * Must be assigned in initIgPhotoList before the userProfile observer first fires, because
     * updateIgPhotoList reads it and a lateinit access before assignment throws.
     */
    private lateinit var igBigPhotoListAdapter: EditUserProfileIgBigPhotoAdapter
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditProfileIgConnectionBinding.inflate(inflater, container, false)
        
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    
        setOnBackPressedListener {
            performLeave()
        }
        
        initBackButton()
        initTitleText()
        initIgPhotoList()
        initConnectIgAccountButton()
        // Runs last so the binding, the adapter and the click handlers are all in place before any
        // profile update arrives.
        observeLiveData()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        removeObserver()
    }
    
    override fun changeTopProgressIndicatorVisibility(): Boolean {
        return true
    }
    
    private fun initBackButton() = with(binding) {
        backButton.setSafeOnClickListener {
            performLeave()
        }
    }
    
    private fun performLeave() {
        // Passing false keeps editUserProfileLandingFragment on the stack and removes only the
        // destinations above it, so the user lands on that screen and not on whatever preceded it.
        findNavController().popBackStack(
            R.id.editUserProfileLandingFragment,
            false
        )
    }
    
    private fun initTitleText() = binding.titleText.run {
        // With no user the title keeps its layout default. Both sides of the slash use the same
        // step count, so a count of 3 gives "3 / 3 " followed by the label.
        viewModel.user?.let {
            val title = context.getString(R.string.label_connect_ig)
            val how = viewModel.getHowManyStepsLeftToCompleteProfile()
            
            text = "$how / $how $title"
        }
    }
    
    private fun initIgPhotoList() = binding.photoList.run {
        layoutManager = GridLayoutManager(context, 3)
        
        igBigPhotoListAdapter = EditUserProfileIgBigPhotoAdapter()
        
        adapter = igBigPhotoListAdapter
    }
    
    private val userProfileObserver = Observer<User> {
        updateIgPhotoList()
    }
    
    private fun updateIgPhotoList() {
        igBigPhotoListAdapter.submitList(
            viewModel.getUserIgPhotoList(true))
    }
    
    /**
     * Registered as a property initializer, so the launcher exists from construction, before the
     * fragment starts, which the Activity Result API requires.
     */
    private val igConnectionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.connectUserIgAccount()
            performLeave()
        }
    }
    
    private fun initConnectIgAccountButton() = binding.connectIgAccountButton.run {
        setSafeOnClickListener { view ->
            viewModel.sendIgConnectionEvent(
                context = view.context,
                action = EditUserProfileIgConnectionPv.Action.IG_ACCOUNT_CONNECT,
            )
            
            viewModel.user?.let {
                // An already connected user only triggers the event above; no activity is
                // launched.
                if (!it.hasIgConnected()) {
                    igConnectionResult.launchWithResult(
                        InstagramActivity.createIntent(
                            context = view.context,
                            action = InstagramActivity.Action.CONNECT_IG
                        )
                    )
                }
            }
        }
    }
    
    private fun observeLiveData() = viewModel.userProfile.observe(
        viewLifecycleOwner,
        userProfileObserver
    )
    /**
     * Called from onDestroyView so the observer does not outlive the view whose adapter it
     * updates.
     */
    private fun removeObserver() = viewModel.userProfile.removeObserver(
        userProfileObserver
    )
}
