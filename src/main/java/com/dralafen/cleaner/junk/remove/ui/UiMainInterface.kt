/*
 * Contract a host activity implements so that fragments can toggle its bars and banner and set its
 * title and attribute-based colours.
 */
package com.dralafen.cleaner.junk.remove.ui

import androidx.annotation.AttrRes

interface UiMainInterface {
    fun showActionBar()

    fun hideActionBar()

    fun showNavigation()

    fun hideNavigation()

    fun setTitle(title: String)

    fun showBanner()

    fun hideBanner()

    fun setBannerBackgroundColor(@AttrRes attrRes: Int)

    fun setStatusBarColor(@AttrRes attrRes: Int)
}
