package com.cytario.gift_card.presentation.gift_card_landing

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * This view model has no injected dependencies. It starts in a success state with no data because
 * the screen has nothing to load.
 */
@HiltViewModel
class GiftCardLandingViewModel @Inject constructor(
) : BaseViewModel(StickyState.Success(null)) {

    override fun handleAction(action: UiAction) {
        // The cast throws if any other UiAction type is sent to this model.
        when (action as GiftCardLandingUiAction) {
            GiftCardLandingUiAction.OnBackClicked -> emitLooseState(LooseState.PopUp(false))
            GiftCardLandingUiAction.OnCreateCardClicked -> emitLooseState(LooseState.Navigation(NavRoutes.Gifts.CreateGiftCard))
            // Going to the gifts screen pops the back stack to the home route first, so back from
            // there skips this landing screen.
            GiftCardLandingUiAction.OnGetGiftClicked -> emitLooseState(
                LooseState.Navigation(
                    dest = NavRoutes.Gifts.GiftsScreen,
                    popUpTo = NavRoutes.HomeNav
                )
            )

        }
    }

}
