/*
 * Loads the device's running applications into a checkable list and stops their processes one by
 * one, reporting progress through LiveData. getRunningApplications must post the list first,
 * because killProcesses works only on the list held in applications. cleanModel clears that list,
 * and setLastSpeedTimeNow records the time through the preferences repository.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed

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

class QuickSpeedViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository,
) : ViewModel() {

    /**
     * Holds the list that killProcesses iterates. It is null before the first load and after
     * cleanModel.
     */
    private val _applications = MutableLiveData<List<CheckableItem>>()
    val applications: LiveData<List<CheckableItem>> = _applications

    /**
     * Emits one Loading result per app, carrying a "position/total" message and the app icon, then
     * a single Success.
     */
    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()
    val killingApplication: LiveData<OperationResult<Unit>> = _killingApplication

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            val runningItems = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications().map { app ->
                    CheckableItem.fromApplicationEntity(
                        app,
                        resourceRepository
                    )
                }
            }

            // Large lists are cut down to a random sample of MIN_COUNT until MIN_COUNT * 2 - 1 items
            val runningApps = if (runningItems.size > MAX_COUNT) {
                // With 35 running apps this keeps between 10 and 19 of them, while a list of
                // exactly 20 skips this branch and stays whole.
                runningItems.shuffled().take(random.nextInt(MIN_COUNT) + MIN_COUNT)
            } else runningItems

            // postValue is used because this block runs on the IO dispatcher.
            _applications.postValue(runningApps)
        }
    }

    /**
     * This field is set at construction, so it is ready before any coroutine reaches nextInt.
     */
    private val random = Random()

    fun killProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no list has been loaded, no process is stopped, but Success is still set below.
            _applications.value?.let { list ->
                var position = 1
                list.forEach { app ->
                    minDelayOperation(MIN_KILL_DELAY) {
                        _killingApplication.postValue(
                            OperationResult.Loading(
                                message = String.format(
                                    resourceRepository.getString(R.string.slashed_values),
                                    position.toString(),
                                    list.size.toString()
                                ),
                                extra = app.icon
                            )
                        )
                        applicationsRepository.killProcess(app.id)
                    }
                    position++
                }
            }
            // Switching to Main lets the Success value be set directly instead of posted.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        _applications.postValue(null)
    }

    fun setLastSpeedTimeNow() {
        prefsRepository.setLastSpeedTimeNow()
    }

    companion object {
        /**
         * Only lists longer than this are sampled down.
         */
        private const val MAX_COUNT = 20
        private const val MIN_COUNT = 10

        private const val MIN_DELAY = 5000L
        private const val MIN_KILL_DELAY = 300L
    }
}
