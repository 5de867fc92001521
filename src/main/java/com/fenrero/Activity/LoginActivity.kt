package com.fenrero.Activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.fenrero.R

import ads.core.PrefKeys

import app.screens.UserFragment

import listeners.AvatarChangeListener
import listeners.FragmentNavigator

class LoginActivity : AppCompatActivity(), FragmentNavigator, AvatarChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // No transaction is added to the back stack, so Back leaves the activity instead of
        // returning to an earlier fragment.
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, UserFragment())
        fragmentTransaction.commit()
    }

    override fun navigateTo(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.ActLogin_frm_fragment, fragment)
        fragmentTransaction.commit()
    }

    /**
     * A missing avatar id is passed on as "". The id goes to a new UserFragment instance, not to
     * the one in the container.
     */
    override fun changeAvatar() {
        val userFragment = UserFragment()
        PrefKeys.prefKey = "Pref_avatarid"
        PrefKeys.prefName = "Pref_avatarid"
        val sharedPreferences = getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)
        userFragment.loadProfileImage(sharedPreferences.getString(PrefKeys.prefKey,"").toString())
    }
}
