package com.cytario.core.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Has no default; reading it without a provider throws "no state".
 */
val LocalNavResumedState = staticCompositionLocalOf<Boolean> { error("no state") }

/**
 * The controller of the NavHost a screen sits in; the host must provide it.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController> { error("No NavController provided!") }

/**
 * False when there is no current entry or it is not yet RESUMED.
 */
val NavController.isCurrentEntryResumed: Boolean get() = currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED

/**
 * False until a graph has been set on the controller (reading graph before that throws).
 */
val NavController.isInitialized: Boolean get() = runCatching { graph }.isSuccess
