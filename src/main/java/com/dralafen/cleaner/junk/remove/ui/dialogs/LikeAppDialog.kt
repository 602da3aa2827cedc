/*
 * Shows a rating dialog and hands the chosen value back to whoever set callback. When the view is
 * created it writes -1 as the like-app date in PrefsRepository and logs a show event. Send logs
 * the rating, invokes callback with it, then dismisses; close only dismisses. Because the close
 * event is logged inside dismiss(), a send produces a send event followed by a close event.
 */
package com.dralafen.cleaner.junk.remove.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.databinding.LikeAppDialogBinding
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LikeAppDialog : Hilt_LikeAppDialog() {

    private lateinit var binding: LikeAppDialogBinding

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var logger: EventLogger

    /**
     * Defaults to a no-op, so a send with no caller-supplied callback still logs and dismisses but
     * passes the rating nowhere.
     */
    var callback: ((Float) -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LikeAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupView()

        // Runs on every view creation, including recreation, so -1 is written again each time the
        // dialog is rebuilt.
        prefsRepository.setLikeAppDate(-1L)
        logger.report(EVENT_SHOW_RATE)
    }

    /**
     * Only dismissals that go through this override log the close event; both buttons route here.
     */
    override fun dismiss() {
        super.dismiss()
        logger.report(EVENT_CLOSE_RATE)
    }

    private fun setupView() {
        binding.title.text = getString(R.string.like_app_title, getString(R.string.app_name))
        // The placeholder drawable fills the image view until the raw resource finishes loading.
        Glide.with(binding.image)
            .load(R.raw.cat)
            .placeholder(R.drawable.like_app)
            .centerCrop()
            .into(binding.image)
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnSend.setOnClickListener {
            // Reported before dismiss() so the rating is read while the binding still holds the
            // view.
            logger.report(EVENT_SEND_RATE, mapOf(EVENT_EXTRA_RATE to binding.rating.rating))
            callback.invoke(binding.rating.rating)
            dismiss()
        }
    }

    companion object {

        private const val EVENT_CLOSE_RATE = "close_rate_dialog"
        private const val EVENT_SEND_RATE = "send_rate_dialog"
        private const val EVENT_SHOW_RATE = "show_rate_dialog"
        private const val EVENT_EXTRA_RATE = "rate"
    }
}
