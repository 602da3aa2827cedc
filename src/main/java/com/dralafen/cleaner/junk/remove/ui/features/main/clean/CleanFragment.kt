/*
 * Runs the junk-scan screen. On view creation it resets the activity-scoped CleanViewModel, starts
 * a scan and fills an ExpandableAdapter with four checked category headers. It then adds files
 * under each header as the matching LiveData emits them. When scanCompleted turns true, the
 * waiting views give way to the result views and the clean button. Checkbox changes come back
 * through onCheckedChanged, which sets the button state and asks the view model to recompute the
 * selected size. Back resets the model and goes to the main screen. The clean button opens the
 * clean-process screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.CleanFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.dralafen.cleaner.junk.remove.widgets.CheckBoxTriStates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CleanFragment : Hilt_CleanFragment(), View.OnClickListener, OnCheckedChangedListener {

    /**
     * Each header id is copied into the headerId of that category's files so the adapter can group
     * them under the right header. The event names go to logger.report.
     */
    companion object {
        private const val HEADER_APK = "apk"
        private const val HEADER_CACHE = "cache"
        private const val HEADER_LOGS = "logs"
        private const val HEADER_ADVERTS = "adverts"
        private const val EVENT_CLEAN_SCAN = "trash_1_screen"
        private const val EVENT_CLEAN_USER_ACTION = "trash_2_screen"
    }

    private lateinit var binding: CleanFragmentBinding
    /**
     * The view model is scoped to the activity, so its scan state outlives this fragment. That is
     * why cleanModel runs both on view creation and on back.
     */
    private val viewModel by activityViewModels<CleanViewModel>()

    @Inject
    lateinit var logger: EventLogger

    private lateinit var adapter: ExpandableAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(true)
        setHasNavigation(false)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CleanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cleanModel runs before startScan, so the new scan starts from a cleared shared model.
        viewModel.cleanModel()
        viewModel.startScan()
        // setupView must run before setupObservers. The file observers call the lateinit adapter,
        // which would throw if it were not yet assigned.
        setupView()
        setupObservers()
        logger.report(EVENT_CLEAN_SCAN)
    }

    private fun setupObservers() {
        viewModel.scanCompleted.observe(viewLifecycleOwner) { completed ->
            binding.btnClean.visibility = if (completed) View.VISIBLE else View.GONE
            binding.groupPrepare.visibility = if (completed) View.GONE else View.VISIBLE
            binding.groupResult.visibility = if (completed) View.VISIBLE else View.GONE
            // onCheckedChanged ignores calls until the scan completes, so this call sets the
            // button state and size once results are final.
            onCheckedChanged()
            if (completed) {
                logger.report(EVENT_CLEAN_USER_ACTION)
            }
        }
        // A null list means no result yet and is skipped. An empty list removes the header, so an
        // empty category is not shown. Otherwise the header's progress flag is cleared and each
        // file is tagged and added. The three observers below follow the same steps.
        viewModel.apkFiles.observe(viewLifecycleOwner) { files ->
            if (files == null) return@observe
            if (files.isEmpty()) {
                adapter.removeHeader(HEADER_APK)
                return@observe
            }
            // The safe call skips the header update when findHeader returns null.
            adapter.findHeader(HEADER_APK)?.apply {
                isProgress = false
                adapter.notifyHeaderChanged(this)
            }
            files.forEach { child ->
                child.headerId = HEADER_APK
                adapter.addItem(child)
            }
        }
        viewModel.cacheFiles.observe(viewLifecycleOwner) { files ->
            if (files == null) return@observe
            if (files.isEmpty()) {
                adapter.removeHeader(HEADER_CACHE)
                return@observe
            }
            adapter.findHeader(HEADER_CACHE)?.apply {
                isProgress = false
                adapter.notifyHeaderChanged(this)
            }
            files.forEach { child ->
                child.headerId = HEADER_CACHE
                adapter.addItem(child)
            }
        }
        viewModel.logFiles.observe(viewLifecycleOwner) { files ->
            if (files == null) return@observe
            if (files.isEmpty()) {
                adapter.removeHeader(HEADER_LOGS)
                return@observe
            }
            adapter.findHeader(HEADER_LOGS)?.apply {
                isProgress = false
                adapter.notifyHeaderChanged(this)
            }
            files.forEach { child ->
                child.headerId = HEADER_LOGS
                adapter.addItem(child)
            }
        }
        viewModel.advertsFiles.observe(viewLifecycleOwner) { files ->
            if (files == null) return@observe
            if (files.isEmpty()) {
                adapter.removeHeader(HEADER_ADVERTS)
                return@observe
            }
            adapter.findHeader(HEADER_ADVERTS)?.apply {
                isProgress = false
                adapter.notifyHeaderChanged(this)
            }
            files.forEach { child ->
                child.headerId = HEADER_ADVERTS
                adapter.addItem(child)
            }
        }
        // The view model supplies the counter text, updated whenever calculateCheckedSize changes
        // the selection total.
        viewModel.totalSizeLabel.observe(viewLifecycleOwner) { label ->
            binding.counter.text = label
        }
    }

    override fun onBackPressed() {
        // The model is cleared before leaving so the shared view model keeps no results from this
        // scan.
        viewModel.cleanModel()
        findNavController().safeNavigate(CleanFragmentDirections.actionNavigationCleanToNavigationMain())
    }

    private fun setupView() {
        binding.btnClean.setOnClickListener(this)
        adapter = ExpandableAdapter(this)
        // Every header starts in the CHECKED state, so all categories are selected by default. The
        // id is set after construction to match the constants used by the observers.
        var header = ExpandableAdapter.ExpandableHeaderItem(
            getString(R.string.clean_header_apk),
            true,
            true,
            CheckBoxTriStates.State.CHECKED
        ).apply {
            id = HEADER_APK
        }
        adapter.addItem(header)
        header = ExpandableAdapter.ExpandableHeaderItem(
            getString(R.string.clean_header_cache),
            true,
            true,
            CheckBoxTriStates.State.CHECKED
        ).apply {
            id = HEADER_CACHE
        }
        adapter.addItem(header)
        header = ExpandableAdapter.ExpandableHeaderItem(
            getString(R.string.clean_header_logs),
            true,
            true,
            CheckBoxTriStates.State.CHECKED
        ).apply {
            id = HEADER_LOGS
        }
        adapter.addItem(header)
        header = ExpandableAdapter.ExpandableHeaderItem(
            getString(R.string.clean_header_adverts),
            true,
            true,
            CheckBoxTriStates.State.CHECKED
        ).apply {
            id = HEADER_ADVERTS
        }
        adapter.addItem(header)
        // The adapter is attached only after all four headers are in place.
        binding.items.adapter = adapter
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.btnClean -> findNavController().safeNavigate(
                CleanFragmentDirections.actionNavigationCleanToNavigationCleanProcess()
            )
        }
    }

    override fun onCheckedChanged() {
        // A null or false scanCompleted returns early. For example, toggling a checkbox during the
        // scan changes neither the button nor the size.
        val scanCompleted = viewModel.scanCompleted.value ?: return
        if (!scanCompleted) return
        // The clean button is disabled when nothing is selected.
        binding.btnClean.isEnabled = !adapter.isAllUnchecked()
        viewModel.calculateCheckedSize()
    }
}
