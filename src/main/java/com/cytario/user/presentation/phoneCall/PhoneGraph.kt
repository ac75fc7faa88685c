package com.cytario.user.presentation.phoneCall

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes

/** Asking support for a phone call (from the home's banner and the profile menu). */
fun NavGraphBuilder.phoneGraph() {
    composable<NavRoutes.Profile.PhoneCallDestination> {
        PhoneCallScreen()
    }
}
