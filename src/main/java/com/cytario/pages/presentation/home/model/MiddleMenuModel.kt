/*
 * Pairs a MenuType with what is needed to draw and open one home-menu entry. Since it is a plain
 * class, its value semantics are written by hand: equals, hashCode and toString all cover the same
 * six properties. There is no copy(), so a changed entry means constructing a new instance.
 */
package com.cytario.pages.presentation.home.model

import androidx.compose.runtime.Stable
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination

@Stable
class MiddleMenuModel(
    val icon: Int,
    val title: Int,
    val route: NavRoutes? = null,
    val destination: TopLevelDestination = TopLevelDestination.SpotTrade(),
    val hasBadge: Boolean = false,
    val menuType: MenuType,
) {
    /**
     * Two entries are equal only when all six properties match. A null route matches only another
     * null route.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleMenuModel) return false
        return icon == other.icon &&
                title == other.title &&
                route == other.route &&
                destination == other.destination &&
                hasBadge == other.hasBadge &&
                menuType == other.menuType
    }

    /**
     * Title is an Int, so it is added unchanged, and a null route adds 0. Equal models hash alike
     * because every term here is also compared in equals.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + destination.hashCode()
        result = 31 * result + hasBadge.hashCode()
        result = 31 * result + menuType.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("MiddleMenuModel(icon=$icon, title=$title, ")
            append("route=$route, destination=$destination, ")
            append("hasBadge=$hasBadge, ")
            append("menuType=$menuType)")
        }
    }
}
