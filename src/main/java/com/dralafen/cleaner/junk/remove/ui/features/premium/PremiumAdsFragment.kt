/*
 * Shows one premium promotion screen, chosen by rotation, and logs when it is shown and when it is
 * closed. In onCreate the fragment asks the view model for the rotation index, which also advances
 * the stored index, and maps that index to a screen name. onViewCreated records the display time.
 * It then either fills the title, subtitle and icon from the matching ad item or, for the name
 * "default", forwards straight to the premium popup. The close and detail buttons go through
 * onClick to back navigation or to the popup, and the screen name is passed on as the "from"
 * argument.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.PremiumAdsFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PremiumAdsFragment : Hilt_PremiumAdsFragment(), View.OnClickListener {

    private val viewModel: PremiumAdsViewModel by viewModels()

    private var screenName = ""
    private lateinit var binding: PremiumAdsFragmentBinding

    @Inject
    lateinit var logger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasNavigation(false)
        setHasBanner(false)
        // This runs once per fragment creation, so each new instance moves the stored rotation on
        // by one; the index returned is the one from before the step.
        screenName = viewModel.screens[viewModel.getCurrentScreen()]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PremiumAdsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setPremiumAdsTimeNow()
        if (screenName != "default") {
            // If no item has this type, the layout keeps its inflated default text and icon.
            viewModel.adsItems.find { it.type == screenName }?.let { item ->
                binding.adsTitle.text = item.title
                binding.adsSubtitle.text = item.subtitle
                binding.adsIcon.setImageDrawable(item.icon)
            }
            // The decorative balls view is hidden only on the "background" screen.
            binding.balls.visibility = if (screenName != "background") View.VISIBLE else View.GONE
            binding.btnClose.setOnClickListener(this)
            binding.btnDetail.setOnClickListener(this)
            logger.report(EVENT_SHOW, mapOf(EVENT_EXTRA_TYPE to screenName))
        } else {
            findNavController().safeNavigate(
                PremiumAdsFragmentDirections.actionNavigationPremiumAdsToNavigationPremiumPopup(screenName)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClose -> onBackPressed()
            R.id.btnDetail -> {
                findNavController().safeNavigate(
                    PremiumAdsFragmentDirections.actionNavigationPremiumAdsToNavigationPremiumPopup(screenName)
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The close event is logged after back navigation has run, and never for "default", since
        // that screen forwards away before its show event is logged.
        if (screenName != "default") {
            logger.report(EVENT_CLOSE, mapOf(EVENT_EXTRA_TYPE to screenName))
        }
    }

    companion object {
        private const val EVENT_SHOW = "show_motif"
        private const val EVENT_CLOSE = "close_motif"
        private const val EVENT_EXTRA_TYPE = "type"
    }
}
