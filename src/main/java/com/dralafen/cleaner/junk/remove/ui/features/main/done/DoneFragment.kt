/*
 * Shows a completion screen that suggests further tasks and routes the user onward. On view
 * creation it reads PrefsRepository timestamps to choose which offers fill the OfferAdapter, hides
 * the premium banner while a premium date lies in the future, and replaces the headline with the
 * optional label argument. Offer clicks, button clicks and back presses all end in a
 * DoneFragmentDirections action passed to safeNavigate, with offers matched by the destination id
 * stored in each item.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.databinding.DoneFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One instance serves as both the adapter's item listener and the click listener for the home
 * button and the premium banner.
 */
@AndroidEntryPoint
class DoneFragment : Hilt_DoneFragment(), OfferAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Configures the host through superclass hooks before any view exists: navigation hidden,
     * action bar shown and a dark status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasNavigation(false)
        setHasActionBar(true)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DoneFragmentBinding
    private val adapter = OfferAdapter(this)
    /**
     * label is an empty string when the caller passed none; see DoneFragmentArgs.fromBundle.
     */
    private val args: DoneFragmentArgs by navArgs()

    @Inject
    lateinit var prefsRepository: PrefsRepository

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        checkPremium()
        // An empty label leaves the text that the layout already gives doneLabel.
        if (args.label.isNotEmpty()) {
            binding.doneLabel.text = args.label
        }
    }

    /**
     * The stored date is compared with the clock in epoch milliseconds, so a stored 0 counts as
     * not premium and the banner shows. This is checked only when the view is created.
     */
    private fun checkPremium() {
        val date = prefsRepository.getPremiumDate()
        val isPremium = date > System.currentTimeMillis()
        binding.premium.isVisible = !isPremium
    }

    private fun setupListeners() {
        binding.btnGoHome.setOnClickListener(this)
        binding.premium.setOnClickListener(this)
    }

    /**
     * Builds the offers in a fixed order (optimization, clean, speed, battery, fan), adding each
     * one only when isAfterHour() returns true for its last-run time; if none do, the adapter gets
     * an empty list. Each Item's first argument is the destination id that onItemClick later
     * matches.
     */
    private fun setupRecyclerView() {
        val items = mutableListOf<OfferAdapter.Item>()

        if (prefsRepository.getLastOptimizationTime().isAfterHour()) {
            items.add(
                    OfferAdapter.Item(
                            R.id.navigation_optimization_prepare,
                            ContextCompat.getDrawable(requireContext(), R.drawable.optimize),
                            getString(R.string.offer_optimization),
                            getString(R.string.offer_optimization_summary)
                    )
            )
        }

        if (prefsRepository.getLastCleanTime().isAfterHour()) {
            items.add(
                    OfferAdapter.Item(
                            R.id.navigation_clean_prepare,
                            ContextCompat.getDrawable(requireContext(), R.drawable.clean),
                            getString(R.string.offer_clean),
                            getString(R.string.offer_clean_summary)
                    )
            )
        }

        if (prefsRepository.getLastSpeedTime().isAfterHour()) {
            items.add(
                    OfferAdapter.Item(
                            R.id.navigation_speed_prepare,
                            ContextCompat.getDrawable(requireContext(), R.drawable.speed),
                            getString(R.string.offer_speed),
                            getString(R.string.offer_speed_summary)
                    )
            )
        }

        if (prefsRepository.getLastBatteryTime().isAfterHour()) {
            items.add(
                    OfferAdapter.Item(
                            R.id.navigation_battery_process,
                            ContextCompat.getDrawable(requireContext(), R.drawable.battery),
                            getString(R.string.offer_battery),
                            getString(R.string.offer_battery_summary)
                    )
            )
        }

        if (prefsRepository.getLastFanTime().isAfterHour()) {
            items.add(
                    OfferAdapter.Item(
                            R.id.navigation_fan_prepare,
                            ContextCompat.getDrawable(requireContext(), R.drawable.fan),
                            getString(R.string.offer_fan),
                            getString(R.string.offer_fan_summary)
                    )
            )
        }

        adapter.items = items
        binding.items.adapter = adapter
    }

    /**
     * A null view or an unhandled id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGoHome -> {
                onBackPressed()
            }
            R.id.premium -> {
                // Opens the premium screen with from set to "card" instead of the action's
                // "default".
                findNavController().safeNavigate(
                        DoneFragmentDirections.actionNavigationDoneToNavigationPremium("card")
                )
            }
        }
    }

    /**
     * The ids here must match those set in setupRecyclerView; an id with no branch yields null, so
     * nothing navigates.
     */
    override fun onItemClick(item: OfferAdapter.Item) {
        val directions = when (item.id) {
            R.id.navigation_optimization_prepare -> {
                DoneFragmentDirections.actionNavigationDoneToNavigationOptimizationPrepare()
            }
            R.id.navigation_clean_prepare -> {
                DoneFragmentDirections.actionNavigationDoneToNavigationCleanPrepare()
            }
            R.id.navigation_speed_prepare -> {
                DoneFragmentDirections.actionNavigationDoneToNavigationSpeedPrepare()
            }
            R.id.navigation_battery_process -> {
                DoneFragmentDirections.actionNavigationDoneToNavigationBatteryProcess()
            }
            R.id.navigation_fan_prepare -> {
                DoneFragmentDirections.actionNavigationDoneToNavigationFanPrepare()
            }
            else -> null
        }
        directions?.let {
            findNavController().safeNavigate(it)
        }
    }

    /**
     * Back moves to the main destination through an explicit action rather than popping the stack;
     * the home button reuses this path.
     */
    override fun onBackPressed() {
        findNavController().safeNavigate(
                DoneFragmentDirections.actionNavigationDoneToNavigationMain()
        )
    }
}
