/*
 * Stateless pass-through to FilesDataSource for extension search, package cache lookup and path
 * deletion; only findFilesStream suspends, and it adds no dispatcher switch.
 */
package com.dralafen.cleaner.junk.remove.data.repositories

import com.dralafen.cleaner.junk.remove.data.local.FilesDataSource

class FilesRepository(private val filesDataSource: FilesDataSource) {

    fun findFiles(ext: String) =
        filesDataSource.findFiles(ext)

    suspend fun findFilesStream(ext: String) =
        filesDataSource.findFilesStream(ext)

    fun findCache(packageName: String) =
        filesDataSource.findCache(packageName)

    fun delete(path: String) =
        filesDataSource.delete(path)

}
