package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cytario.user.presentation.profile.ProfileScreen

/** Navigation destination content that shows the profile screen. */
internal fun profileScreenContent(
    onBack: () -> Unit,
    showValue: Boolean,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProfileScreen(onBack, showValue, null)
}
