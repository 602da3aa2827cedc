/*
 * Searches shared external storage depth-first for files whose names end with ext, where an empty
 * ext matches every file. Results come back either as one list or as a Flow that re-emits the
 * partial list after each hit and ends with Success or Error. Directories whose listFiles()
 * returns null are skipped silently. The class also sizes an app's cache folder and deletes paths.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.os.Environment
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.FileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.io.File

class FilesDataSource {

    fun findFiles(ext: String): List<FileEntity> {
        fun collectFiles(file: File, ext: String): MutableList<File> {
            val results = mutableListOf<File>()
            file.listFiles()?.forEach {
                // This is a plain, case-sensitive suffix test: ext "apk" matches both "a.apk" and
                // "myapk".
                if (it.isFile && (it.name.endsWith(ext) || ext.isEmpty())) {
                    results.add(it)
                } else if (it.isDirectory) {
                    results.addAll(collectFiles(it, ext))
                }
            }
            return results
        }
        // Any exception during the walk throws away everything found so far and returns an empty
        // list.
        return try {
            collectFiles(Environment.getExternalStorageDirectory(), ext).map {
                FileEntity(it.name, it.absolutePath, it.length())
            }
        } catch (e: Exception) {
            listOf()
        }
    }

    // Walks the tree and emits the growing result list after each match
    private suspend fun findRecursive(
        list: MutableList<FileEntity>,
        flowCollector: FlowCollector<OperationResult<List<FileEntity>>>,
        file: File,
        ext: String
    ) {
        file.listFiles()?.forEach {
            if (it.isFile && (it.name.endsWith(ext) || ext.isEmpty())) {
                list.add(FileEntity(it.name, it.absolutePath, it.length()))
                // Every Loading carries the same growing list object, so a collector that keeps an
                // earlier emission also sees later additions.
                flowCollector.emit(OperationResult.Loading(extra = list))
            } else if (it.isDirectory) {
                findRecursive(list, flowCollector, it, ext)
            }
        }
    }

    /**
     * Nothing runs until the Flow is collected, and each collection starts a new walk with a fresh
     * list.
     */
    suspend fun findFilesStream(ext: String): Flow<OperationResult<List<FileEntity>>> {
        return flow {
            val results = mutableListOf<FileEntity>()
            try {
                findRecursive(results, this, Environment.getExternalStorageDirectory(), ext)
                // Success is emitted once, after the whole tree is walked, and holds the same list
                // the Loading emissions used.
                emit(OperationResult.Success(results))
            } catch (e: Exception) {
                emit(OperationResult.Error(e.message))
                e.printStackTrace()
            }
        }
    }

    /**
     * The cache folder that [packageName] keeps on shared storage (Android/data/<package>/cache)
     * and the bytes its files hold, 0 where it has none.
     */
    fun findCache(packageName: String): FileEntity {
        val folder = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/cache")
        return FileEntity(packageName, folder.absolutePath, folder.walk().filter { it.isFile }.sumOf { it.length() })
    }

    fun delete(path: String) {
        val file = File(path)
        // This returns silently either way; a folder goes with everything in it.
        if (file.exists()) {
            file.deleteRecursively()
        }
    }
}
