package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.Province
import kotlinx.collections.immutable.PersistentList

/**
 * pagingState holds the displayed, possibly filtered provinces, items keeps the full loaded list,
 * and query is the current filter text.
 */
data class ProvinceSelectionSheetUiModel(
  val pagingState: PagingState<Province>,
  val items: PersistentList<Province>,
  val query: String
) : UiModel
