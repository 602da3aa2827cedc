/*
 * Backs a support-message form: callers set email and body, and send submits them through the
 * remote repository only after both pass validation. The per-field checks and the submit outcome
 * are exposed as state flows that start as Ready and carry localized messages from the resource
 * repository. A successful submit clears both fields and reports a sent message, while an Error
 * reports a connection error.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.SupportEntity
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ContactUsViewModel(
    private val remoteRepository: RemoteRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {
    var email: String = ""
    var body: String = ""
    val emailValidation = MutableStateFlow<OperationResult<Unit>>(OperationResult.Ready())
    val bodyValidation = MutableStateFlow<OperationResult<Unit>>(OperationResult.Ready())
    val result = MutableStateFlow<OperationResult<String>>(OperationResult.Ready())
    /**
     * Always rewrites both validation flows before returning, so each field shows its own error
     * even when both fail. It returns true only when both flows hold Success.
     */
    private fun validateFields(): Boolean {
        emailValidation.value = when {
            email.isEmpty() -> {
                OperationResult.Error(resourceRepository.getString(R.string.field_required))
            }
            email.isNotEmpty() && (!Patterns.EMAIL_ADDRESS.toRegex().matches(email)) -> {
                OperationResult.Error(resourceRepository.getString(R.string.incorrect_email))
            }
            else -> OperationResult.Success(Unit)
        }
        bodyValidation.value = when {
            body.isEmpty() -> {
                OperationResult.Error(resourceRepository.getString(R.string.field_required))
            }
            // Length counts characters, so a 19-character body gets the min-length error and a
            // 20-character body passes.
            body.length < BODY_MIN_LENGTH -> {
                OperationResult.Error(resourceRepository.getString(R.string.field_min_length))
            }
            else -> OperationResult.Success(Unit)
        }
        return emailValidation.value is OperationResult.Success && bodyValidation.value is OperationResult.Success
    }

    fun send() {
        // On a validation failure nothing is launched, and result keeps its previous value.
        if (!validateFields()) return

        viewModelScope.launch {
            result.value = OperationResult.Loading()
            // Any outcome other than Success or Error leaves result at Loading.
            when (remoteRepository.support(SupportEntity(email, body))) {
                is OperationResult.Success -> {
                    // Clearing the fields does not reset the validation flows, which still hold
                    // Success.
                    email = ""
                    body = ""
                    result.value =
                        OperationResult.Success(resourceRepository.getString(R.string.message_sent))
                }
                is OperationResult.Error -> {
                    result.value =
                        OperationResult.Error(resourceRepository.getString(R.string.connection_error))
                }
                else -> {}
            }
        }
    }

    companion object {
        private const val BODY_MIN_LENGTH = 20
    }

}
