/*
 * Scans storage for four groups of removable data and publishes each group as a list of expandable
 * child items through LiveData. The groups are APK files, log files, installed apps' cache folders
 * and this app's own cache folder. One IO coroutine runs the four searches in a fixed order and
 * posts each list as it finishes, then flips the scan-completed flag to true. Deletion reads back
 * whatever lists are currently held, deletes each checked item by its id and reports progress
 * through one result stream.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean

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
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.ExpandableAdapter.ExpandableChildItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuickCleanViewModel(
    private val prefsRepository: PrefsRepository,
    private val filesRepository: FilesRepository,
    private val applicationsRepository: ApplicationsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    /**
     * Each group keeps a private mutable holder behind a read-only view, and every write uses
     * postValue because all writers run on IO threads.
     */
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

    fun getApkFiles() = apkFiles
    fun getCacheFiles() = cacheFiles
    fun getLogFiles() = logFiles
    fun getAdvertsFiles() = advertsFiles
    fun getScanCompleted() = scanCompleted
    fun getDeletingFiles() = deletingFiles

    /**
     * Neither the scan nor the deletion calls this, so a caller must record the clean time itself.
     */
    fun setLastCleanTimeNow() {
        prefsRepository.setLastCleanTimeNow()
    }

    /**
     * Lists are cleared twice, once right away by cleanModel and again inside the coroutine, so
     * observers never see stale groups while the scan runs. Groups arrive one at a time in the
     * order apk, cache, log, adverts, and the completed flag turns true only after the last one is
     * posted.
     */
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
        // The non-null assertion throws if the drawable lookup returns null. Every APK item shares
        // this icon, starts checked, and carries its byte size in meta.
        val icon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_APK)
            .map { entity ->
                ExpandableChildItem.fromFileEntity(entity, resourceRepository)
                    .also { it.meta = entity.size; it.icon = icon; it.checked = true }
            }
        _apkFiles.postValue(items)
    }

    private suspend fun findCacheFiles() {
        // Declared outside the block because it is assigned inside the lambda given to
        // minDelayOperation. It stays empty, yielding no cache items, unless that assignment runs.
        var applications = emptyList<ApplicationEntity>()
        minDelayOperation(MIN_DELAY) {
            applications = applicationsRepository.getInstalledApplications()
        }

        // The installed applications whose cache folder on shared storage holds files, with its
        // bytes; the folder's path is the item's id
        val items = applications
            .map { it to filesRepository.findCache(it.id) }
            .filter { it.second.size > 0 }
            .map { (app, cache) ->
                ExpandableChildItem.fromApplicationEntity(app, resourceRepository)
                    .apply { subtitle = cache.size.formatMemory(resourceRepository); meta = cache.size; id = cache.path }
            }
        _cacheFiles.postValue(items)
    }

    private suspend fun findAdvertsFiles() {
        var icon: Drawable? = null
        // The placeholder has size 0, so if the lookup never replaces it the final filter drops
        // the single item.
        var cache = FileEntity("", "", 0)
        minDelayOperation(MIN_DELAY) {
            icon = resourceRepository.getDrawable(R.drawable.trash)!!
            // What this app's own cache folder on shared storage holds; an empty one gives no item
            cache = filesRepository.findCache(BuildConfig.APPLICATION_ID)
        }

        val items = listOf(ExpandableChildItem(
            title = resourceRepository.getString(R.string.clean_adverts_garbage),
            subtitle = cache.size.formatMemory(resourceRepository),
            meta = cache.size,
            icon = icon
        ).apply { id = cache.path })
        // The predicate ignores each element and tests only cache.size, so the list keeps its one
        // item or nothing. A size of 0 gives an empty list and 2048 gives one item.
        _advertsFiles.postValue(items.filter { cache.size > 0 })
    }

    private fun findLogFiles() {
        // Mirrors the APK search with the log extension: shared icon, pre-checked items, size in
        // meta.
        val icon = resourceRepository.getDrawable(R.drawable.apps)!!
        val items = filesRepository.findFiles(FILES_LOG)
            .map { entity ->
                ExpandableChildItem.fromFileEntity(entity, resourceRepository)
                    .also { it.meta = entity.size; it.icon = icon; it.checked = true }
            }
        _logFiles.postValue(items)
    }

    /**
     * Only the four group lists are reset; the completed flag and the deletion result keep their
     * last values.
     */
    fun cleanModel() {
        _apkFiles.postValue(null)
        _cacheFiles.postValue(null)
        _logFiles.postValue(null)
        _advertsFiles.postValue(null)
    }

    /**
     * Items are read through value, which reflects only values already delivered. A post still
     * pending from a scan is not yet seen here.
     */
    fun deleteCheckedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            minDelayOperation(MIN_DELAY) {
                val checkedApk = _apkFiles.value?.filter { it.checked } ?: emptyList()
                val checkedCache = _cacheFiles.value?.filter { it.checked } ?: emptyList()
                val checkedLog = _logFiles.value?.filter { it.checked } ?: emptyList()
                val checkedAdverts = _advertsFiles.value?.filter { it.checked } ?: emptyList()
                val checkedItems = (checkedApk + checkedCache + checkedLog + checkedAdverts)

                // Each item first posts a loading result with its title, then is deleted by id.
                // Items are processed in the order apk, cache, log, adverts.
                checkedItems.forEach {
                    _deletingFiles.postValue(OperationResult.Loading(it.title))
                    filesRepository.delete(it.id)
                }
            }
            // Posted once after the block, whether or not anything was checked. With nothing
            // checked, observers see only this success.
            _deletingFiles.postValue(OperationResult.Success(Unit))
        }
    }

    companion object {
        /**
         * Milliseconds passed to minDelayOperation around the cache search, the adverts search and
         * the deletion.
         */
        private const val MIN_DELAY = 3000L
        private const val FILES_APK = ".apk"
        private const val FILES_LOG = ".log"
    }

}
