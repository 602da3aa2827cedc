/*
 * Finds large files for the big-files screens. startScan collects a file stream from the
 * repository on the IO dispatcher and keeps only files of at least MIN_FILE_SIZE. It wraps them as
 * checkable items and publishes the list, its count as text and a completion flag through
 * LiveData. It uses postValue because the work runs off the main thread.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.FileEntity
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import com.dralafen.cleaner.junk.remove.utils.MemoryUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BigFilesViewModel(
    private val filesRepository: FilesRepository,
    private val resourceRepository: ResourceRepository,
) : ViewModel() {
    companion object {
        /**
         * This is an inclusive lower bound: a file of exactly this size is kept, because the
         * filter uses >=.
         */
        private const val MIN_FILE_SIZE = 10 * MemoryUnit.MEGABYTE
    }

    private val _bigFiles = MutableLiveData<List<CheckableItem>>()
    val bigFiles: LiveData<List<CheckableItem>>
        get() = _bigFiles

    private val _totalFilesLabel = MutableLiveData<String>()
    val totalFilesLabel: LiveData<String>
        get() = _totalFilesLabel

    private val _scanCompleted = MutableLiveData<Boolean>()
    val scanCompleted: LiveData<Boolean>
        get() = _scanCompleted

    /**
     * Holds the latest scan so the next startScan call can cancel it.
     */
    private var scanJob: Job? = null

    /** A new scan cancels the one still running, so only one posts results. */
    fun startScan(): Job {
        scanJob?.cancel()
        // The Job is returned so the caller can wait for this scan or cancel it.
        return viewModelScope.launch(Dispatchers.IO) {
            // These are reset first so observers left from an earlier scan see zero, an empty list
            // and false before new results arrive.
            _totalFilesLabel.postValue("0")
            _bigFiles.postValue(emptyList())
            _scanCompleted.postValue(false)
            // The drawable is loaded once per scan and set on every item.
            val drawable = resourceRepository.getDrawable(R.drawable.apps)
            filesRepository.findFilesStream("").collect {
                // Any result other than Loading counts as the end of the scan and only sets the
                // completion flag.
                when (it) {
                    is OperationResult.Loading<*> -> {
                        // Each Loading result replaces the whole list rather than adding to it.
                        // Every element of extra must be a FileEntity, or the cast throws.
                        if (it.extra is MutableList<*>) {
                            // parse files and update the list and the files count
                            it.extra
                                .map { file -> file as FileEntity }
                                .filter { file ->
                                    file.size >= MIN_FILE_SIZE
                                }
                                .map { entity ->
                                    CheckableItem.fromFileEntity(
                                        entity,
                                        resourceRepository,
                                    ).apply {
                                        meta = entity.size
                                        icon = drawable
                                    }
                                }
                                .also { newList ->
                                    _bigFiles.postValue(newList)
                                    // The count is of the filtered list: if extra holds five files
                                    // and two reach MIN_FILE_SIZE, the label becomes "2".
                                    _totalFilesLabel.postValue(newList.size.toString())
                                }
                        }
                    }
                    else -> {
                        // scanning finished
                        _scanCompleted.postValue(true)
                    }
                }
            }
        }.also { scanJob = it }
    }
}
