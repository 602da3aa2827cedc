/*
 * Hosts a progress screen built from ProcessFragmentBinding. onCreate sets up the base fragment,
 * onCreateView inflates the layout, and the public setters fill in the animation, label, summary
 * and icon. Every setter reads binding, so each can only be called after onCreateView has run. An
 * earlier call throws because binding is lateinit.
 */
package com.dralafen.cleaner.junk.remove.ui.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.ProcessFragmentBinding

open class ProcessFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(true)
        setHasNavigation(false)
        setBannerBackground(R.attr.headerColor)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProcessFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProcessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setProcessAnimation(@RawRes animationId: Int) {
        binding.animationView.setAnimation(animationId)
    }

    fun setProcessLabel(@StringRes labelRes: Int) {
        // getString needs the fragment to be attached to a context.
        binding.processLabel.text = getString(labelRes)
    }

    fun setProcessSummary(summary: String?) {
        // A null summary is shown as empty text.
        binding.processSummary.text = summary ?: ""
    }

    fun setProcessIcon(icon: Drawable?) {
        binding.processIcon.setImageDrawable(icon)
    }

    fun setAnimationSpeed(speed: Float) {
        binding.animationView.speed = speed
    }

    fun setAnimationScale(scale: Float) {
        binding.animationView.setScale(scale)
    }
}
