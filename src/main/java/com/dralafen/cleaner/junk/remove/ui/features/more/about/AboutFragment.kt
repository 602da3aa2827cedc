/*
 * Shows the About screen with a version label and two buttons that open web pages. The fragment is
 * its own click listener: setupListeners registers it on both buttons, onClick picks a URL by view
 * id, and openUrl hands that URL to whatever activity handles a view intent.
 */
package com.dralafen.cleaner.junk.remove.ui.features.more.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.AboutFragmentBinding
import com.dralafen.cleaner.junk.remove.ui.base.BaseFragment

class AboutFragment : BaseFragment(), View.OnClickListener {

  private lateinit var binding: AboutFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasNavigation(false)
    setHasActionBar(true)
    setBannerBackground(R.attr.headerColor)
    setStatusBarColor(R.attr.statusBarColorDark)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AboutFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupListeners()
    setupView()
  }

  private fun setupView() {
    binding.version.text = "1.16"
  }

  private fun setupListeners() {
    binding.btnPrivacyPolicy.setOnClickListener(this)
    binding.btnTerms.setOnClickListener(this)

  }

  override fun onClick(v: View?) {
    // A null view gives a null id, which matches neither branch, so nothing opens.
    when (v?.id) {
      R.id.btnPrivacyPolicy -> openUrl("https://app.example/privacy.html")
      R.id.btnTerms -> openUrl("https://app.example/terms.html")

    }
  }

  private fun openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // If no app can show the URL, the exception is caught and only its stack trace is printed, so
    // the tap does nothing instead of crashing the screen.
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      e.printStackTrace()
    }
  }

}
