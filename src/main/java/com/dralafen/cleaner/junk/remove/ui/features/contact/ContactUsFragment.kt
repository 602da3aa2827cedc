/*
 * Contact form screen wired to ContactUsViewModel, which viewModels() obtains through the default
 * factory that Hilt_ContactUsFragment supplies. Edits flow into the view model's email and body,
 * the button calls send, and three flows drive the view in return. Each collector runs in the view
 * lifecycle scope, so it stops when the view is destroyed.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.databinding.ContactUsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactUsFragment : Hilt_ContactUsFragment() {

  /**
   * Assigned in onCreateView. Any access before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ContactUsFragmentBinding

  private val viewModel: ContactUsViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasNavigation(false)
    setHasActionBar(true)
    setBannerBackground(R.attr.headerColor)
    setStatusBarColor(R.attr.statusBarColorDark)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ContactUsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupListeners()
    setupObservers()
  }

  private fun setupListeners() {
    // A null Editable is stored as an empty string, so the view model's fields never hold null.
    binding.emailInput.doAfterTextChanged { viewModel.email = it?.toString() ?: "" }
    binding.messageInput.doAfterTextChanged { viewModel.body = it?.toString() ?: "" }
    binding.btnSend.setOnClickListener { viewModel.send() }
  }

  private fun setupObservers() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.emailValidation.collect {
        // Any non-Error value makes the safe cast yield null, which clears the shown error.
        binding.emailInputLayout.error = (it as? OperationResult.Error)?.error
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.bodyValidation.collect {
        binding.messageInputLayout.error = (it as? OperationResult.Error)?.error
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.result.collect {
        // Disabled only while Loading, so a failed send can be retried straight away.
        binding.btnSend.isEnabled = it !is OperationResult.Loading
        when (it) {
          is OperationResult.Success -> {
            // The view model has cleared its fields; the inputs follow.
            binding.emailInput.text = null
            // Like the email line above, clearing fires the doAfterTextChanged listener, which
            // writes an empty string back into the view model.
            binding.messageInput.text = null
            Toast.makeText(requireContext(), it.data, Toast.LENGTH_SHORT).show()
          }
          is OperationResult.Error -> Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT).show()
          else -> {}
        }
      }
    }
  }
}
