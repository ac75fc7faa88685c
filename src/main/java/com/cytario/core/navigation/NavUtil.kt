package com.cytario.core.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

/**
 * Has no default; reading it without a provider throws "no state".
 */
val LocalNavResumedState = staticCompositionLocalOf<Boolean> { error("no state") }

/**
 * False when there is no current entry or it is not yet RESUMED.
 */
val NavController.isCurrentEntryResumed: Boolean get() = currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED
