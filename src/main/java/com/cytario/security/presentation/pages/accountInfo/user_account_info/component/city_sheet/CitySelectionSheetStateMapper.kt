/*
 * Turns a data-layer result into the sheet's next UI state by copying the view model's current
 * model, so fields such as the query carry over. On success, both the paging state's snapshot list
 * and the persistent items list are filled from the same cities. On error, only the paging state
 * is flagged. Both paths return StickyState.Success.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.CityResult

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class CitySelectionSheetStateMapper(private val viewModel: CitySelectionSheetViewModel) {
    /**
     * result.data must be a CityResult or null. Null data or null cities gives two empty lists,
     * and any other type throws at the cast.
     */
    fun mapState(result: DataResult.Success<*>): StickyState.Success<CitySelectionSheetUiModel> =
        StickyState.Success(
            viewModel.getCurrentModel().copy(
                pagingState = PagingState(
                    isLoading = false,
                    isError = false,
                    items = (result.data as CityResult?)?.cities?.toMutableStateList() ?: SnapshotStateList()
                ),
                items = (result.data as CityResult?)?.cities?.toPersistentList() ?: persistentListOf()
            )
        )

    /**
     * The error value is not read, and items keeps its previous contents because the copy leaves
     * it untouched.
     */
    fun errorState(error: DataResult.Error): StickyState.Success<CitySelectionSheetUiModel> =
        StickyState.Success(
            viewModel.getCurrentModel().copy(
                pagingState = PagingState(
                    isLoading = false,
                    isError = true
                )
            )
        )
}
