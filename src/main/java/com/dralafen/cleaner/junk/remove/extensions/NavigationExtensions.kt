/*
 * Navigation helpers: a guarded navigate call and a map-to-Bundle conversion.
 */
package com.dralafen.cleaner.junk.remove.extensions

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination (or its graph) knows the action, so a second tap
 * after the first navigation has left the screen is ignored instead of throwing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    val destination = currentDestination ?: graph
    if (destination.getAction(directions.actionId) != null) navigate(directions)
}

/**
 * Each map entry becomes a pair for bundleOf, which throws IllegalArgumentException for a value
 * type a Bundle cannot hold.
 */
fun Map<String, Any>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
