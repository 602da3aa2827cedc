/*
 * Shows the running apps held by the activity-scoped OptimizationViewModel as a checkable list
 * with a count, and moves on to the optimization process screen when the user taps the begin
 * button. onViewCreated creates the adapter, then attaches the click listener, then starts
 * observing, so the adapter exists before any list arrives. Checking or unchecking an item calls
 * back into this fragment, which enables the button only while something is checked. Back
 * navigation first calls cleanModel on the shared model and then goes to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.OptimizationFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckedListAdapter
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OptimizationFragment : Hilt_OptimizationFragment(), View.OnClickListener,
    CheckedListAdapter.OnItemsCheckedChangeListener {

    @Inject
    lateinit var logger: EventLogger

    companion object {
        private const val EVENT_OPTIMIZATION_USER_ACTION = "optimisation_2_screen"
    }

    /**
     * The model is shared across the activity, so the list loaded by OptimizationPrepareFragment
     * is already present when this screen observes it.
     */
    private val viewModel by activityViewModels<OptimizationViewModel>()

    private lateinit var adapter: CheckedListAdapter
    private lateinit var binding: OptimizationFragmentBinding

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
        binding = OptimizationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before setupObservers, because the observer writes to the lateinit
        // adapter and would throw if the adapter were not yet assigned.
        setupRecyclerView()
        setupListeners()
        setupObservers()
        logger.report(EVENT_OPTIMIZATION_USER_ACTION)
    }

    override fun onBackPressed() {
        viewModel.cleanModel()
        findNavController().safeNavigate(OptimizationFragmentDirections.actionNavigationOptimizationToNavigationMain())
    }

    private fun setupRecyclerView() {
        // Passing this fragment as the listener makes onItemCheckedChange run on every toggle.
        adapter = CheckedListAdapter(this)
        binding.items.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.applications.observe(viewLifecycleOwner, { apps ->
            apps?.let {
                // A null or empty list is ignored, so the adapter and the counter keep whatever
                // they showed before.
                if (it.isNotEmpty()) {
                    adapter.items = it.toMutableList()
                    binding.counter.text = it.size.toString()
                }
            }
        })
    }

    private fun setupListeners() {
        binding.btnBegin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBegin -> {
                findNavController().safeNavigate(OptimizationFragmentDirections.actionNavigationOptimizationToNavigationOptimizationProcess())
            }
        }
    }

    override fun onItemCheckedChange(item: CheckableItem) {
        // Example: with three items all unchecked, isAllUnchecked is true and the button is
        // disabled. Checking any one of them enables it again.
        binding.btnBegin.isEnabled = adapter.isAllUnchecked().not()
    }
}
