package com.fenrero.Interfaces

import androidx.fragment.app.Fragment

/** A host that shows the given fragment in its sign-in / account area. */
interface FragmentNavigator {
    fun navigateTo(fragment: Fragment)
}
