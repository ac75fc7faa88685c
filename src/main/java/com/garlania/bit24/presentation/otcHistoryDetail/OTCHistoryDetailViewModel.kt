/*
 * Loads one OTC order's details for the order ID in the navigation route and turns user actions
 * into screen states. Construction reads the route from the saved state and queues the load right
 * away. The screen starts from a sticky loading state with no model. handleAction is the single
 * entry point: loading, going back, copying to the clipboard and closing the cancel dialog each
 * emit their own state, and only the dialog case builds on the current model.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import com.cytario.services.lite.otc.domain.usecase.GetOrderDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class OTCHistoryDetailViewModel @Inject constructor(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
) :BaseViewModel<OTCHistoryDetailUiModel,UiState<OTCHistoryDetailUiModel>,OTCHistoryDetailUiAction>(StickyState.Loading(null)){

    /**
     * Declared above init, so it is set before the first load request reads route.orderId.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.NewOrders.OTCHistoryDetailRoute>()

    init {
        sendAction(OTCHistoryDetailUiAction.GetOTCHistoryDetail)
    }
    override fun handleAction(action: OTCHistoryDetailUiAction) {
        when(val uiAction = action){
            OTCHistoryDetailUiAction.GetOTCHistoryDetail -> {
                // The result's data is cast to OrderDetails, so any other type fails there. The
                // new model starts with the cancel dialog hidden and the button in the content
                // state.
                executeRequest(
                    request = getOrderDetailsUseCase(route.orderId),
                    action = uiAction
                ) { details ->
                    emitState(StickyState.Success(OTCHistoryDetailUiModel(details.data as OrderDetails, false, ViewState.Content)))
                }
            }
            OTCHistoryDetailUiAction.OnBackClicked -> {
                emitState(LooseState.PopUp(false))
            }
            is OTCHistoryDetailUiAction.OnCopyClicked -> {
                    // The copied value is used as both the clip label and the clip text.
                    // Afterwards, the copied message is resolved from the application context.
                    val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    myClipboard.setPrimaryClip(ClipData.newPlainText(uiAction.value, uiAction.value))
                emitState(LooseState.ShowMessage(message = context.getString(R.string.copied)))
            }
            OTCHistoryDetailUiAction.OnDismissCancelOrderDialogClicked -> {
                // If no model has loaded yet, the copy is skipped and Success is emitted with
                // null.
                val uiModel = currentState().uiModel?.copy(showCancelOrderDialog = false)
                emitState(StickyState.Success(uiModel))
            }
        }
    }


}
