/*
 * Shows the gift codes as a paged list inside CommonScreen, which receives the view model's state
 * (collected with lifecycle awareness), its one-off event flow and its action handler. Paging,
 * copying a code and closing the screen all go back to the view model as actions, so this
 * composable keeps no state of its own.
 */
package com.cytario.gift_card.presentation.gift_code_list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.gift_code_list.component.GiftCodeItem
import ir.myter.bit24.R

@Composable
fun GiftCodesListScreen(
    navController: NavHostController? = null,
    model: GiftCodesListViewModel = hiltViewModel()
) {
    // A navController passed in explicitly wins; otherwise the one from LocalNavController is
    // used.
    CommonScreen(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController ?: LocalNavController.current,
        listContent = { uiModel, _ ->
            uiModel?.apply {
                // Nothing is added while uiModel is null. callPagingApi only requests another
                // page, and the view model ignores that once endReached is set.
                addPagingItems(
                    pagingState = list,
                    callPagingApi = {
                        model.sendAction(GiftCodesListUiAction.GetGiftCodesList)
                    },
                    content = { gift, _ ->
                        GiftCodeItem(code = gift, onCopyClicked = { model.sendAction(GiftCodesListUiAction.OnCopyClicked(it.code)) })
                    })
            }
        },
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.gift_codes_list,
                titleStyle = currentTypography().titleStyle,
                contentPadding = PaddingValues(end = currentProDimensions().spacingXLarge),
                alignment = Alignment.CenterStart,
                titleColor = Bit24Theme.colors.icon,
                onDismiss = { model.sendAction(GiftCodesListUiAction.OnBackClicked) }
            )
        }
    )
}
