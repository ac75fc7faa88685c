/*
 * Keeps which deposit side is shown and reacts to the screen's actions. The state starts as
 * Success with the Right side. In init, the view model reads DepositScreenRoute from the saved
 * state and asks for the Left side when its transfer flag is true. GoBack becomes a PopUp loose
 * state without refresh.
 */
package com.cytario.wallet.presentation.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class DepositScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<DepositScreenUiModel, UiState<DepositScreenUiModel>, DepositScreenUiActions>(
    initialState = StickyState.Success(DepositScreenUiModel(selectedSide = TextSwitcherSide.Right))
) {
    init {
        // toRoute decodes the route arguments from the saved state with this type map, built for
        // Boolean and nullable CashDepositType.
        val isTronCerDeposit = savedStateHandle.toRoute<NavRoutes.Wallet.DepositScreenRoute>(
            typeMap = createNavTypeMap(typeOf<Boolean>(), typeOf<CashDepositType?>())
        ).transfer
        if (isTronCerDeposit) {
            sendAction(DepositScreenUiActions.ChangeSide(side = TextSwitcherSide.Left))
        }
    }

    override fun handleAction(action: DepositScreenUiActions) {
        // ChangeSide copies the current model with the new side, so Right plus ChangeSide(Left)
        // gives DepositScreenUiModel(Left). With no current ui model, null is passed on.
        when(action) {
            DepositScreenUiActions.GoBack -> setLooseState(LooseState.PopUp(needRefresh = false))
            is DepositScreenUiActions.ChangeSide -> updateUiModel(
                currentState().uiModel?.copy(
                    selectedSide = action.side
                )
            )
        }
    }
}
