/*
 * Stores the typed query, then rebuilds the displayed city list from the full loaded items. An
 * empty query restores every item, and any other query keeps only the matching cities. Only
 * pagingState.items and isEmpty change, while items stays the untouched source.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.actionHandlers

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetViewModel
import kotlinx.coroutines.launch

fun CitySelectionSheetViewModel.handleOnEnterQuery(query: String) {
  viewModelScope.launch {
    setUiModel {
      copy(query = query)
    }
    if (currentModel().query.isEmpty()) {
      setUiModel {
        copy(pagingState = currentModel().pagingState.copy(items = currentModel().items.toMutableStateList(), isEmpty = currentModel().items.isEmpty()))
      }
    } else {
      // The match is case-sensitive and a null name never matches. With Rasht and Lahijan, "La"
      // keeps Lahijan and "la" keeps nothing.
      val filteredList =
        currentModel().items.filter { it.name?.contains(query) == true }
      setUiModel {
        copy(
          pagingState = currentModel().pagingState.copy(
            items = filteredList.toMutableStateList(),
            isEmpty = filteredList.isEmpty()
          )
        )
      }
    }
  }
}
