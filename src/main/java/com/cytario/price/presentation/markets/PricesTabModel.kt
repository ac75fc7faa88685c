/*
 * Describes one prices tab: an optional id, title text or title resource, slug, and drawable icons
 * for its selected and unselected looks.
 */
package com.cytario.price.presentation.markets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class PricesTabModel(
    val id: Int?,
    val titleId: Int?,
    val title: String?,
    val slug: String?,
    @DrawableRes val unSelectedIcon : Int?,
    @DrawableRes val selectedIcon : Int?,
)
