/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment = fragment
}
