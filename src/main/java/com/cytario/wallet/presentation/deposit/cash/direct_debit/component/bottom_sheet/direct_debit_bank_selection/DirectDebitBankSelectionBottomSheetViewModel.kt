/*
 * Runs the bank selection bottom sheet. It starts with an empty bank list, then in init reads the
 * banks from the navigation route kept in the saved state and replaces the model with them. User
 * actions come in through handleAction, and each one is answered with a one-off loose state, not a
 * change to the sticky model. Dismiss closes the sheet. A selection sends the chosen bank back,
 * together with its type.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@HiltViewModel
class DirectDebitBankSelectionBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<DirectDebitBankSelectionBottomSheetUiModel, UiState<@UnsafeVariance DirectDebitBankSelectionBottomSheetUiModel>, DirectDebitBankSelectionBottomSheetUiActions>(
    StickyState.Success(DirectDebitBankSelectionBottomSheetUiModel(persistentListOf())),
) {

    init {
        // The type map lets toRoute decode the route's List<DirectDebitBank> argument, a custom
        // type the route could not restore from saved state without it.
        val route: NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute = savedStateHandle.toRoute(
            typeMap = createNavTypeMap(typeOf<List<DirectDebitBank>>()),
        )
        // The constructor's initial state carries a model, so the !! holds here; the copy swaps
        // the empty list for the route's banks.
        currentState().uiModel!!.also {
            it.copy(
                banks = route.banks.toPersistentList(),
            ).also { model -> updateUiModel(model) }
        }
    }

    override fun handleAction(action: DirectDebitBankSelectionBottomSheetUiActions) {
        when (action) {
            DirectDebitBankSelectionBottomSheetUiActions.Dismiss -> {
                // Dismissal is a one-off event, so it goes out as a loose state and leaves the
                // bank list untouched.
                sendLooseState(LooseState.PopUp(true))
            }
            is DirectDebitBankSelectionBottomSheetUiActions.OnItemSelected -> {
                // The bank's runtime type is sent with it, so the result can be encoded for the
                // destination that receives it.
                sendLooseState(LooseState.NavigateResultBack<DirectDebitBank>(action.bank, typeOf<DirectDebitBank>()))
            }
        }
    }
}
