package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.actionHandlers

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetViewModel
import com.cytario.services.sso.users.domain.entity.Province
import kotlinx.coroutines.launch

/**
 * Extension on the view model, so it reads and writes uiModel directly; the filter runs against
 * the stored provinces, never against the already filtered items.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun ProvinceSelectionSheetViewModel.handleOnEnterQuery(
    query: String
){
    viewModelScope.launch {

        // The query is stored first so the branch below tests the same value that was saved.
        uiModel = uiModel.copy(query = query)

        // The empty branch recomputes isEmpty from the full list, so an earlier no-match state
        // is cleared.
        if (uiModel.query.isEmpty()){
            // An empty query shows the full province list again
            uiModel = uiModel.copy(
                pagingState = uiModel.pagingState.copy(
                    items = uiModel.items.toMutableStateList(),
                    isEmpty = uiModel.items.isEmpty()
                )
            )
        } else {
            // Keep only provinces whose name contains the query
            val mutatedList = mutableListOf<Province>()
            uiModel.items.forEach {
                // Matching is case-sensitive, and provinces with a null name are never kept.
                if (it.name?.contains(query) == true) mutatedList.add(it)
            }
            uiModel = uiModel.copy(
                pagingState = uiModel.pagingState.copy(
                    items = mutatedList.toMutableStateList(),
                    isEmpty = mutatedList.isEmpty()
                )
            )
        }

    }
}
