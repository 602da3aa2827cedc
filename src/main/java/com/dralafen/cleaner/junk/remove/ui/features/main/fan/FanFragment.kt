/*
 * Shows the running applications held by the shared FanViewModel in a four-column grid, with a
 * counter of how many there are, and lets the user move on to the cooling step through btnFan.
 * Data flows from the applications LiveData into the adapter and counter, and the adapter reports
 * each checkbox change back through onItemCheckedChange, which updates whether the button is
 * enabled. Back clears the view model and returns to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.FanFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FanFragment : Hilt_FanFragment(),
    FanAdapter.OnItemsCheckedChangeListener, View.OnClickListener {

    companion object {
        private const val EVENT_FAN_USER_ACTION = "cpu_2_screen"
    }

    /**
     * Scoped to the activity, so this is the same instance FanPrepareFragment uses, and the list
     * it requested is visible here.
     */
    private val viewModel: FanViewModel by activityViewModels()
    private lateinit var binding: FanFragmentBinding
    /**
     * Assigned in setupRecyclerView, which has to run before setupObservers because the observer
     * writes adapter.items.
     */
    private lateinit var adapter: FanAdapter

    @Inject
    lateinit var logger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasActionBar(true)
        setHasNavigation(false)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupListeners()
        setupObservers()
        logger.report(EVENT_FAN_USER_ACTION)
    }

    override fun onBackPressed() {
        // Called before leaving because the activity-scoped view model outlives this fragment and
        // would otherwise keep this visit's state.
        viewModel.cleanModel()
        findNavController().safeNavigate(FanFragmentDirections.actionNavigationFanToNavigationMain())
    }

    override fun onClick(v: View?) {
        // A null view or any id other than btnFan falls through and does nothing.
        when (v?.id) {
            R.id.btnFan -> {
                findNavController().safeNavigate(FanFragmentDirections.actionNavigationFanToNavigationFanProcess())
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = FanAdapter(this)
        binding.items.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.items.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.applications.observe(viewLifecycleOwner) {
            // A null or empty list is ignored, so the grid and counter keep what they showed; the
            // counter is never set to 0 here.
            if (it.isNullOrEmpty()) return@observe

            adapter.items = it.toMutableList()
            binding.counter.text = it.size.toString()
        }
    }

    private fun setupListeners() {
        binding.btnFan.setOnClickListener(this)
    }

    override fun onItemCheckedChange(item: FanAdapter.Item) {
        // The button is disabled only when every item is unchecked, for example right after the
        // last checked item is unchecked.
        binding.btnFan.isEnabled = !adapter.isAllUnchecked()
    }
}
