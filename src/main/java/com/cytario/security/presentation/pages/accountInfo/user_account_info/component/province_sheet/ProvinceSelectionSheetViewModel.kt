/*
 * Runs the province sheet's state through BaseViewModel. It starts in Loading with empty lists, an
 * empty query and endReached set, then requests the list right away. Each action goes to an
 * extension handler, and the handlers read and write state through currentModel and uiModel.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import androidx.compose.runtime.mutableStateListOf
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.actionHandlers.handleGetProvinceList
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.actionHandlers.handleOnEnterQuery
import com.cytario.services.sso.users.domain.usecase.general.GetProvinceListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

@HiltViewModel
class ProvinceSelectionSheetViewModel @Inject constructor(
  private val getProvinceListUseCase: GetProvinceListUseCase
) :
  BaseViewModel<ProvinceSelectionSheetUiModel, UiState<ProvinceSelectionSheetUiModel>, ProvinceSelectionSheetUiActions>(
    StickyState.Loading(
      uiModel = ProvinceSelectionSheetUiModel(
        pagingState = PagingState(
          items = mutableStateListOf(),
          isEmpty = false,
          isError = false,
          endReached = true
        ),
        items = persistentListOf(),
        query = ""
      )
    )
  ) {
  /**
   * Sending the action here starts the load as soon as the view model is created, before any UI
   * action arrives.
   */
  init {
    sendAction(ProvinceSelectionSheetUiActions.GetProvinceList)
  }

  override fun handleAction(action: ProvinceSelectionSheetUiActions) {
    when (action) {
      // Only the load handler needs the injected use case, so it is passed in explicitly.
      // Filtering needs just the query.
      ProvinceSelectionSheetUiActions.GetProvinceList -> handleGetProvinceList(
        action = action,
        getProvinceListUseCase = getProvinceListUseCase
      )
      is ProvinceSelectionSheetUiActions.OnEnterQuery -> handleOnEnterQuery(query = action.query)
    }
  }

  /**
   * The !! relies on the state carrying a model, as the initial Loading state does. A null model
   * would throw here.
   */
  override fun currentModel(): ProvinceSelectionSheetUiModel = currentState().uiModel!!

  /** The model as the action handlers read and set it. */
  var uiModel: ProvinceSelectionSheetUiModel
    get() = currentModel()
    set(value) = updateModel(value)
}
