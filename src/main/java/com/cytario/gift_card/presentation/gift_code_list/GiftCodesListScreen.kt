package com.cytario.gift_card.presentation.gift_code_list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun GiftCodesListScreen(
    navController: NavHostController,
    model: GiftCodesListViewModel = hiltViewModel()
) {
    // Loose states are one-off events such as a pop or a toast, collected apart from the sticky
    // state flow.
    val state = model.looseStates.collectAsStateWithLifecycle()
    CommonScreen(
        flow = model.stateFlow,
        state = state,
        onAction = model::sendAction,
        navController = navController,
        listContent = { uiModel, _ ->
            uiModel?.apply {
                // The retry action asks for the same page again, because nextKey only advances
                // after a successful load.
                addPagingItems(
                    pagingState = list,
                    itemContent = { index ->
                        GiftCodesListItemDesign(gift = list.items[index])
                    },
                    onRetry = {
                        model.sendAction(GiftCodesListUiAction.GetGiftCodesList)
                    })
            }
        },
        topBar = {
            Bit24ProToolbar(
                title = R.string.gift_codes_list,
                titleStyle = currentTypography().titleStyle,
                padding = PaddingValues(end = currentProDimensions().spacingXLarge),
                alignment = Alignment.CenterStart,
                navigationIcon = R.drawable.back,
                navigationIconColor = Bit24Theme.colors.icon,

            ) {
                // The view model turns this action into a pop-up loose state, and the screen does
                // not navigate here.
                model.sendAction(GiftCodesListUiAction.OnBackClicked)
            }
        }
    )
}
