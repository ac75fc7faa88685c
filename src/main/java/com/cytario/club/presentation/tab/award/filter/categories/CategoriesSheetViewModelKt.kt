package com.cytario.club.presentation.tab.award.filter.categories

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.collections.immutable.persistentListOf

/**
 * The sheet starts as a success state with nothing selected, no categories loaded yet and a blank
 * query.
 */
internal val initialState = StickyState.Success(
    uiModel = CategoriesSheetUiModel(
        filteredCategories = persistentListOf(),
        categories = persistentListOf(),
        query = "",
    ),
)
