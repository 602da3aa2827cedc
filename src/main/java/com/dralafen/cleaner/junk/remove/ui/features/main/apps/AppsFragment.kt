/*
 * Shows the apps loaded by the activity-scoped AppsViewModel together with a count, and passes
 * uninstall taps back to that view model. Back returns to the main screen after clearing the
 * shared model.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.AppsFragmentBinding
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppsFragment : Hilt_AppsFragment(), AppsAdapter.OnItemClickListener {

    companion object {
        /**
         * Name of the event reported each time the view is created.
         */
        private const val EVENT_APPS_USER_ACTION = "apps_2_screen"
    }

    @Inject
    lateinit var logger: EventLogger

    /**
     * Activity-scoped: the list AppsPrepareFragment loaded.
     */
    private val viewModel: AppsViewModel by activityViewModels()

    private lateinit var binding: AppsFragmentBinding
    /**
     * Built with the fragment, so it outlives a recreated view and is attached again in
     * onViewCreated.
     */
    private val adapter = AppsAdapter(this)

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
        binding = AppsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.items.adapter = adapter
        // A null list means nothing has loaded yet, and the previous rows and counter stay as they
        // are.
        viewModel.applications.observe(viewLifecycleOwner) { apps ->
            if (apps == null) return@observe
            adapter.items = apps
            binding.counter.text = apps.size.toString()
        }
        logger.report(EVENT_APPS_USER_ACTION)
    }

    /**
     * Both calls take the package name held in Item.id; the row disappears only when the view
     * model publishes applications again.
     */
    override fun onUninstallClick(item: AppsAdapter.Item) {
        viewModel.uninstallApplication(item.id)
        viewModel.deleteApplication(item.id)
    }

    override fun onBackPressed() {
        // Popping one step would land on AppsPrepareFragment, which loads and comes straight back.
        viewModel.cleanModel()
        // With inclusive set to false, the main destination stays on the stack and becomes the
        // current screen.
        findNavController().popBackStack(R.id.navigation_main, false)
    }
}
