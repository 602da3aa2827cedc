/*
 * Loads running applications as checkable items, kills their processes one by one while publishing
 * progress, and checks a stored timestamp to decide whether the battery step is required. Each
 * operation writes to its own LiveData, which the UI observes. killProcesses works on whatever
 * list getRunningApplications last published, so it should run after that list arrives. cleanModel
 * clears all three streams to null.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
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

class BatteryViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {
    private val _applications: MutableLiveData<List<CheckableItem>> = MutableLiveData()
    val applications: LiveData<List<CheckableItem>> = _applications

    private val _batteryRequired: MutableLiveData<Boolean?> = MutableLiveData()
    val batteryRequired: LiveData<Boolean?> = _batteryRequired

    private val _killingApplication: MutableLiveData<OperationResult<Unit>> = MutableLiveData()
    val killingApplication: LiveData<OperationResult<Unit>> = _killingApplication

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call is wrapped in minDelayOperation with MIN_DELAY (3000 ms), and
            // each entity is mapped to a CheckableItem using resourceRepository.
            val list = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications()
                    .map { CheckableItem.fromApplicationEntity(it, resourceRepository) }
            }
            // Large lists are trimmed to a random subset
            val result = if (list.size > MAX_COUNT) {
                // With more than MAX_COUNT items, the kept count is nextInt(MIN_COUNT) +
                // MIN_COUNT, so 10 to 19. For example, 35 running apps with nextInt returning 4
                // keep 14 randomly chosen items.
                list
                    .shuffled()
                    .take(random.nextInt(MIN_COUNT) + MIN_COUNT)
            } else {
                list
            }
            _applications.postValue(result)
        }
    }

    fun killProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no list has been published yet, list is null, the loop is skipped and only
            // Success is reported.
            val list = _applications.value
            val size = list?.size ?: 0
            var index = 1
            list?.forEach { item ->
                minDelayOperation(MIN_KILL_DELAY) {
                    // index and size fill the slashed_values string, so the third of 12 items
                    // reports 3 and 12 along with its icon.
                    val progress = String.format(resourceRepository.getString(R.string.slashed_values), index.toString(), size.toString())
                    _killingApplication.postValue(
                        OperationResult.Loading(
                            progress,
                            item.icon
                        )
                    )
                    applicationsRepository.killProcess(item.id)
                }
                index++
            }
            withContext(Dispatchers.Main) {
                // Success is set on the main thread only after every item has been handled.
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // Every value is reset to null, so observers must accept null as well as a result.
        _batteryRequired.postValue(null)
        _applications.postValue(null)
        _killingApplication.postValue(null)
    }

    fun setLastBatteryTimeNow() {
        prefsRepository.setLastBatteryTimeNow()
    }

    fun checkBatteryIsRequired() {
        // This uses setValue, so it must be called on the main thread. The flag is isAfterHour
        // applied to the stored last battery time.
        _batteryRequired.value = prefsRepository.getLastBatteryTime().isAfterHour()
    }

    companion object {
        private const val MAX_COUNT = 20
        private const val MIN_COUNT = 10
        private const val MIN_DELAY = 3000L
        private const val MIN_KILL_DELAY = 300L
    }
}
