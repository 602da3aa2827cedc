/*
 * Gives preference screens the same scheme as BaseFragment: six properties whose setters store the
 * value and push all values to a UiMainInterface host, reapplied in onResume. Back handling pops
 * the navigation stack or finishes the activity. There are no JvmName setters or explicit setter
 * functions, so callers assign the properties directly.
 */
package com.dralafen.cleaner.junk.remove.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceFragmentCompat
import com.dralafen.cleaner.junk.remove.ui.UiMainInterface

@SuppressLint("PrivateResource", "ResourceAsColor", "RestrictedApi")
abstract class BasePreferenceFragment:PreferenceFragmentCompat() {

    /**
     * Each assignment calls applyValues at once, so several assignments in a row each reapply the
     * full set.
     */
    var hasActionBar = false
        set(value) {
            field = value
            applyValues()
        }

    var hasNavigation = false
        set(value) {
            field = value
            applyValues()
        }

    var title: String? = null
        set(value) {
            field = value
            applyValues()
        }

    var hasBanner = true
        set(value) {
            field = value
            applyValues()
        }

    @AttrRes
    var bannerBackground: Int = android.R.attr.windowBackground
        set(value) {
            field = value
            applyValues()
        }

    @AttrRes
    var statusBarColor: Int = android.R.attr.windowBackground
        set(value) {
            field = value
            applyValues()
        }

    /**
     * Takes back presses for as long as the view lifecycle that registered it lasts.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Needs an AppCompatActivity host; the cast throws on any other activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)


    }

    override fun onResume() {
        super.onResume()
        applyValues()
    }

    open fun onBackPressed() {
        if (!findNavController().popBackStack()) activity?.finish()
    }

    private fun applyValues() {
        // Other hosts and a null activity are skipped; the stored values apply at the next
        // onResume.
        if (activity is UiMainInterface) {
            (activity as UiMainInterface).let { uiMainInterface ->
                if (hasActionBar) {
                    uiMainInterface.showActionBar()
                } else {
                    uiMainInterface.hideActionBar()
                }
                if (hasNavigation) {
                    uiMainInterface.showNavigation()
                } else {
                    uiMainInterface.hideNavigation()
                }
                if (hasBanner) {
                    uiMainInterface.showBanner()
                } else {
                    uiMainInterface.hideBanner()
                }
                // The title is pushed only when it is non-null.
                title?.let { title -> uiMainInterface.setTitle(title) }
                uiMainInterface.setStatusBarColor(statusBarColor)
                uiMainInterface.setBannerBackgroundColor(bannerBackground)
            }
        }
    }

}
