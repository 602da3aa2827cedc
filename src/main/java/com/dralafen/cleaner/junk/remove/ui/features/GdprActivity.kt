/*
 * Shows a consent screen with a clickable HTML label and an accept button. onCreate inflates the
 * binding, then fills the label, then wires the button, so the binding must exist before either
 * step. The label text comes from the gdpr_text resource, with the privacy and terms URLs filled
 * in as its two format arguments, in that order. Accepting logs an event, returns RESULT_OK and
 * closes with no transition animation. Leaving any other way returns the platform default result
 * rather than OK.
 */
package com.dralafen.cleaner.junk.remove.ui.features

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.GdprActivityBinding
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GdprActivity : Hilt_GdprActivity(), View.OnClickListener {

    private lateinit var binding: GdprActivityBinding

    @Inject
    lateinit var logger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GdprActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTerms()
        setupListeners()
    }

    private fun setupTerms() {
        // Without a movement method, links in the resulting Spanned render but do not respond to
        // taps.
        binding.gdprLabel.movementMethod = LinkMovementMethod.getInstance()
        // API 24 and later use the overload that takes a mode flag; older versions only have the
        // one-argument form.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                String.format(
                    getString(R.string.gdpr_text),
                    "https://app-site.example/privacy.html", "https://app-site.example/terms.html"
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(
                String.format(
                    getString(R.string.gdpr_text),
                    "https://app-site.example/privacy.html", "https://app-site.example/terms.html"
                )
            )
        }
        binding.gdprLabel.text = text
    }

    private fun setupListeners() {
        binding.btnAccept.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (v?.id) {
            R.id.btnAccept -> {
                logger.report(EVENT_ACCEPT_GDPR)
                setResult(RESULT_OK)
                finish()
                // Called right after finish() so the closing transition is suppressed.
                overridePendingTransition(0, 0)
            }
        }
    }

    companion object {

        private const val EVENT_ACCEPT_GDPR = "click_gdrp_button"
    }
}
