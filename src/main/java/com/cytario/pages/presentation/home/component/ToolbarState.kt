/*
 * Lists the toolbar variants. There are two fixed states and WithInfo, which carries string and
 * drawable resource ids, a navigation route and an optional list of AuthDescription items.
 */
package com.cytario.pages.presentation.home.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.cytario.core.navigation.NavRoutes
import kotlinx.collections.immutable.PersistentList

@Stable
sealed interface ToolbarState {
    data object Full : ToolbarState
    data object NotLoggedIn : ToolbarState

    data class WithInfo(
        @StringRes val title: Int,
        @StringRes val btnText: Int,
        @DrawableRes val icon: Int,
        val navigationRoute: NavRoutes,
        val descriptionItems: PersistentList<AuthDescription>?,
    ) : ToolbarState
}
