/*
 * Drives the speed-up screen: it loads running applications on the IO dispatcher, turns them into
 * checkable items and publishes them through LiveData, then kills the ones the user checked while
 * reporting each step. killCheckedProcesses works from the list last published by
 * getRunningApplications, so that load has to complete first. cleanModel resets all three streams
 * to null, and checkSpeedIsRequired passes the stored last speed time to isAfterHour.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    companion object {
        /**
         * MIN_DELAY is passed to minDelayOperation for the whole load, MIN_KILL_DELAY for each
         * single kill.
         */
        private const val MIN_DELAY = 3_000L
        private const val MIN_KILL_DELAY = 300L

        private const val MIN_COUNT = 10
        private const val MAX_COUNT = 20
    }

    private val _applications = MutableLiveData<List<CheckableItem>?>()
    val applications: LiveData<List<CheckableItem>?> = _applications

    private val _speedRequired = MutableLiveData<Boolean?>()
    val speedRequired: LiveData<Boolean?> = _speedRequired

    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()
    val killingApplication: LiveData<OperationResult<Unit>> = _killingApplication

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            var apps = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications().map {
                    CheckableItem.fromApplicationEntity(it, resourceRepository)
                }
            }

            // Too many running apps: show a random subset of them
            if (apps.size > MAX_COUNT) {
                // Only lists longer than MAX_COUNT are trimmed; nextInt(MIN_COUNT) gives 0 to 9,
                // so 25 apps shrink to between 10 and 19 randomly chosen ones.
                apps = apps.shuffled()
                    .take(MIN_COUNT + random.nextInt(MIN_COUNT))
            }

            _applications.postValue(apps)
        }
    }

    fun killCheckedProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only items with checked set are killed; if no list has been published yet or
            // cleanModel has cleared it, the loop is skipped and Success is still reported.
            _applications.value?.filter { it.checked }?.forEach {
                minDelayOperation(MIN_KILL_DELAY) {
                    // Each Loading carries the title of the app whose process is killed next.
                    _killingApplication.postValue(OperationResult.Loading(it.title))
                    applicationsRepository.killProcess(it.id)
                }
            }

            // Success is set on the main thread only after every kill call in the loop has
            // returned.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // postValue lets this reset be called from any thread.
        _speedRequired.postValue(null)
        _applications.postValue(null)
        _killingApplication.postValue(null)
    }

    fun setLastSpeedTimeNow() = prefsRepository.setLastSpeedTimeNow()

    // Set at once on the main thread, so a screen never acts on the answer of an earlier check.
    fun checkSpeedIsRequired() {
        _speedRequired.value = prefsRepository.getLastSpeedTime().isAfterHour()
    }
}
