/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.dorvotia.common.feature_message_thread

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
