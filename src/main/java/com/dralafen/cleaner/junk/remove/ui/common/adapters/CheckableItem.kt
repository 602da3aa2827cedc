/*
 * A mutable row model for checkable lists, with companion factories that turn application and file
 * entities into rows. Both factories start the row checked. They build the subtitle by formatting
 * the entity size through formatMemory with the given ResourceRepository.
 */
package com.dralafen.cleaner.junk.remove.ui.common.adapters

import android.graphics.drawable.Drawable
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.data.entities.FileEntity
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory

/**
 * Because this is a data class over var properties, its equality and hash code change whenever a
 * field such as checked is mutated. Neither factory sets meta, so it stays null unless a caller
 * fills it in.
 */
data class CheckableItem(
    var id: String,
    var icon: Drawable? = null,
    var title: String,
    var subtitle: String,
    var checked: Boolean,
    var meta: Any? = null
) {

    companion object {
        fun fromApplicationEntity(
            app: ApplicationEntity,
            resourceRepository: ResourceRepository
        ): CheckableItem {
            return CheckableItem(
                id = app.id,
                icon = app.icon,
                title = app.name,
                subtitle = app.size.formatMemory(resourceRepository),
                checked = true
            )
        }

        fun fromFileEntity(
            fileEntity: FileEntity,
            resourceRepository: ResourceRepository
        ): CheckableItem {
            // Files use their path as id and pass no icon, so the row's icon stays null.
            return CheckableItem(
                id = fileEntity.path,
                title = fileEntity.name,
                subtitle = fileEntity.size.formatMemory(resourceRepository),
                checked = true
            )
        }
    }
}
