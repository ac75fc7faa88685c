/*
 * One bottom-bar tab: BottomBar matches id against the selected route and shows selectedIcon or
 * unselectedIcon based on that match.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cytario.core.navigation.NavRoutes

data class BottomBarItem(
    val id: String,
    @StringRes val textId: Int,
    val route: NavRoutes,
    val showBadge: Boolean = false,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int,
    val navRoutesList: List<NavRoutes>? = null
)
