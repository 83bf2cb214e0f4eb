/*
 * Shows a short transparent dialog after a flirt is sent, telling the user how many flirts remain
 * or that they are out. The companion show stores the dismiss listener and then displays the
 * popup. The popup closes on a tap or after 2.5 seconds, and the listener runs when its view is
 * destroyed.
 */
package com.dorvotia.common.feature_flirt.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.databinding.PopupFlirtsSentBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlirtsSentPopup:SafeTransactionDialogFragment(R.style.DialogFragmentStyle_Transparent){

    private lateinit var binding : PopupFlirtsSentBinding

    /**
     * Only show sets this, so a popup that the system recreates comes back with it null and
     * nothing is invoked.
     */
    private var dismissListener : (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupFlirtsSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setSafeOnClickListener {
            dismiss()
        }
        initBodyText(view.context)

        // Launched in the view lifecycle scope, so the pending dismiss is cancelled if the view is
        // destroyed first, for example after a tap.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2500)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs from onDestroyView rather than from a dismiss callback, so the listener fires
        // whichever way the view goes away.
        dismissListener?.invoke()
    }

    private fun initBodyText(context: Context){
        val remainingFlirts = VirtualGoodsHelper.getRemainingFlirts()
        val remainingFlirtsUnit = context.getQuantityStringWithDefaultFallback(R.plurals.flirts__unit,
            remainingFlirts)
        val isVip = VirtualGoodsHelper.isVip()
        // For example, 2 remaining gives "You have 2 more" plus the plural unit. 0 shows the
        // out-of-flirts text, and for VIPs the refresh explanation is appended after a line break.
        val text = if(remainingFlirts > 0){
            "You have $remainingFlirts more $remainingFlirtsUnit. Keep the connections going"
        }else {
            if(isVip){
                "You’re out of Flirts!\n" + context.generateFlirtsRefreshExplanationForVip()
            }else{
                "You’re out of Flirts!"
            }
        }
        binding.body.text = text
    }

    companion object{

        fun show(activity: Activity?, dismissListener : () -> Unit){
            FlirtsSentPopup().also {
                it.dismissListener = dismissListener
                it.show(activity)
            }
        }
    }

}
