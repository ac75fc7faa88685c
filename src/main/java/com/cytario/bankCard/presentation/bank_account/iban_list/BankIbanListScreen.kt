/*
 * Draws the saved bank IBANs and turns user taps into actions for the view model.
 * BankIbanListScreen gets the view model from Hilt and collects its UI state. It passes that
 * state, the view model's event flow and its sendAction callback to CommonScreen, with
 * BankIbanListContent as the content that draws each UiModel. BankIbanListContent shows either
 * EmptyBankIbanContent or a scrolling list with an add button below it, depending on whether the
 * paged items are empty. Nothing here keeps state: every row or button tap becomes a
 * BankIbanListScreenUiActions value sent back through sendAction.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.bankCard.presentation.bank_account.component.list_item.BankIbanListItem
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import ir.myter.bit24.R

@Composable
fun BankIbanListScreen(
    viewModel: BankIbanListScreenViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    // Collecting with the lifecycle means state changes are observed only while the screen is at
    // least started; the resulting State goes whole to CommonScreen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Refresh requests and all content actions go to the same viewModel::sendAction, so the view
    // model sees every user intent in one place.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(BankIbanListScreenUiActions.OnRefresh) },
        content = { uiModel ->
            BankIbanListContent(
                model = uiModel,
                onAction = viewModel::sendAction,
            )
        }
    )
}

/**
 * Takes the model already unwrapped by CommonScreen's content lambda and reports every user choice
 * through onAction instead of calling the view model directly.
 */
@Composable
fun BankIbanListContent(
    model: BankIbanListScreenUiModel,
    onAction: (BankIbanListScreenUiActions) -> Unit,
) {
    // An empty page list replaces the list with the empty state. Both branches offer an add button
    // that sends the same AddNewBankAccount action, so adding works whether or not any IBAN exists
    // yet.
    if (model.pagingState.items.isEmpty()) {
        EmptyBankIbanContent(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            onAdd = {
                onAction.invoke(
                    BankIbanListScreenUiActions.AddNewBankAccount
                )
            }
        )
    } else {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f) gives the list all the height the add button leaves, so the button stays
            // fixed below the list instead of scrolling away. Row keys must be unique and stable;
            // a row with a null id falls back to the object's identity hash, which holds only
            // while that same instance stays in the list. A null isDefault is drawn as not
            // default. Each row's set-default and delete taps carry that row's BankIban in the
            // action.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(
                    start = currentProDimensions.horizontalPadding,
                    top = currentProDimensions.verticalSpacing,
                    end = currentProDimensions.horizontalPadding,
                    bottom = currentProDimensions.verticalSpacing
                ),
                content = {
                    items(
                        items = model.pagingState.items.toList(),
                        key = { item -> (item as BankIban).id ?: System.identityHashCode(item) },
                    ) { item ->
                        BankIbanListItem(
                            modifier = Modifier.testTag("bankIbans:iban"),
                            item = item,
                            isDefaultItem = item.isDefault == true,
                            // The account list has no selection; the chooser sheet has.
                            enableSelection = false,
                            onSetAsDefaultClicked = {
                                onAction(BankIbanListScreenUiActions.SetAsDefault(item))
                            },
                            onDeleteClicked = {
                                onAction(BankIbanListScreenUiActions.DeleteBankAccount(item))
                            }
                        )
                    }
                }
            )

            // Side and bottom padding both use horizontalPadding, so the button keeps one gap from
            // the screen edges on three sides.
            Bit24ProNewButton(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.horizontalPadding)
                    .padding(bottom = currentProDimensions.horizontalPadding)
                    .fillMaxWidth(),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
                icon = R.drawable.ic_baseline_add_24,
                iconTint = Bit24Theme.colors.iconOnPrimary,
                text = stringResource(R.string.addNewIban_),
                textColor = Bit24Theme.colors.textOnPrimary,
                onClick = {
                    onAction.invoke(
                        BankIbanListScreenUiActions.AddNewBankAccount
                    )
                },
            )
        }
    }
}

/**
 * Shown when there are no IBANs: image, title, description and add button are stacked and centered
 * horizontally. The caller's modifier supplies the horizontal padding, and onAdd is the only
 * callback.
 */
@Composable
fun EmptyBankIbanContent(modifier: Modifier, onAdd: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(vertical = currentProDimensions.screenVerticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // verticalSpacing sits above the image, and cardSpacing sits between the image and the
        // text and again before the button. The title and description have no gap between them.
        Spacer(Modifier.height(currentProDimensions.verticalSpacing))
        Bit24ProImage(
            modifier = Modifier.size(currentProDimensions.emptyStateImageSize),
            resId = R.drawable.ic_card_on_card
        )
        Spacer(Modifier.height(currentProDimensions.cardSpacing))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanTitle),
            style = currentTypography.titleStyle,
            color = Bit24Theme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanDescription),
            style = currentTypography.bodyStyle,
            color = Bit24Theme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(currentProDimensions.cardSpacing))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
            icon = R.drawable.ic_baseline_add_24,
            iconTint = Bit24Theme.colors.iconOnPrimary,
            text = stringResource(R.string.addNewIban),
            textColor = Bit24Theme.colors.textOnPrimary,
            onClick = { onAdd() }
        )
    }
}
