/*
 * Shows the settings screen from the preference XML resource. It ties the toolbar notification
 * checkbox to ToolbarService, starting the service when the box is checked and stopping it when
 * unchecked.
 */
package com.dralafen.cleaner.junk.remove.ui.features.more.preferences

import android.content.Intent
import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import com.dralafen.cleaner.junk.remove.ui.base.BasePreferenceFragment

class PreferenceFragment : BasePreferenceFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hasNavigation = false
    hasActionBar = true
    statusBarColor = R.attr.headerColor
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    setPreferencesFromResource(R.xml.preference, rootKey)
    // findPreference returns null when the key is absent from the XML, and the safe call then
    // leaves the checkbox without a listener.
    val checkBoxPref = findPreference<CheckBoxPreference>("notif_toolbar")
    checkBoxPref?.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
      override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        if (newValue as Boolean) {
          val intent = Intent(context, ToolbarService::class.java)
          activity?.startService(intent)
        } else {
          val intent = Intent(context, ToolbarService::class.java)
          activity?.stopService(intent)
        }
        // Returning true lets the new value be saved, even when activity is null and the service
        // call is skipped.
        return true
      }
    }
  }
}
