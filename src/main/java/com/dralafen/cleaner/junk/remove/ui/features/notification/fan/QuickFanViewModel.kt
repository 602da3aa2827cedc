/*
 * Lists running applications for a quick "fan" screen, then kills their processes one by one while
 * reporting progress. getRunningApplications fills applications, and killProcesses later reads
 * that list, so the first must run before the second; otherwise killProcesses finds no list and
 * reports success at once. Both run on Dispatchers.IO and publish their results through LiveData,
 * while the last-fan time is stored through prefsRepository.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickFanViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    private val _applications = MutableLiveData<List<CheckableItem>>()
    val applications: LiveData<List<CheckableItem>> = _applications

    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()
    val killingApplication: LiveData<OperationResult<Unit>> = _killingApplication

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            val runningApps = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications()
                    .map { CheckableItem.fromApplicationEntity(it, resourceRepository) }
            }
            // Only lists longer than MAX_COUNT are trimmed: they are shuffled, then MIN_COUNT plus
            // nextInt(MIN_COUNT) items are kept, so 25 running apps yield between 10 and 19 random
            // entries.
            val finalList = if (runningApps.size > MAX_COUNT) {
                runningApps.shuffled().take(MIN_COUNT + random.nextInt(MIN_COUNT))
            } else {
                runningApps
            }
            _applications.postValue(finalList)
        }
    }


    fun killProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = _applications.value
            // A null list gives a total of 0 and no iterations, so the flow goes straight to
            // Success.
            val total = items?.size ?: 0
            items?.forEachIndexed { index, checkableItem ->
                minDelayOperation(MIN_KILL_DELAY) {
                    // The progress text fills slashed_values with the 1-based position and the
                    // total, e.g. "3" and "12" for the third of twelve apps.
                    _killingApplication.postValue(
                        OperationResult.Loading(
                            String.format(
                                resourceRepository.getString(R.string.slashed_values),
                                (index + 1).toString(),
                                total.toString()
                            ), checkableItem.icon
                        )
                    )
                    applicationsRepository.killProcess(checkableItem.id)
                }
            }
            // setValue may only be called on the main thread, hence the switch before publishing
            // the final Success.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // Clears the list, so a later killProcesses call that runs before a new list is posted has
        // nothing to kill.
        _applications.postValue(null)
    }

    fun setLastFanTimeNow() {
        prefsRepository.setLastFanTimeNow()
    }

    companion object {
        private const val MIN_COUNT = 10
        private const val MAX_COUNT = 20
        private const val MIN_DELAY = 5000L
        private const val MIN_KILL_DELAY = 300L
    }

}
