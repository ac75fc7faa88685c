/*
 * Shows the club award tab's prize dialog, chosen by the model's prizeDialogType. Every variant
 * uses the shared AwardDialog layout except a received prize that carries details, which uses
 * PrizeLinkAlertDialog. Buttons become AwardTabUiActions sent to the view model, and each close
 * path sends OnDismissPrizeDialog. The view model decides which dialog type, if any, comes next.
 */
package com.cytario.club.presentation.tab.award

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.club.presentation.tab.history.component.ClubDialogContainer
import com.cytario.club.presentation.tab.history.component.PrizeLinkAlertDialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/** The award tab's dialogs, one for each [PrizeDialogType] the model holds. */
@Composable
fun AwardTabBottomSheet(
    viewModel: AwardTabViewModel,
    onTabSelected: (ClubTab) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so no
    // dialog updates arrive while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // With no model yet, no dialog is shown.
    val uiModel = uiState.uiModel ?: return
    // Every dialog shares this one lambda, so closing from any of them sends the same action.
    val dismiss: () -> Unit = { viewModel.sendAction(AwardTabUiActions.OnDismissPrizeDialog) }
    // Binding the type to a val lets each branch smart-cast it and read its own selectedPrize or
    // prizeResponse.
    when (val type = uiModel.prizeDialogType) {
        is PrizeDialogType.PrizeDetails -> AwardDialog(
            title = type.selectedPrize.title.orPlaceholder("-"),
            text = type.selectedPrize.description.orEmpty() + "\n" + stringResource(R.string.score) + " " + type.selectedPrize.needScore.orPlaceholder("-"),
            button = R.string.getPrize,
            buttonViewState = uiModel.getPrizeButton,
            onButtonClick = { viewModel.sendAction(AwardTabUiActions.OnGetPrize(type.selectedPrize)) },
            onDismiss = dismiss,
        )

        is PrizeDialogType.ActivePrizeWaring -> AwardDialog(
            title = type.selectedPrize.title.orPlaceholder("-"),
            text = stringResource(R.string.hasActivePrizeWarningMessage),
            button = R.string.continueWithCurrent,
            buttonViewState = uiModel.getPrizeButton,
            onButtonClick = { viewModel.sendAction(AwardTabUiActions.OnGetPrize(type.selectedPrize)) },
            onDismiss = dismiss,
        )

        // Not enough scores: the missions tab shows how to gain them.
        is PrizeDialogType.InsufficientScore -> AwardDialog(
            title = type.selectedPrize.title.orPlaceholder("-"),
            text = stringResource(R.string.notSufficientScoreDescription),
            button = R.string.missions,
            onButtonClick = {
                dismiss()
                onTabSelected(ClubTab.Missions)
            },
            onDismiss = dismiss,
        )

        // The prize won: its code (copied on request) and the scores spent and left.
        is PrizeDialogType.PrizeReceived -> {
            // Either prizeResponse or its prize may be null.
            val prize = type.prizeResponse?.prize
            if (prize == null) {
                // Without a prize there is only a success title and an understood button; the
                // empty text makes AwardDialog skip the body.
                AwardDialog(title = stringResource(R.string.prizeSuccessfullyReceived), text = "", button = R.string.understood, onButtonClick = dismiss, onDismiss = dismiss)
            } else {
                // The link and copy callbacks pass their values straight through to the view
                // model.
                PrizeLinkAlertDialog(
                    prize = prize,
                    onOpenPrizeLink = { viewModel.sendAction(AwardTabUiActions.OnLinkClicked(it)) },
                    onCopyText = { viewModel.sendAction(AwardTabUiActions.OnCopyText(it)) },
                    onDismiss = dismiss,
                )
            }
        }

        // PrizeError carries no data, so it is matched by equality rather than with is.
        PrizeDialogType.PrizeError -> AwardDialog(
            title = stringResource(R.string.prizeErrorText),
            text = "",
            button = R.string.understood,
            onButtonClick = dismiss,
            onDismiss = dismiss,
        )

        // No dialog type means no dialog is open.
        null -> Unit
    }
}

/**
 * Lays out the common prize dialog: a title, an optional body, a main button, and a close button.
 * buttonViewState defaults to Content when a caller gives none.
 */
@Composable
private fun AwardDialog(
    title: String,
    text: String,
    button: Int,
    buttonViewState: ViewState = ViewState.Content,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The container also receives onDismiss, so dismissing it sends the same action as the close
    // button.
    ClubDialogContainer(onDismiss = onDismiss) {
        plainText(text = title, style = currentTypography().titleStyle)
        // An empty text, as given by PrizeError and by a received dialog without a prize, leaves
        // out the body.
        if (text.isNotEmpty()) plainText(text = text, style = currentTypography().bodyStyle)
        // Only the two get-prize dialogs pass uiModel.getPrizeButton here; every other dialog's
        // main button stays in Content.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(button),
            viewState = buttonViewState,
            onClick = onButtonClick,
        )
        // Close always dismisses, so in the understood dialogs both buttons do the same thing.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.close), onClick = onDismiss)
    }
}
