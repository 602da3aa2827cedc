package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random

class CleanViewModel(
    private val prefsRepository: PrefsRepository,
    private val filesRepository: FilesRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    val cleanRequired: LiveData<Boolean> get() = _cleanRequired
    val apkFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _apkFiles
    val cacheFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _cacheFiles
    val logFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _logFiles
    val advertsFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _advertsFiles
    val scanCompleted: LiveData<Boolean> get() = _scanCompleted
    val totalSizeLabel: LiveData<String> get() = _totalSizeLabel
    val deletingFiles: LiveData<OperationResult<Unit>> get() = _deletingFiles

    fun setLastCleanTimeNow() = prefsRepository.setLastCleanTimeNow()

    fun checkCleanIsRequired() = _cleanRequired.postValue(prefsRepository.getLastCleanTime().isAfterHour())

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
            calculateCheckedSize()
        }
    }

    fun calculateCheckedSize() {
        viewModelScope.launch(Dispatchers.Main) {
            val apkFiles = _apkFiles.value.orEmpty().filter { it.checked }
            val cacheFiles = _cacheFiles.value.orEmpty().filter { it.checked }
            val logFiles = _logFiles.value.orEmpty().filter { it.checked }
            val advertsFiles = _advertsFiles.value.orEmpty().filter { it.checked }
            val items = (apkFiles + cacheFiles + logFiles + advertsFiles).filter { it.checked }
            _totalSizeLabel.postValue(items.sumOf { it.meta as Long }.formatMemory(resourceRepository))
        }
    }

    private fun findApkFiles() {
        val apkIcon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_APK).map {
            ExpandableAdapter.ExpandableChildItem.fromFileEntity(it, resourceRepository).apply {
                meta = it.size
                icon = apkIcon
            }
        }
        _apkFiles.postValue(items)
    }

    // Picks a random subset of installed applications and gives each a random cache size
    private suspend fun findCacheFiles() {
        var applications = listOf<ApplicationEntity>()
        minDelayOperation(MIN_DELAY) {
            applications = applicationsRepository.getInstalledApplications()
                .shuffled()
                .take(random.nextInt(MAX_CACHE_FILES - MIN_CACHE_FILES).plus(MIN_CACHE_FILES))
        }
        val items = applications.map {
            val size = random.nextInt(MAX_CACHE_SIZE - MIN_CACHE_SIZE).plus(MIN_CACHE_SIZE).toLong()
            ExpandableAdapter.ExpandableChildItem.fromApplicationEntity(it, resourceRepository).apply {
                subtitle = size.formatMemory(resourceRepository)
                meta = size
            }
        }
        _cacheFiles.postValue(items)
    }

    private suspend fun findAdvertsFiles() {
        var icon: Drawable? = null
        var size = 0L
        minDelayOperation(MIN_DELAY) {
            icon = resourceRepository.getDrawable(R.drawable.trash)!!
            size = random.nextInt(MAX_ADVERTS_SIZE - MIN_ADVERTS_SIZE).plus(MIN_ADVERTS_SIZE).toLong()
        }
        val item = ExpandableAdapter.ExpandableChildItem(
            title = resourceRepository.getString(R.string.clean_adverts_garbage),
            subtitle = size.formatMemory(resourceRepository),
            icon = icon,
            meta = size
        ).apply {
            id = "adverts"
        }
        _advertsFiles.postValue(listOf(item))
    }

    private fun findLogFiles() {
        val logIcon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_LOG).map {
            ExpandableAdapter.ExpandableChildItem.fromFileEntity(it, resourceRepository).apply {
                meta = it.size
                icon = logIcon
            }
        }
        _logFiles.postValue(items)
    }

    fun cleanModel() {
        _cleanRequired.postValue(null)
        _apkFiles.postValue(null)
        _cacheFiles.postValue(null)
        _logFiles.postValue(null)
        _advertsFiles.postValue(null)
    }

    fun deleteCheckedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            minDelayOperation(MIN_DELAY) {
                val apkFiles = _apkFiles.value.orEmpty().filter { it.checked }
                val logFiles = _logFiles.value.orEmpty().filter { it.checked }
                for (file in (apkFiles + logFiles)) {
                    _deletingFiles.postValue(OperationResult.Loading(file.title))
                    filesRepository.delete(file.id)
                }
            }
            _deletingFiles.postValue(OperationResult.Success(Unit))
        }

    }

    private val _cleanRequired: MutableLiveData<Boolean> = MutableLiveData()
    private val _apkFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _cacheFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _logFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _advertsFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _scanCompleted: MutableLiveData<Boolean> = MutableLiveData()
    private val _totalSizeLabel: MutableLiveData<String> = MutableLiveData()
    private val _deletingFiles: MutableLiveData<OperationResult<Unit>> = MutableLiveData()
    private val random = Random()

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
