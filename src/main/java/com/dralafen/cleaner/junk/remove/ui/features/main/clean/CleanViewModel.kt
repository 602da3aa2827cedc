/*
 * Scans storage for .apk files, .log files, installed applications' cache folders and this app's
 * own cache folder, and publishes each group as a LiveData list of checkable items. startScan
 * clears the state, runs the four finders one after another on the IO dispatcher, then marks the
 * scan complete and totals the checked sizes. Every item carries its byte size in meta and the
 * path to delete in id. calculateCheckedSize and deleteCheckedFiles read these back from the
 * current list values, so a scan has to post its lists before either gives a useful result.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.BuildConfig
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.data.entities.FileEntity
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleanViewModel(
    private val prefsRepository: PrefsRepository,
    private val filesRepository: FilesRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    /**
     * Each public property is a read-only view of the matching private MutableLiveData below; a
     * null list means the group was cleared or has not been posted yet.
     */
    val cleanRequired: LiveData<Boolean> get() = _cleanRequired
    val apkFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _apkFiles
    val cacheFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _cacheFiles
    val logFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _logFiles
    val advertsFiles: LiveData<List<ExpandableAdapter.ExpandableChildItem>> get() = _advertsFiles
    val scanCompleted: LiveData<Boolean> get() = _scanCompleted
    val totalSizeLabel: LiveData<String> get() = _totalSizeLabel
    val deletingFiles: LiveData<OperationResult<Unit>> get() = _deletingFiles

    fun setLastCleanTimeNow() = prefsRepository.setLastCleanTimeNow()

    fun checkCleanIsRequired() {
        // Set directly, so this must be called on the main thread; the value is whatever
        // isAfterHour returns for the stored last-clean time.
        _cleanRequired.value = prefsRepository.getLastCleanTime().isAfterHour()
    }

    fun startScan() {
        // cleanModel also nulls cleanRequired and deletingFiles, which the coroutine below does
        // not touch.
        cleanModel()
        viewModelScope.launch(Dispatchers.IO) {
            _apkFiles.postValue(null)
            _cacheFiles.postValue(null)
            _logFiles.postValue(null)
            _advertsFiles.postValue(null)
            // scanCompleted goes false before any finder runs and true only after all four have
            // posted their lists.
            _scanCompleted.postValue(false)
            // The finders run in sequence in this coroutine; the cache and adverts finders each go
            // through minDelayOperation with MIN_DELAY.
            findApkFiles()
            findCacheFiles()
            findLogFiles()
            findAdvertsFiles()
            _scanCompleted.postValue(true)
            calculateCheckedSize()
        }
    }

    fun calculateCheckedSize() {
        // Runs on Main so the .value reads happen on the thread that owns the LiveData.
        viewModelScope.launch(Dispatchers.Main) {
            val apkFiles = _apkFiles.value.orEmpty().filter { it.checked }
            val cacheFiles = _cacheFiles.value.orEmpty().filter { it.checked }
            val logFiles = _logFiles.value.orEmpty().filter { it.checked }
            val advertsFiles = _advertsFiles.value.orEmpty().filter { it.checked }
            val items = (apkFiles + cacheFiles + logFiles + advertsFiles).filter { it.checked }
            // meta is cast to Long, so every item must hold a Long byte size. For example, checked
            // items of 1024 and 2048 bytes give 3072, which formatMemory turns into the label.
            _totalSizeLabel.postValue(items.sumOf { it.meta as Long }.formatMemory(resourceRepository))
        }
    }

    private fun findApkFiles() {
        // The !! throws if the drawable lookup returns null.
        val apkIcon = resourceRepository.getDrawable(R.drawable.apps)!!
        // Each found file becomes an item with its size in meta and the shared icon.
        val items = filesRepository.findFiles(FILES_APK).map {
            ExpandableAdapter.ExpandableChildItem.fromFileEntity(it, resourceRepository).apply {
                meta = it.size
                icon = apkIcon
            }
        }
        _apkFiles.postValue(items)
    }

    // Lists the installed applications whose cache folder on shared storage holds files, with
    // the bytes it holds; the folder's path is the item's id
    private suspend fun findCacheFiles() {
        var applications = listOf<ApplicationEntity>()
        minDelayOperation(MIN_DELAY) {
            applications = applicationsRepository.getInstalledApplications()
        }
        // Each app is paired with the entity findCache returns for its id, and apps with size 0
        // are dropped. For example, caches of 0, 512 and 0 bytes yield one item.
        val items = applications.map { it to filesRepository.findCache(it.id) }
            .filter { it.second.size > 0 }
            .map { (app, cache) ->
                ExpandableAdapter.ExpandableChildItem.fromApplicationEntity(app, resourceRepository).apply {
                    subtitle = cache.size.formatMemory(resourceRepository)
                    meta = cache.size
                    // The id is replaced with the cache folder's path, which deleteCheckedFiles
                    // later hands to filesRepository.delete.
                    id = cache.path
                }
            }
        _cacheFiles.postValue(items)
    }

    // The advert files are what this app's own cache folder on shared storage holds; an empty
    // folder gives no item
    private suspend fun findAdvertsFiles() {
        var icon: Drawable? = null
        // Starts at size 0, so no item is published unless the block replaces it.
        var cache = FileEntity("", "", 0)
        minDelayOperation(MIN_DELAY) {
            icon = resourceRepository.getDrawable(R.drawable.trash)!!
            cache = filesRepository.findCache(BuildConfig.APPLICATION_ID)
        }
        val item = ExpandableAdapter.ExpandableChildItem(
            title = resourceRepository.getString(R.string.clean_adverts_garbage),
            subtitle = cache.size.formatMemory(resourceRepository),
            icon = icon,
            meta = cache.size
        ).apply {
            id = cache.path
        }
        // The filter tests cache.size rather than the item, so the list is either this one item or
        // empty.
        _advertsFiles.postValue(listOf(item).filter { cache.size > 0 })
    }

    private fun findLogFiles() {
        // Log items reuse the same apps drawable as the apk items.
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
        // scanCompleted and totalSizeLabel are left as they were.
        _cleanRequired.postValue(null)
        _apkFiles.postValue(null)
        _cacheFiles.postValue(null)
        _logFiles.postValue(null)
        _advertsFiles.postValue(null)
        _deletingFiles.postValue(null)
    }

    fun deleteCheckedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            minDelayOperation(MIN_DELAY) {
                // Only checked items from the four lists are collected, and their order sets the
                // order of deletion.
                val apkFiles = _apkFiles.value.orEmpty().filter { it.checked }
                val cacheFiles = _cacheFiles.value.orEmpty().filter { it.checked }
                val logFiles = _logFiles.value.orEmpty().filter { it.checked }
                val advertsFiles = _advertsFiles.value.orEmpty().filter { it.checked }
                for (file in (apkFiles + cacheFiles + logFiles + advertsFiles)) {
                    // Each item posts Loading with its title before its id is deleted. Because
                    // postValue keeps only the latest pending value, observers may skip some
                    // titles.
                    _deletingFiles.postValue(OperationResult.Loading(file.title))
                    filesRepository.delete(file.id)
                }
            }
            // Success is posted once, after the whole wrapped block returns.
            _deletingFiles.postValue(OperationResult.Success(Unit))
        }

    }

    /**
     * These backing fields are declared after the getters, which is harmless because the getters
     * read them only when called.
     */
    private val _cleanRequired: MutableLiveData<Boolean> = MutableLiveData()
    private val _apkFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _cacheFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _logFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _advertsFiles: MutableLiveData<List<ExpandableAdapter.ExpandableChildItem>> = MutableLiveData()
    private val _scanCompleted: MutableLiveData<Boolean> = MutableLiveData()
    private val _totalSizeLabel: MutableLiveData<String> = MutableLiveData()
    private val _deletingFiles: MutableLiveData<OperationResult<Unit>> = MutableLiveData()

    companion object {
        // MIN_DELAY is in milliseconds and goes to minDelayOperation; FILES_APK and FILES_LOG are
        // the patterns passed to findFiles.
        private const val MIN_DELAY = 3000L
        private const val FILES_APK = ".apk"
        private const val FILES_LOG = ".log"
    }

}
