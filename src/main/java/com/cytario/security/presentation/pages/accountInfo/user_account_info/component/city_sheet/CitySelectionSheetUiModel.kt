package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.City
import kotlinx.collections.immutable.PersistentList

/**
 * City list state for the sheet: the shown (searched) cities and all of them.
 */
data class CitySelectionSheetUiModel(
    val pagingState: PagingState<City>,
    val items: PersistentList<City>,
    val query: String,
) : UiModel
