/*
 * Mutable holder for one file's name, path and size.
 */
package com.dralafen.cleaner.junk.remove.data.entities

data class FileEntity(
    var name: String,
    var path: String,
    var size: Long,
)
