/*
 * Shows the debug info screen: it inflates the layout and fills its list with a DebugInfoAdapter
 * built from the activity view model's pref, passing each clicked item to
 * viewModel.copyAInfoToClipboard. The binding is set in onCreateView, which runs before
 * onViewCreated reads it.
 */
package com.dorvotia.common.feature_debug.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.databinding.FragmentDebugInfoBinding
import com.dorvotia.common.feature_debug.DebugViewModel

class DebugInfoFragment : Fragment() {

    private lateinit var binding: FragmentDebugInfoBinding

    /**
     * Scoped to the host activity, so this fragment shares one DebugViewModel instance with the
     * activity and its other fragments.
     */
    private val viewModel: DebugViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInfoList()
    }

    private fun initInfoList() {
        binding.infoList.adapter = DebugInfoAdapter(
            viewModel.pref,
            { viewModel.copyAInfoToClipboard(it) }
        )
    }
}
