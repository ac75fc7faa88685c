/*
 * Runs the warning dialog shown before a single small balance is converted. The balance comes from
 * the navigation route in the saved state, and each action either closes the dialog or sells that
 * balance. The sale's flow is collected through the base class, which calls back here on loading,
 * error, success and completion. These callbacks move the button between Loading and Content and
 * emit one-off states that show a message, pop the dialog or hand the balance back to the previous
 * screen.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.usecase.SellSingleSmallBalanceUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class ConvertAssetWarningDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sellSingleSmallBalanceUseCase: SellSingleSmallBalanceUseCase
) : BaseViewModel<ConvertAssetWarningDialogUiModel , UiState<ConvertAssetWarningDialogUiModel>, ConvertAssetWarningDialogUiActions>(initialState=initialState) {
    /**
     * The route is decoded once, when the view model is built; the SmallBalance type is given to
     * createNavTypeMap so that the route's SmallBalance argument can be read back.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Wallet.ConvertAssetWarningDialogRoute>(
        createNavTypeMap(typeOf<SmallBalance>())
    )

    override fun handleAction(action: ConvertAssetWarningDialogUiActions) {
        when (action) {
            ConvertAssetWarningDialogUiActions.Close -> {
                // Close does no work of its own; it only asks the screen, through a one-off state,
                // to pop the dialog.
                setLooseState(
                    LooseState.PopUp(false)
                )
            }

            // The sale is keyed by the route balance's id. With showLoading off, the only loading
            // cue is the button state set in onLoading, and onComplete puts the button back to
            // Content.
            ConvertAssetWarningDialogUiActions.Convert -> {
                // The dialog closes once a result arrives: a sale hands its balance back to the
                // small balance list, as the convert-all dialog hands back its result; an error pops.
                collectFlow(
                    sellSingleSmallBalanceUseCase.invoke(
                        route.smallBalance.id.orPlaceholder("-")
                    ),
                    action = action,
                    showLoading = false,
                    // The button shows loading while the sale runs.
                    onLoading = { updateUiModel { it.copy(buttonViewState = ViewState.Loading) } },
                    onError = {
                        setLooseState(LooseState.ShowMessage(isError = true, message = it.message))
                        setLooseState(LooseState.PopUp(false))
                    },
                    onSuccess = { setLooseState(LooseState.NavigateResultBack<SmallBalance>(result = route.smallBalance, type = typeOf<SmallBalance>())) },
                    onComplete = { updateUiModel { it.copy(buttonViewState = ViewState.Content) } },
                )
            }
        }
    }
}
