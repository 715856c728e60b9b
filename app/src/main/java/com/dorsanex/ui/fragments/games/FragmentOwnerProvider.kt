/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
