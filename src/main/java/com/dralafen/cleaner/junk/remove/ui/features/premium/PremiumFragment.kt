/*
 * Shows a subscription offer with month and year plans, filling prices from the view model's subs
 * flow and locking each plan that appears in its purchases flow. onViewCreated wires the list,
 * click listeners and observers in that order, then logs the screen with the navigation argument
 * from. A tap on a plan logs a buy click and passes the plan id and origin to the view model's
 * launchBilling. Back and close both route through onBackPressed, which returns to main when the
 * screen was opened from "card".
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.PremiumFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.addToTime
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment() {

    /**
     * The from argument is used three ways: logged on show, passed to billing, and checked on back
     * press.
     */
    private val args: PremiumFragmentArgs by navArgs()
    private lateinit var binding: PremiumFragmentBinding

    @Inject
    lateinit var logger: EventLogger

    internal val viewModel: PremiumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(false)
        setHasBanner(false)
        setHasNavigation(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PremiumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        setupObservers()
        // Logged only after the observers are attached, once per view creation.
        logger.report(EVENT_SHOW_OFFER, mapOf(EVENT_EXTRA_FROM to args.from))
    }

    private fun setupRecyclerView() {
        binding.advances.adapter = PremiumAdvanceAdapter().also {
            it.items = viewModel.advanceItems
        }
    }

    private fun setupObservers() {
        // Launched in the view lifecycle's scope so the collection is cancelled when the view is
        // destroyed and never writes to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.subs.collect { list ->
                list.find { it.subId == "month_sub" }?.let { subscription ->
                    binding.monthPriceOld.text = subscription.originalPrice
                    // OR-ing keeps the existing paint flags and adds strikethrough, so the
                    // original price shows crossed out beside the current one; repeated emissions
                    // set the same bit again with no change.
                    binding.monthPriceOld.paintFlags = binding.monthPriceOld.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                    binding.monthPrice.text = subscription.price
                }
                list.find { it.subId == "year_sub" }?.let { subscription ->
                    binding.yearPriceOld.text = subscription.originalPrice
                    binding.yearPriceOld.paintFlags = binding.yearPriceOld.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                    binding.yearPrice.text = subscription.price
                }
            }
        }

        // Created once and shared by every purchases emission; MEDIUM style in the default locale.
        val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.purchases.collect { list ->
                list.find { it.sku == "month_sub" }?.let { subscription ->
                    binding.btnPremiumMonth.setOnClickListener(null)
                    binding.btnPremiumMonth.setBackgroundResource(R.drawable.premium_plan_month_inactive)
                    binding.monthSubtitle.text = getString(
                        R.string.premium_subscribe_ends_placeholder,
                        formatter.format(subscription.purchaseTime.addToTime(Calendar.MONTH, 1))
                    )
                    binding.monthPrice.visibility = View.GONE
                    binding.monthPriceOld.visibility = View.GONE
                }
                list.find { it.sku == "year_sub" }?.let { subscription ->
                    binding.btnPremiumMonth.visibility = View.GONE
                    binding.btnPremiumYear.setOnClickListener(null)
                    binding.btnPremiumYear.setBackgroundResource(R.drawable.premium_plan_year_inactive)
                    binding.yearSubtitle.text = getString(
                        R.string.premium_subscribe_ends_placeholder,
                        formatter.format(subscription.purchaseTime.addToTime(Calendar.YEAR, 1))
                    )
                    binding.yearPrice.visibility = View.GONE
                    binding.yearPriceOld.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        // Opened from "card", back goes to the main destination instead of the default back
        // handling.
        if (args.from == "card") {
            findNavController().safeNavigate(
                PremiumFragmentDirections.actionNavigationPremiumToNavigationMain()
            )
        } else {
            super.onBackPressed()
        }
    }

    private fun setupListeners() {
        binding.btnPremiumMonth.setOnClickListener {
            logger.report(EVENT_CLICK_BUY, mapOf(EVENT_EXTRA_TYPE to "month_sub"))
            viewModel.launchBilling("month_sub", args.from)
        }

        binding.btnPremiumYear.setOnClickListener {
            logger.report(EVENT_CLICK_BUY, mapOf(EVENT_EXTRA_TYPE to "year_sub"))
            viewModel.launchBilling("year_sub", args.from)
        }

        // Close uses the same back logic, so the "card" rule applies here too.
        binding.btnClose.setOnClickListener { onBackPressed() }
    }

    /**
     * Event names and parameter keys passed to the logger.
     */
    companion object {
        private const val EVENT_SHOW_OFFER = "show_offer"
        private const val EVENT_CLICK_BUY = "click_buy"

        private const val EVENT_EXTRA_FROM = "from"
        private const val EVENT_EXTRA_TYPE = "type"
    }
}
