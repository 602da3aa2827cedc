/*
 * Stores how the host activity's action bar, navigation, banner, title and colours should look for
 * this fragment, and pushes those values to the activity. Every setter stores its value and then
 * calls applyValues. onResume calls it again, so a returning fragment's settings replace those
 * left by the last one. Back presses go to onBackPressed, which pops the navigation stack.
 */
package com.dralafen.cleaner.junk.remove.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.ui.UiMainInterface

@SuppressLint("PrivateResource")
open class BaseFragment : Fragment() {
    /**
     * JvmName renames the generated setter on the JVM so it does not clash with the explicit
     * setHasActionBar below. The same holds for the other five properties.
     */
    @set:JvmName("hasActionBarValue")
    var hasActionBar = false
        set(value) {
            field = value
            applyValues()
        }

    @set:JvmName("hasNavigationValue")
    var hasNavigation = false
        set(value) {
            field = value
            applyValues()
        }

    @set:JvmName("titleValue")
    var title: String? = null
        set(value) {
            field = value
            applyValues()
        }

    @set:JvmName("hasBannerValue")
    var hasBanner = true
        set(value) {
            field = value
            applyValues()
        }

    @AttrRes
    @set:JvmName("bannerBackgroundValue")
    var bannerBackground: Int = android.R.attr.windowBackground
        set(value) {
            field = value
            applyValues()
        }

    @AttrRes
    @set:JvmName("statusBarColorValue")
    var statusBarColor: Int = android.R.attr.windowBackground
        set(value) {
            field = value
            applyValues()
        }

    // The fragments set these values through setter calls as well as by assignment.
    fun setHasActionBar(value: Boolean) {
        hasActionBar = value
    }

    fun setHasNavigation(value: Boolean) {
        hasNavigation = value
    }

    fun setTitle(value: String?) {
        title = value
    }

    fun setHasBanner(value: Boolean) {
        hasBanner = value
    }

    fun setBannerBackground(@AttrRes attrRes: Int) {
        bannerBackground = attrRes
    }

    fun setStatusBarColor(@AttrRes attrRes: Int) {
        statusBarColor = attrRes
    }

    /**
     * Enabled from the start, so it takes every back press while it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner and is removed when the view is destroyed. The
     * cast requires an AppCompatActivity host and throws otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
        )
    }

    override fun onResume() {
        super.onResume()
        applyValues()
    }

    open fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop, and then the activity is closed
        // instead.
        if (!findNavController().popBackStack()) activity?.finish()
    }

    private fun applyValues() {
        // The is check is also false for a null activity. Values set before attach or after detach
        // are only stored and wait for onResume.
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
                // A null title leaves the activity's current title, which may be the previous
                // fragment's.
                title?.let { title -> uiMainInterface.setTitle(title) }
                uiMainInterface.setStatusBarColor(statusBarColor)
                uiMainInterface.setBannerBackgroundColor(bannerBackground)
            }
        }
    }
}
