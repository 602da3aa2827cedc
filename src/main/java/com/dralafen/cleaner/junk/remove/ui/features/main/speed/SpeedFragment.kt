/*
 * Shows the running applications held by the activity-scoped SpeedViewModel as a checkable list
 * with a count, and lets the user go on to the speed-process screen. onViewCreated builds the
 * adapter, attaches the apply-button listener and starts observing the list, in that order. Each
 * check change flips the apply button on or off. Back resets the shared view model and returns to
 * the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.SpeedFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckedListAdapter
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SpeedFragment : Hilt_SpeedFragment(), View.OnClickListener, CheckedListAdapter.OnItemsCheckedChangeListener {

    /**
     * Set in onCreateView and read only from onViewCreated onward.
     */
    private lateinit var binding: SpeedFragmentBinding
    @Inject lateinit var logger: EventLogger

    /**
     * Activity-scoped, so this is the same instance SpeedPrepareFragment filled before navigating
     * here.
     */
    private val viewModel: SpeedViewModel by activityViewModels()

    private lateinit var adapter: CheckedListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasActionBar(true)
        setHasNavigation(false)
        setStatusBarColor(attrRes = R.attr.statusBarColorDark)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpeedFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before setupObservers, because the observer writes into
        // adapter.items.
        setupRecyclerView()
        setupListeners()
        setupObservers()

        logger.report(EVENT_SPEED_USER_ACTION)
    }

    override fun onBackPressed() {
        // The view model is scoped to the activity and outlives this fragment, so cleanModel runs
        // before leaving.
        viewModel.cleanModel()
        val action = SpeedFragmentDirections.actionNavigationSpeedToNavigationMain()
        findNavController().safeNavigate(action)
    }

    private fun setupRecyclerView() {
        adapter = CheckedListAdapter(this)
        binding.items.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.applications.observe(viewLifecycleOwner) { apps ->
            if (apps.isNullOrEmpty()) return@observe
            adapter.items = apps.toMutableList()

            // For example, a list of 3 apps sets the counter to "3".
            binding.counter.text = apps.size.toString()
        }
    }

    private fun setupListeners() {
        binding.btnApply.setOnClickListener(this)
    }

    override fun onItemCheckedChange(item: CheckableItem) {
        // The button stays enabled while at least one item is checked, and unchecking the last one
        // disables it.
        binding.btnApply.isEnabled = !adapter.isAllUnchecked()
    }

    override fun onClick(v: View?) {
        // Only btnApply is given this listener, so no other id takes an action here.
        when (v?.id) {
            R.id.btnApply -> {
                val action = SpeedFragmentDirections.actionNavigationSpeedToNavigationSpeedProcess()
                findNavController().safeNavigate(action)
            }
        }
    }

    companion object {
        private const val EVENT_SPEED_USER_ACTION = "speed_2_screen"
    }
}
