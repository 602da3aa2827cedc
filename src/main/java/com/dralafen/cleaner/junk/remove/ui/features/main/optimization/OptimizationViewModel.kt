/*
 * Loads the running applications into a checkable list, kills the ones the user has checked one at
 * a time while reporting progress, and decides from the stored last optimization time whether
 * optimization is due. Results reach the UI through three LiveData streams. killCheckedProcesses
 * reads the current list, so getRunningApplications must have delivered one first. cleanModel
 * resets all three streams to null.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class OptimizationViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    private val _applications = MutableLiveData<List<CheckableItem>>()
    val applications: LiveData<List<CheckableItem>> = _applications

    private val _optimizationRequired = MutableLiveData<Boolean>()
    val optimizationRequired: LiveData<Boolean> = _optimizationRequired

    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()
    val killingApplication: LiveData<OperationResult<Unit>> = _killingApplication

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications()
                    .map { app -> CheckableItem.fromApplicationEntity(app, resourceRepository) }
            }
            // Long lists are cut down to a random subset of MIN_COUNT until 2 * MIN_COUNT - 1 items
            val filteredData = if (data.size > MAX_COUNT) {
                // With 25 apps, nextInt(10) gives 0 to 9, so 10 to 19 shuffled apps are kept. A
                // list of exactly 20 is not over MAX_COUNT and stays whole.
                data.shuffled().take(random.nextInt(MIN_COUNT) + MIN_COUNT)
            } else {
                data
            }

            _applications.postValue(filteredData)
        }
    }


    fun killCheckedProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // The read runs on the IO thread, so a list still waiting from postValue is not seen
            // yet. If the list is null, nothing is killed.
            val checkedApps = _applications.value?.filter { it.checked }
            checkedApps?.forEach { app ->
                minDelayOperation(MIN_KILL_DELAY) {
                    // Before each kill, a Loading state carrying that app's title is posted. Each
                    // step is wrapped with MIN_KILL_DELAY, which is 300 ms.
                    _killingApplication.postValue(OperationResult.Loading(app.title))
                    applicationsRepository.killProcess(app.id)
                }
            }
            // Success is sent even when no app was checked or the list was null.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // Observers must accept null, because every stream is cleared this way.
        _optimizationRequired.postValue(null)
        _applications.postValue(null)
        _killingApplication.postValue(null)
    }

    fun setLastOptimizationTimeNow() {
        prefsRepository.setLastOptimizationTimeNow()
    }

    fun checkOptimizationIsRequired() {
        // This sets the value directly, so it must be called on the main thread.
        _optimizationRequired.value = isAfterHour(prefsRepository.getLastOptimizationTime())
    }

    companion object {
        private const val MAX_COUNT = 20
        private const val MIN_COUNT = 10
        private const val MIN_DELAY = 3000L
        private const val MIN_KILL_DELAY = 300L
    }
}
