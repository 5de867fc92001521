/*
 * Hosts the sign-in area in a FrameLayout and swaps child screens into it. On view creation it
 * opens UserFragment when the stored login flag is true and LoginFragment otherwise. After that,
 * child screens move by calling navigateTo. currentFragment tracks the last screen requested, and
 * getCurrentFragment returns it.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ads.core.PrefKeys
import com.fenrero.Interfaces.FragmentNavigator
import com.fenrero.R

class SignRootFragment : Fragment(), FragmentNavigator {

    private lateinit var frameRoot: FrameLayout
    private lateinit var currentFragment: Fragment

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_root, container, false)
    }

    /**
     * Before onViewCreated has bound frameRoot (a tap elsewhere that opens this tab first), nothing
     * is replaced: the page, once made, opens on the screen that the login flag picks.
     */
    override fun navigateTo(fragment: Fragment) {
        if (!::frameRoot.isInitialized) return
        // This is set before commit, which runs the transaction later, so getCurrentFragment
        // reports the new screen before it is attached.
        this.currentFragment = fragment
        // Only the two sign-up screens join the "signUp" back stack, so Back returns from them to
        // the screen they replaced. Other moves replace the screen with no way back.
        if (fragment is SignUpFragment || fragment is SignUpDetailFragment) {
            childFragmentManager
                .beginTransaction()
                .replace(frameRoot.id, fragment)
                .addToBackStack("signUp")
                .commit()
            return
        }
        childFragmentManager
                .beginTransaction()
                .replace(frameRoot.id, fragment)
                .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        frameRoot = view.findViewById(R.id.ftSignRoot)

        val context = requireContext()
        PrefKeys.prefName = "Pref_Login"
        PrefKeys.prefKey = "Pref_Login"
        val sharedPreferences = context.getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
        // With no stored flag, the default false opens LoginFragment.
        if (sharedPreferences.getBoolean(PrefKeys.prefKey, false)) {
            currentFragment = UserFragment()
            childFragmentManager
                    .beginTransaction()
                    .replace(frameRoot.id, currentFragment)
                    .commit()
        } else {
            currentFragment = LoginFragment()
            childFragmentManager
                    .beginTransaction()
                    .replace(frameRoot.id, currentFragment)
                    .commit()
        }
    }

    /**
     * This throws if read before onViewCreated or navigateTo has set currentFragment.
     */
    fun getCurrentFragment(): Fragment {
        return this.currentFragment
    }
}
