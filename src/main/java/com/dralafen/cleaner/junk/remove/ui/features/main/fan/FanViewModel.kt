/*
 * Drives a screen that lists running applications, lets the user kill the checked ones, and
 * reports whether the action is due based on a stored time. Running applications are loaded on the
 * IO dispatcher, mapped to adapter items, possibly trimmed to a random subset, and posted to
 * applications. killCheckedProcesses reads that same list back, so getRunningApplications must
 * have posted first; it posts per-item progress and then a final success.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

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
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FanViewModel(
    private val prefsRepository: PrefsRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    private val _applications = MutableLiveData<List<FanAdapter.Item>>()
    val applications: LiveData<List<FanAdapter.Item>> get() = _applications

    private val _fanRequired = MutableLiveData<Boolean>()
    val fanRequired: LiveData<Boolean> get() = _fanRequired

    private val _killingApplication = MutableLiveData<OperationResult<Unit>>()
    val killingApplication: LiveData<OperationResult<Unit>> get() = _killingApplication

    private val random = Random()

    fun getRunningApplications() {
        viewModelScope.launch(Dispatchers.IO) {
            var runningApplications = minDelayOperation(MIN_DELAY) {
                applicationsRepository.getRunningApplications().map { FanAdapter.Item.fromApplicationEntity(it) }
            }

            // Large lists are cut down to a random subset of MIN_COUNT until MAX_COUNT items
            runningApplications = if (runningApplications.size > MAX_COUNT) {
                // nextInt(MAX_COUNT - MIN_COUNT) returns 0 to 9, so a list of 30 items becomes a
                // random 10 to 19 of them; 20 is never reached, while a list of exactly 20 passes
                // through whole.
                runningApplications.shuffled().take(MIN_COUNT + random.nextInt(MAX_COUNT - MIN_COUNT))
            } else {
                runningApplications
            }
            _applications.postValue(runningApplications)
        }
    }

    fun killCheckedProcesses() {
        viewModelScope.launch(Dispatchers.IO) {
            // If no list has been posted yet, checkedItems is null, the count is 0 and the loop is
            // skipped.
            val checkedItems = _applications.value?.filter { it.checked }
            val killingApplicationCount = checkedItems?.count() ?: 0
            checkedItems?.forEachIndexed { index, item ->
                minDelayOperation(MIN_KILL_DELAY) {
                    // index is zero-based, so the third of five items reads "3/5".
                    val text = String.format(
                        resourceRepository.getString(R.string.slashed_values),
                        index.inc().toString(), killingApplicationCount.toString()
                    )
                    // Each item posts its progress text and icon before its process is killed.
                    _killingApplication.postValue(OperationResult.Loading(text, item.icon))
                    applicationsRepository.killProcess(item.id)
                }
            }
            // Success is set on the main thread after the loop, even when no items were checked.
            withContext(Dispatchers.Main) {
                _killingApplication.value = OperationResult.Success(Unit)
            }
        }
    }

    fun cleanModel() {
        // Observers receive null on all three streams and must handle it.
        _fanRequired.postValue(null)
        _applications.postValue(null)
        _killingApplication.postValue(null)
    }

    fun setLastFanTimeNow() {
        prefsRepository.setLastFanTimeNow()
    }

    fun checkFanIsRequired() {
        // Assigning value directly means this must run on the main thread.
        _fanRequired.value = prefsRepository.getLastFanTime().isAfterHour()
    }

    companion object {
        /**
         * Delays are in milliseconds and are passed to minDelayOperation.
         */
        private const val MIN_DELAY = 3_000L
        private const val MIN_KILL_DELAY = 300L
        private const val MAX_COUNT = 20
        private const val MIN_COUNT = 10
    }
}
