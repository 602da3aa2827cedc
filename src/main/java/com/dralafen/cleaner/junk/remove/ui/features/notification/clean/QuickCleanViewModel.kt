package com.dralafen.cleaner.junk.remove.ui.features.notification.clean

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.ExpandableAdapter.ExpandableChildItem
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickCleanViewModel(
    private val prefsRepository: PrefsRepository,
    private val filesRepository: FilesRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    private val _apkFiles = MutableLiveData<List<ExpandableChildItem>>()
    private val apkFiles: LiveData<List<ExpandableChildItem>> = _apkFiles
    private val _cacheFiles = MutableLiveData<List<ExpandableChildItem>>()
    private val cacheFiles: LiveData<List<ExpandableChildItem>> = _cacheFiles
    private val _logFiles = MutableLiveData<List<ExpandableChildItem>>()
    private val logFiles: LiveData<List<ExpandableChildItem>> = _logFiles
    private val _advertsFiles = MutableLiveData<List<ExpandableChildItem>>()
    private val advertsFiles: LiveData<List<ExpandableChildItem>> = _advertsFiles
    private val _scanCompleted = MutableLiveData<Boolean>()
    private val scanCompleted: LiveData<Boolean> = _scanCompleted
    private val _deletingFiles = MutableLiveData<OperationResult<Unit>>()
    private val deletingFiles: LiveData<OperationResult<Unit>> = _deletingFiles

    private val random = Random()

    fun getApkFiles() = apkFiles
    fun getCacheFiles() = cacheFiles
    fun getLogFiles() = logFiles
    fun getAdvertsFiles() = advertsFiles
    fun getScanCompleted() = scanCompleted
    fun getDeletingFiles() = deletingFiles

    fun setLastCleanTimeNow() {
        prefsRepository.setLastCleanTimeNow()
    }

    fun startScan() {
        cleanModel()
        viewModelScope.launch(Dispatchers.IO) {
            _apkFiles.postValue(null)
            _cacheFiles.postValue(null)
            _logFiles.postValue(null)
            _advertsFiles.postValue(null)
            _scanCompleted.postValue(false)
            findApkFiles()
            findCacheFiles()
            findLogFiles()
            findAdvertsFiles()
            _scanCompleted.postValue(true)
        }
    }

    private fun findApkFiles() {
        val icon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_APK)
            .map { entity ->
                ExpandableChildItem.fromFileEntity(entity, resourceRepository)
                    .also { it.meta = entity.size; it.icon = icon; it.checked = true }
            }
        _apkFiles.postValue(items)
    }

    private suspend fun findCacheFiles() {
        var applications = emptyList<Any?>()
        minDelayOperation(MIN_DELAY) {
            applications = applicationsRepository.getInstalledApplications()
                .shuffled().take(random.nextInt(MAX_CACHE_FILES - MIN_CACHE_FILES) + MIN_CACHE_FILES)
        }

        // Cache sizes are random estimates within the configured range
        val items = applications.map {
            val size = (random.nextInt(MAX_CACHE_SIZE - MIN_CACHE_SIZE) + MIN_CACHE_SIZE).toLong()
            ExpandableChildItem.fromApplicationEntity(it as com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity, resourceRepository)
                .apply { subtitle = size.formatMemory(resourceRepository); meta = size }
        }
        _cacheFiles.postValue(items)
    }

    private suspend fun findAdvertsFiles() {
        var icon: Drawable? = null
        var size = 0L
        minDelayOperation(MIN_DELAY) {
            icon = resourceRepository.getDrawable(R.drawable.trash)!!
            size = (random.nextInt(MAX_ADVERTS_SIZE - MIN_ADVERTS_SIZE) + MIN_ADVERTS_SIZE).toLong()
        }

        val items = listOf(ExpandableChildItem(
            title = resourceRepository.getString(R.string.clean_adverts_garbage),
            subtitle = size.formatMemory(resourceRepository),
            meta = size,
            icon = icon
        ).apply { id = "adverts" })
        _advertsFiles.postValue(items)
    }

    private fun findLogFiles() {
        val icon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_LOG)
            .map { entity ->
                ExpandableChildItem.fromFileEntity(entity, resourceRepository)
                    .also { it.meta = entity.size; it.icon = icon; it.checked = true }
            }
        _logFiles.postValue(items)
    }

    fun cleanModel() {
        _apkFiles.postValue(null)
        _cacheFiles.postValue(null)
        _logFiles.postValue(null)
        _advertsFiles.postValue(null)
    }

    fun deleteCheckedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            minDelayOperation(MIN_DELAY) {
                val checkedApk = _apkFiles.value?.filter { it.checked } ?: emptyList()
                val checkedLog = _logFiles.value?.filter { it.checked } ?: emptyList()
                val checkedItems = (checkedApk + checkedLog)

                checkedItems.forEach {
                    _deletingFiles.postValue(OperationResult.Loading(it.title))
                    filesRepository.delete(it.id)
                }
            }
            _deletingFiles.postValue(OperationResult.Success(Unit))
        }
    }

    companion object {
        private const val MIN_DELAY = 3000L
        private const val FILES_APK = ".apk"
        private const val FILES_LOG = ".log"
        private const val MIN_CACHE_SIZE = 50 * 1024 * 1024
        private const val MAX_CACHE_SIZE = 150 * 1024 * 1024
        private const val MIN_CACHE_FILES = 5
        private const val MAX_CACHE_FILES = 13
        private const val MIN_ADVERTS_SIZE = 200 * 1024 * 1024
        private const val MAX_ADVERTS_SIZE = 500 * 1024 * 1024
    }

}
