/*
 * Loads the running applications as checkable items, cuts long lists down to a random subset and
 * publishes them through LiveData. It then stops each listed process in turn, posting a loading
 * step for each one and a final success. `killProcesses` works on the last list published, so
 * `getRunningApplications` must have delivered first.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery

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

class QuickBatteryViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository,
) : ViewModel() {

    /**
     * Read-only view of `_applications` for observers; only this class posts to it.
     */
    val applications: LiveData<List<CheckableItem>>
        get() {
            return _applications
        }
    private val _applications = MutableLiveData<List<CheckableItem>>()

    val killingApplication: LiveData<OperationResult<Unit>>
        get() {
            return _killingApplication
        }
    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = MIN_DELAY.minDelayOperation {
                val apps = applicationsRepository.getRunningApplications()
                apps.map { CheckableItem.fromApplicationEntity(it, resourceRepository) }
            }
            // Long lists are cut down to a random subset of MIN_COUNT until MIN_COUNT * 2 - 1 entries
            _applications.postValue(
                if (result.size > MAX_COUNT) result.shuffled().take(random.nextInt(MIN_COUNT) + MIN_COUNT) else result
            )
        }
    }

    fun killProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no list has arrived yet or `cleanModel` cleared it, `count` is 0, nothing is
            // stopped and `Success` is still emitted.
            val apps = _applications.value
            val count = apps?.size ?: 0
            apps?.forEachIndexed { index, app ->
                MIN_KILL_DELAY.minDelayOperation {
                    // `index` is zero-based, so the third of twelve apps passes "3" and "12" into
                    // the `slashed_values` format.
                    val title = String.format(
                        resourceRepository.getString(R.string.slashed_values),
                        (index + 1).toString(),
                        count.toString()
                    )
                    _killingApplication.postValue(OperationResult.Loading(title, app.icon))
                    applicationsRepository.killProcess(app.id)
                }
            }
            // Assigning `.value` directly is only allowed on the main thread, hence the switch
            // away from IO.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // Observers then receive null, and a later `killProcesses` call sees no apps.
        _applications.postValue(null)
    }

    fun setLastBatteryTimeNow() {
        prefsRepository.setLastBatteryTimeNow()
    }

    companion object {
        private const val MIN_DELAY = 5000L
        private const val MAX_COUNT = 20
        private const val MIN_COUNT = 10
        private const val MIN_KILL_DELAY = 300L
    }
}
