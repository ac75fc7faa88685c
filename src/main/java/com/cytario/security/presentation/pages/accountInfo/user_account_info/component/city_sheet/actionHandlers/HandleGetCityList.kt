package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.actionHandlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetViewModel
import com.cytario.services.sso.users.domain.entity.City
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads the cities for the province id held in the current model, then runs the given action once
 * the use case finishes.
 */
internal fun CitySelectionSheetViewModel.handleGetCityList(uiAction: CitySelectionSheetUiActions) {
  launchUseCase(
    useCase = getCityListUseCase.getCityList(
      id = stateFlow.value.uiModel.provinceId
    ),
    onSuccess = {
      val result = it.map { response ->
        City(id = response.id, name = response.name)
      }
      updateModel {
        // Each load replaces the shown and the whole items with the mapped result and bumps the
        // page by one; an empty result marks the list empty.
        copy(
          pagingState = pagingState.copy(
          isEmpty = result.isEmpty(),
          page = pagingState.page + 1,
          items = result.toMutableStateList()
        ),
          items = result.toPersistentList()
        )
      }
    },
    doAfter = uiAction
  )
}
