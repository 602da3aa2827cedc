/*
 * Runs the permission step of the big-files flow: it asks for read and write access to external
 * storage, logs a screen event, and moves on to the prepare screen once access is granted. Its
 * settings are inherited fields filled in onCreate, which runs before onViewCreated starts the
 * request.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BigFilesPermissionsFragment : Hilt_BigFilesPermissionsFragment() {
    @Inject
    lateinit var logger: EventLogger

    companion object {
        private const val EVENT_BIG_FILES_PERMISSIONS = "big_file_0_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasActionBar = true
        hasNavigation = false
        // These are set in onCreate so the list is in place before onViewCreated calls
        // requestPermissions.
        permissionsToRequest =
            arrayOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
            )
        permissionsLabelTextRes = R.string.big_files_permissions_required
        permissionsDeniedLabelTextRes = R.string.big_files_permissions_denied
        cancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requestPermissions()
        logger.report(EVENT_BIG_FILES_PERMISSIONS)
    }

    override fun onPermissionGranted() {
        findNavController().safeNavigate(BigFilesPermissionsFragmentDirections.actionNavigationBigFilesPermissionsToNavigationBigFilesPrepare())
    }

    /**
     * The body is empty, so a denial leaves the user on this screen and nothing navigates.
     */
    override fun onPermissionDenied() {
    }
}
