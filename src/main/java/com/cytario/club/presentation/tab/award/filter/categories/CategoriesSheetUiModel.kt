/*
 * Holds the sheet's state: every category offered, the subset shown as selected, and the current
 * search query text.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.CategoryService
import kotlinx.collections.immutable.PersistentList

data class CategoriesSheetUiModel(
    val categories : PersistentList<CategoryService>,
    val filteredCategories : PersistentList<CategoryService>,
    val query : String
) : UiModel
