package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.Province
import kotlinx.collections.immutable.PersistentList

/**
 * City list state for the sheet; cities are held as Province entries.
 */
data class CitySelectionSheetUiModel(
    val pagingState: PagingState<Province>,
    val items: PersistentList<Province>,
    val query: String,
) : UiModel
