/*
 * Bundles three callbacks in one Function1 and picks one by mode, so one instance can be passed
 * wherever a one-argument function is expected. Mode 0 handles typed text. Mode 1 and every other
 * mode turn a province load result into a StickyState.Success that holds a copy of
 * viewModel.currentUiState, read when invoke runs. The argument is cast without a check, so each
 * mode must receive its matching type or invoke throws ClassCastException.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.ProvinceResult

import kotlin.jvm.functions.Function1

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Mode 0 forwards a search query to the view model, mode 1 maps a failed province load
 * and any other mode maps a successful province load to the sheet state.
 */
class ProvinceSelectionSheetResultHandler(
    val viewModel: ProvinceSelectionSheetViewModel,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val query = p1 as String
                viewModel.onAction(ProvinceSelectionSheetUiActions.OnEnterQuery(query))
                // Returns Unit so this mode's result fits a (String) -> Unit callback.
                Unit
            }
            1 -> {
                // The cast only checks the argument type; nothing from the error is used.
                p1 as DataResult.Error
                val model =
                    viewModel.currentUiState.copy(
                        provincePagingState = PagingState(isLoading = false, isError = true),
                    )
                // A failed load still gives Success: paging shows an error and no loading, and the
                // rest of the state is kept.
                StickyState.Success(model)
            }
            else -> {
                val success = p1 as DataResult.Success<*>
                val model = viewModel.currentUiState
                // Null data and null provinces both give an empty list, so the state never holds
                // null here.
                val provinces = (success.data as ProvinceResult?)?.provinces?.toPersistentList() ?: persistentListOf()
                // The same provinces are copied twice: into an immutable list for provinces and
                // into a snapshot state list for the paging items.
                val provinceItems =
                    (success.data as ProvinceResult?)?.provinces?.toMutableStateList() ?: SnapshotStateList()
                val updatedModel =
                    model.copy(
                        provincePagingState = PagingState(isLoading = false, items = provinceItems, isError = false),
                        provinces = provinces,
                    )
                StickyState.Success(updatedModel)
            }
        }
    }
}
