package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import com.cytario.services.lite.orders.domain.usecase.PostOrderCommentUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RatingBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sharedPref: SharedPref,
    private val postOrderCommentUseCase: PostOrderCommentUseCase
) : BaseViewModel<RatingBottomSheetUiModel, UiState<RatingBottomSheetUiModel>, RatingBottomSheetUiActions>(
    defaultState = StickyState.Success(RatingBottomSheetUiModel(ViewState.Disabled, "", 0))
) {
    /**
     * The route is read once from the saved state; the type map is needed so the custom
     * OTCOrderType and String arguments can be decoded.
     */
    val ratingBottomSheetRoute =
        savedStateHandle.toRoute<NavRoutes.Trade.RatingBottomSheetRoute>(createNavTypeMap<OTCOrderType, String>())

    override fun handleAction(action: UiAction) {
        // The cast throws ClassCastException for any action not of type
        // RatingBottomSheetUiActions.
        when (val action = action as RatingBottomSheetUiActions) {
            RatingBottomSheetUiActions.DoNotShowAgain -> {
                // The dismissal is stored before closing, so the sheet stays closed even if the
                // pop-up state is never consumed.
                sharedPref.dismissRatingDialog()
                showLooseState(LooseState.PopUp(false))
            }

            RatingBottomSheetUiActions.SendFeedback -> {
                // Both rate and comment come from the current UI model and are null if no model is
                // set.
                val order = OrderComment(
                    currentState().uiModel?.selectedRate,
                    ratingBottomSheetRoute.rate, currentState().uiModel?.comment
                )
                // Errors are not shown to the user, and onComplete closes the sheet whether the
                // post succeeds or fails.
                postOrderCommentUseCase.postOrderComment(order).execute(
                    onLoading = {
                        setUiModel(currentState().uiModel?.copy(rateButtonState = ViewState.Loading))
                    },
                    action = action,
                    showErrorMessage = false,
                    onComplete = {
                        showLooseState(LooseState.PopUp(false))
                    },
                    onSuccess = {
                        showLooseState(LooseState.ShowMessage(false, message = it.message.orPlaceholder("-")))
                    },
                    unhandledActionDispatcher = ::dispatch
                )
            }

            is RatingBottomSheetUiActions.SetComment -> setUiModel(
                currentState().uiModel?.copy(comment = action.comment)
            )

            is RatingBottomSheetUiActions.SetRate -> setUiModel(
                currentState().uiModel?.copy(
                    rateButtonState = ViewState.Content,
                    selectedRate = action.rate
                )
            )

        }
    }
}
