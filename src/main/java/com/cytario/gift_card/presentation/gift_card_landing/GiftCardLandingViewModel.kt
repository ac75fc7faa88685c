/*
 * Turns each landing action into a single one-off LooseState event. The UI state starts as Success
 * with the empty model and is never updated here, so the screen has no loading or error phase.
 */
package com.cytario.gift_card.presentation.gift_card_landing

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftCardLandingViewModel @Inject constructor(
) : BaseViewModel<GiftCardLandingUiModel, UiState<GiftCardLandingUiModel>, GiftCardLandingUiAction>(StickyState.Success(GiftCardLandingUiModel)) {

    /**
     * Each branch emits exactly one LooseState. Because the action type is sealed, any new action
     * needs a branch here.
     */
    override fun handleAction(action: GiftCardLandingUiAction) {
        when (action) {
            GiftCardLandingUiAction.OnBackClicked -> emitLooseState(LooseState.PopUp(false))
            GiftCardLandingUiAction.OnCreateCardClicked -> emitLooseState(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCard))
            // Opens the gifts screen with HomeNav passed as popUpTo, unlike the create-card route,
            // which sets no popUpTo.
            GiftCardLandingUiAction.OnGetGiftClicked -> emitLooseState(
                LooseState.Navigation(
                    route = NavRoutes.Gifts.GiftsScreen,
                    popUpTo = NavRoutes.HomeNav
                )
            )

        }
    }

}

/** The landing shows only static content, so its model holds nothing. */
data object GiftCardLandingUiModel : UiModel
