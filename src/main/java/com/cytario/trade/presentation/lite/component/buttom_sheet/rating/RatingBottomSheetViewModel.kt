/*
 * Holds the rating sheet's state and turns each sheet action into a model update, a stored
 * preference or a posted comment. SetRate and SetComment copy the current model. SendFeedback
 * posts the model's rate and comment through the use case, and DoNotShowAgain records the opt-out.
 * Closing the sheet and showing a message are sent as loose states, kept apart from the sticky
 * model.
 */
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
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import com.cytario.services.lite.orders.domain.usecase.PostOrderCommentUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * Starts as a sticky success with the button Disabled, an empty comment and rate 0, so the sheet
 * can draw before any rate is picked.
 */
@HiltViewModel
class RatingBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sharedPref: SharedPref,
    private val postOrderCommentUseCase: PostOrderCommentUseCase
) : BaseViewModel<RatingBottomSheetUiModel, UiState<RatingBottomSheetUiModel>, RatingBottomSheetUiActions>(
    initialState = StickyState.Success(RatingBottomSheetUiModel(ViewState.Disabled, "", 0))
) {
    /**
     * Read from the navigation arguments. The type map is passed so that a route field of type
     * OTCOrderType can be decoded.
     */
    val ratingBottomSheetRoute =
        savedStateHandle.toRoute<NavRoutes.Trade.RatingBottomSheetRoute>(createNavTypeMap(typeOf<OTCOrderType>()))

    override fun handleAction(action: RatingBottomSheetUiActions) {
        // Only SetRate sets the button to Content. When no model is set, both copies yield null
        // for setUiModel.
        when (action) {
            // The opt-out is saved before PopUp(false) asks the host to close the sheet.
            RatingBottomSheetUiActions.DoNotShowAgain -> {
                sharedPref.dismissRatingDialog()
                emitLooseState(LooseState.PopUp(false))
            }

            RatingBottomSheetUiActions.SendFeedback -> {
                // Both rate and comment come from the current UI model and are null if no model is
                // set.
                // Mended: the selected rate went in the order id's place and the route's rate (set by
                // no caller) in the rate's; the sheet rates the app, and its route carries no order id.
                val order = OrderComment(
                    null,
                    currentState().uiModel?.selectedRate, currentState().uiModel?.comment
                )
                // Loading shows only on the button, since showLoading is false. Success shows the
                // response message with "-" as the fallback, completion closes the sheet, and
                // errors add nothing here.
                collectFlow(
                    postOrderCommentUseCase(order),
                    onLoading = {
                        setUiModel(currentState().uiModel?.copy(rateButtonState = ViewState.Loading))
                    },
                    action = action,
                    showLoading = false,
                    onError = {},
                    onComplete = {
                        emitLooseState(LooseState.PopUp(false))
                    },
                    onSuccess = {
                        emitLooseState(LooseState.ShowMessage(false, message = it.message.orPlaceholder("-")))
                    },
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
