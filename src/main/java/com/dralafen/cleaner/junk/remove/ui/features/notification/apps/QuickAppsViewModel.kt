/*
 * Finds files with the ".apk" extension on the IO dispatcher, turns each into a checked list item
 * with its size as meta, and deletes the checked items on request. startScan clears the list, sets
 * scanCompleted to false, posts the mapped items, then posts true. deleteCheckedFiles posts a
 * Loading result with each checked item's title before deleting it by id, then posts Success.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.ExpandableAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickAppsViewModel(
    private val prefsRepository: PrefsRepository,
    private val filesRepository: FilesRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    companion object {
        private const val FILES_APK = ".apk"
        /**
         * Five seconds in milliseconds, the receiver of minDelayOperation in deleteCheckedFiles.
         */
        private const val MIN_DELAY = 5_000L
    }

    private val _apkFiles = MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>?>()

    private val _scanCompleted = MutableLiveData<Boolean>()
    val scanCompleted: LiveData<Boolean> get() = _scanCompleted

    private val _deletingFiles = MutableLiveData<OperationResult<Unit>?>()
    val deletingFiles: LiveData<OperationResult<Unit>?> get() = _deletingFiles

    fun startScan() {
        cleanModel()

        viewModelScope.launch(Dispatchers.IO) {

            _apkFiles.postValue(null)
            _scanCompleted.postValue(false)

            findApkFiles()
            _scanCompleted.postValue(true)
        }
    }

    private fun findApkFiles() {
        // The same drawable is given to every item; a null lookup throws here, so scanCompleted
        // never becomes true.
        val icon = resourceRepository.getDrawable(R.drawable.apps)!!

        val filesEntities = filesRepository.findFiles(FILES_APK)

        _apkFiles.postValue(filesEntities.map { entity ->
            ExpandableAdapter.ExpandableChildItem.fromFileEntity(
                entity,
                resourceRepository
            ).apply {
                this.meta = entity.size
                this.icon = icon
                // Items start checked, so a delete with no changes removes every found file.
                this.checked = true
            }
        })
    }

    fun cleanModel() {
        _apkFiles.postValue(null)
    }

    fun deleteCheckedFiles() {
        viewModelScope.launch(Dispatchers.IO) {

            MIN_DELAY.minDelayOperation {
                // A null list, as before any scan or after cleanModel, deletes nothing, yet
                // Success is still posted below.
                _apkFiles.value?.filter { it.checked }?.forEach {
                    _deletingFiles.postValue(OperationResult.Loading(message = it.title))
                    filesRepository.delete(it.id)
                }
            }

            _deletingFiles.postValue(OperationResult.Success(Unit))
        }

    }
}
