/*
 * Shows the main screen. It binds the view model's RAM and storage figures to progress bars and
 * labels, turns the feature menu into a list whose taps navigate to each feature, and reacts to
 * one-off screen requests from the view model. Once the view exists, onViewCreated installs the
 * menu and observers, then asks the view model to load memory status and to decide which prompt,
 * if any, to show. A prompt is handled once and then cleared in the view model.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.entities.MemoryStatusEntity
import com.dralafen.cleaner.junk.remove.databinding.MainFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.dialogs.LikeAppDialog
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The main screen: RAM and storage status, the feature menu, and the prompts that
 * MainViewModel.checkScreens asks for.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), MenuAdapter.OnMenuItemClickListener {

    /**
     * Injected during onAttach by Hilt_MainFragment, so it is ready before onViewCreated reports
     * to it.
     */
    @Inject
    lateinit var logger: EventLogger

    companion object {
        private const val EVENT_MAIN_SCREEN = "main_screen"
        /**
         * Tag under which the rating dialog is added to the child fragment manager.
         */
        private const val TAG_LIKE_APP = "like_app_dialog"
    }

    /**
     * Scoped to this fragment and built with the factory that Hilt_MainFragment supplies.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set in onCreateView; the menu setup and every observer reach views through it, so they must
     * run after it.
     */
    private lateinit var binding: MainFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(true)
        setHasNavigation(true)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setupObservers()
        viewModel.getMemoryStatus()
        viewModel.checkScreens()
        // Reported on every view creation, so coming back here from a feature screen logs the
        // event again.
        logger.report(EVENT_MAIN_SCREEN)
    }

    private fun setupMenu() {
        // A popup menu only serves as a holder for the inflated menu resource.
        val menu = PopupMenu(requireContext(), binding.menu).menu
        // Inflating into the popup's menu gives MenuAdapter real MenuItem objects, whose ids
        // onMenuItemClick switches on.
        requireActivity().menuInflater.inflate(R.menu.main_menu, menu)
        binding.menu.adapter = MenuAdapter(menu, this)
    }

    private fun setupObservers() {
        // Each status becomes a whole percent shown on both the bar and the label. For example,
        // used 3 of total 4 gives 75, and used 1500 of 4000 gives 37 because the division
        // truncates.
        viewModel.ramStatus.observe(viewLifecycleOwner) { status ->
            binding.ramProgress.setProgress(status.percent().toFloat())
            binding.ramValue.text = getString(R.string.main_ram_value, status.percent())
        }
        viewModel.romStatus.observe(viewLifecycleOwner) { status ->
            binding.romProgress.setProgress(status.percent().toFloat())
            binding.romValue.text = getString(R.string.main_rom_value, status.percent())
        }
        viewModel.optimizationLabel.observe(viewLifecycleOwner) { label ->
            binding.optimizationLabel.text = label
        }
        viewModel.statusMemoryLabel.observe(viewLifecycleOwner) { label ->
            binding.statusMemoryLabel.text = label
        }
        // The else branch returns before the clear below, so an unmatched value stays in the view
        // model untouched.
        viewModel.showScreen.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                MainViewModel.SCREEN_RATE_APP -> showLikeAppDialog()
                MainViewModel.SCREEN_MARKET -> openMarket()
                MainViewModel.SCREEN_CONTACT_US -> findNavController().safeNavigate(
                    MainFragmentDirections.actionNavigationMainToNavigationContact()
                )
                MainViewModel.SCREEN_PREMIUM_ADS -> findNavController().safeNavigate(
                    MainFragmentDirections.actionNavigationMainToNavigationPremiumAds()
                )
                else -> return@observe
            }
            // A handled prompt is cleared so that a recreated view does not show it again.
            viewModel.clearScreenState()
        }
    }

    private fun showLikeAppDialog() {
        LikeAppDialog().apply {
            // The dialog's answer goes straight to the view model's setRate.
            callback = viewModel::setRate
        }.show(childFragmentManager, TAG_LIKE_APP)
    }

    private fun openMarket() {
        val packageName = requireContext().packageName
        try {
            // If no installed app handles the market scheme, the exception is only logged and the
            // tap does nothing visible.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Item ids not listed here are ignored. The battery entry goes straight to its process screen;
     * the others go to a prepare screen.
     */
    override fun onMenuItemClick(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_optimization -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationOptimizationPrepare()
            )
            R.id.menu_clean -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationCleanPrepare()
            )
            R.id.menu_speed -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationSpeedPrepare()
            )
            R.id.menu_fan -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationFanPrepare()
            )
            R.id.menu_battery -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationBatteryProcess()
            )
            R.id.menu_apps -> findNavController().safeNavigate(
                MainFragmentDirections.actionNavigationMainToNavigationAppsPrepare()
            )
        }
    }

    /**
     * Used share in whole percent; a zero total (not measured) counts as 0 %.
     */
    private fun MemoryStatusEntity.percent(): Int =
        if (total > 0) (used * 100 / total).toInt() else 0
}
