/*
 * Asks for runtime permissions before a subclass's work runs. A subclass sets permissionsToRequest
 * and the labels, then calls requestPermissions(). That method drops permissions already held and
 * either reports success at once or shows the label and waits. Accept sends the remaining
 * permissions to the system, Cancel reports denial, and onRequestPermissionsResult maps the answer
 * to onPermissionGranted or onPermissionDenied.
 */
package com.dralafen.cleaner.junk.remove.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.PermissionsFragmentBinding

abstract class PermissionsFragment : BaseFragment(), View.OnClickListener {
    /**
     * requestPermissions() overwrites this with only the still-denied entries, so Accept asks just
     * for those.
     */
    var permissionsToRequest = emptyArray<String>()

    @StringRes
    var permissionsLabelTextRes: Int = R.string.clean_permissions_required

    @StringRes
    var permissionsDeniedLabelTextRes: Int = R.string.clean_permissions_required


    /**
     * Read once in onViewCreated, so it must be set before the view is created.
     */
    var cancelable: Boolean = true

    private lateinit var binding: PermissionsFragmentBinding

    abstract fun onPermissionGranted()

    abstract fun onPermissionDenied()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PermissionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each assignment runs BaseFragment's applyValues. A subclass may change these values
        // after calling super.
        hasActionBar = true
        hasNavigation = false
        bannerBackground = R.attr.headerColor
        statusBarColor = R.attr.headerColor
    }

    /**
     * Must run after onCreateView when any permission is still denied, because the else branch
     * uses the lateinit binding. Example: given CAMERA and RECORD_AUDIO with CAMERA already
     * granted, only RECORD_AUDIO remains and the label is shown.
     */
    protected fun requestPermissions() {
        permissionsToRequest = permissionsToRequest.filter { permission ->
            permission.let {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_DENIED
            }
        }.toTypedArray()

        if (permissionsToRequest.isEmpty()) {
            onPermissionGranted()
        } else {
            binding.permissionsLabel.setText(permissionsLabelTextRes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.btnCancel.visibility = if (cancelable) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        binding.btnAccept.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAccept -> {
                // Calls the Fragment overload that takes an array and a code, not the no-argument
                // method above. The answer returns to onRequestPermissionsResult.
                requestPermissions(permissionsToRequest, REQUEST_PERMISSIONS)
            }
            R.id.btnCancel -> {
                onPermissionDenied()
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSIONS -> {
                // One denial fails the whole request and hides Accept. An empty grantResults, from
                // an interrupted request, is neither and leaves the screen as it is.
                if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    binding.permissionsLabel.setText(permissionsDeniedLabelTextRes)
                    binding.btnAccept.visibility = View.GONE
                    onPermissionDenied()
                } else if (grantResults.isNotEmpty()) {
                    onPermissionGranted()
                }
            }
        }
    }

    companion object {
        /**
         * Request code that ties the result back to this screen.
         */
        private const val REQUEST_PERMISSIONS = 9878
    }
}
