// Stand-in for androidx.hilt:hilt-navigation-fragment (not served here): hiltNavGraphViewModels,
// a view model scoped to a navigation graph and made by Hilt, built on navGraphViewModels and
// HiltViewModelFactory from androidx.hilt:hilt-navigation.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        HiltViewModelFactory(requireActivity(), findNavController().getBackStackEntry(navGraphId))
    }
