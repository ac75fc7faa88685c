/*
 * Describes one chip in the category row: its label source, optional icons and its category.
 */
package com.cytario.price.presentation.markets

import ir.myter.bit24.R

data class CategoryChip(
    val titleId: Int? = null,
    val title: String? = null,
    val slug: String? = null,
    val unSelectedIcon: Int? = R.drawable.ic_favorites_icon,
    val selectedIcon: Int? = R.drawable.ic_star_active,
    val categoryType: CategoryType
)
