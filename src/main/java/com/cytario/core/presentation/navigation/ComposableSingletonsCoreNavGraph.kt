/*
 * Holds a composable destination body that takes a back stack entry and draws nothing.
 */
package com.cytario.core.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val coreNavGraphContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
}
