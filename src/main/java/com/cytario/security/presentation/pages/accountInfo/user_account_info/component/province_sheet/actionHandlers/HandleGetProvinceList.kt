/*
 * Runs the province list use case through collectFlow and, for each result it passes on, publishes
 * a Success state whose provinces fill both the stored items and the paging list shown on screen.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.actionHandlers

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetUiActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetViewModel
import com.cytario.services.sso.users.domain.entity.ProvinceResult
import com.cytario.services.sso.users.domain.usecase.general.GetProvinceListUseCase
import kotlinx.collections.immutable.toPersistentList

/** Loads the provinces: the whole list, kept apart from the shown (searched) one. */
internal fun ProvinceSelectionSheetViewModel.handleGetProvinceList(
    action: ProvinceSelectionSheetUiActions,
    getProvinceListUseCase: GetProvinceListUseCase
) = collectFlow(getProvinceListUseCase(), action) { result ->
    val provinces = (result.data as ProvinceResult?)?.provinces.orEmpty()
    // A null result or null provinces field gives an empty list, so isEmpty becomes true; because
    // handleOnEnterQuery filters from items, a reload shows the full list again even while a query
    // is set.
    setState(StickyState.Success(uiModel.copy(pagingState = uiModel.pagingState.copy(items = provinces.toMutableStateList(), isEmpty = provinces.isEmpty()), items = provinces.toPersistentList())))
}
