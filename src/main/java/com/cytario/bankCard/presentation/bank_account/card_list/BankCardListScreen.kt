/*
 * Shows the user's bank cards as a list driven by a Hilt view model, falling back to an
 * empty-state screen when the paging state holds no cards. The entry composable hands the view
 * model's state, one-off events and action sender to CommonScreen, which renders the stateless
 * content with the current UI model. Every user interaction, whether adding, deleting, setting a
 * default card or refreshing, flows back as a BankCardListScreenUiActions value through the single
 * onAction callback rather than touching the view model directly.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavController
import com.cytario.bankCard.presentation.bank_account.component.list_item.BankCardListItem
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The view model defaults to the Hilt-provided instance scoped to the current navigation entry, so
 * previews or tests can pass their own instance instead.
 */
@Composable
internal fun BankCardListScreen(model: BankCardListScreenViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // CommonScreen receives the State object itself rather than a snapshot of its value.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // topBar is left empty so this screen draws no bar of its own, and pull-to-refresh is
    // translated into the OnRefresh action.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(BankCardListScreenUiActions.OnRefresh) },
        topBar = {},
        content = { BankCardListScreenContent(it, model::sendAction) }
    )
}

/**
 * Stateless so it can be driven by any UI model; it picks between the empty layout and the list
 * purely from pagingState.items.
 */
@Composable
fun BankCardListScreenContent(
    uiModel: BankCardListScreenUiModel,
    onAction: (BankCardListScreenUiActions) -> Unit
) {
    // An empty item list shows the empty layout with its own add button, so exactly one add button
    // is on screen in either branch.
    if (uiModel.pagingState.items.isEmpty()) {
        BankCardListEmptyContent(
            modifier = Modifier.padding(horizontal = currentProDimensions().paddingHorizontal),
            onAddClick = { onAction(BankCardListScreenUiActions.AddNewBankCard) }
        )
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) lets the list take all height left after the button, so a long list
            // scrolls inside that space instead of pushing the button off screen.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(
                    start = currentProDimensions().paddingHorizontal,
                    top = currentProDimensions().paddingVertical,
                    end = currentProDimensions().paddingHorizontal,
                    bottom = currentProDimensions().paddingVertical
                )
            ) {
                // Each row's callbacks capture its own card, so SetAsDefault and DeleteBankCard
                // carry the exact item that was tapped; both row flags compare that card with
                // updatingItem.
                items(uiModel.pagingState.items) { bankCard ->
                    BankCardListItem(
                        modifier = Modifier.testTag("bankCards:card"),
                        item = bankCard,
                        isEnabled = bankCard == uiModel.updatingItem,
                        isVisible = bankCard == uiModel.updatingItem,
                        onSetAsDefaultClicked = { onAction(BankCardListScreenUiActions.SetAsDefault(bankCard)) },
                        onDeleteClicked = { onAction(BankCardListScreenUiActions.DeleteBankCard(bankCard)) },
                    )
                }
            }
            // Add-card button pinned below the list
            Bit24ProNewButton(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions().paddingHorizontal)
                    .padding(bottom = currentProDimensions().paddingHorizontal)
                    .fillMaxWidth()
                    .testTag("bankCards:add"),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.colors.primary),
                icon = R.drawable.ic_baseline_add_24,
                iconTint = Bit24Theme.colors.iconOnPrimary,
                text = stringResource(R.string.addBankCardNew_),
                textColor = Bit24Theme.colors.textOnPrimary,
                onClick = { onAction(BankCardListScreenUiActions.AddNewBankCard) }
            )
        }
    }
}

/**
 * The caller's modifier is applied first, so its horizontal padding wraps the full-width column
 * and the vertical emptyPadding is added inside it.
 */
@Composable
fun BankCardListEmptyContent(modifier: Modifier, onAddClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().emptyPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image, title, description and button are spaced using theme dimensions only, so
        // changing currentProDimensions rescales this layout.
        Spacer(modifier = Modifier.height(currentProDimensions().paddingVertical))
        renderImage(
            Modifier.size(currentProDimensions().emptyImageSize),
            R.drawable.ic_card_on_card
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankCardsTitle),
            style = currentTypography().titleMedium,
            color = Bit24Theme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankCardsDescription),
            style = currentTypography().bodyMedium,
            color = Bit24Theme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // The same test tag as the list-state button lets UI tests find the add button whichever
        // branch is showing.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().testTag("bankCards:add"),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.colors.primary),
            icon = R.drawable.ic_baseline_add_24,
            iconTint = Bit24Theme.colors.iconOnPrimary,
            text = stringResource(R.string.addBankCardNew),
            textColor = Bit24Theme.colors.textOnPrimary,
            onClick = { onAddClick() }
        )
    }
}
