/*
 * Shows a bottom sheet that lists the user's bank IBANs, or an empty state inviting them to add
 * one. The entry composable collects the view model's UI state and hands it to CommonScreen, which
 * calls Content with each new model and forwards navigation events and user actions. Content picks
 * between the empty state and the list by whether the paging state holds any items. Both the
 * empty-state button and the list's header button send the same AddNew action. Every IBAN is drawn
 * by IbanStatusRow, which BankIbanItem also wraps in a bordered, clickable container for use
 * elsewhere.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Callers normally pass no argument, so the view model comes from hiltViewModel for the current
 * owner; tests or previews can supply their own instance.
 */
@Composable
fun BankIbanChooserBottomSheet(
    viewModel: BankIbanChooserBottomSheetViewModel = hiltViewModel(),
) {
    // The state is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED. Actions from the content and from the dismiss content both go
    // through sendAction on the same view model.
    CommonScreen(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        navController = LocalNavController.current,
        uiModel = viewModel.uiState.collectAsStateWithLifecycle(),
        navEventsFlow = viewModel.navRoute,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem().sheetBackground,
        isBottomSheet = true,
        dismissActionContent = { BankIbanChooserDismissActionContent(viewModel) },
        content = { uiModel -> Content(uiModel = uiModel, onAction = viewModel::sendAction) }
    )
}

@Composable
private fun Content(
    uiModel: BankIbanChooserBottomSheetUiModel,
    onAction: (BankIbanChooserBottomSheetUiActions) -> Unit
) {
    // An empty item list renders only EmptyState, and the early return skips the header button and
    // list. For example, zero IBANs shows the add prompt, while one or more shows the list with a
    // small add button above it.
    if (uiModel.pagingState.items.isEmpty()) {
        EmptyState(
            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
            onClick = { onAction(BankIbanChooserBottomSheetUiActions.AddNew) }
        )
        return
    }

    // The column repaints the sheet background colour that CommonScreen already uses, so the
    // padded area blends with the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem().sheetBackground)
            .padding(horizontal = currentProDimensions().horizontalPadding)
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))
        // This end-aligned text button sends the same AddNew action as the empty-state button, so
        // adding works the same from either path. loading is fixed at false here.
        ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.TextButton(),
            icon = R.drawable.plus_transparent,
            textColor = Bit24Theme.currentColorSystem().textButtonText,
            textRes = R.string.newAccount,
            backgroundColor = Bit24Theme.currentColorSystem().sheetBackground,
            loading = false,
            textStyle = currentTypography().button,
            iconTint = Bit24Theme.currentColorSystem().textButtonIcon,
            onClick = {
                onAction(BankIbanChooserBottomSheetUiActions.AddNew)
            }
        )
        // No key is given to items, so each row is identified by its position in the list. Each
        // item ends with a spacing-high spacer, and contentPadding adds the same spacing at the
        // bottom. The last row therefore has twice the spacing below it, for example 16 dp if
        // spacing is 8 dp.
        LazyColumn(
            contentPadding = PaddingValues(vertical = currentProDimensions().spacing),
            content = {
                items(uiModel.pagingState.items) { iban ->
                    IbanStatusRow(iban = iban)
                    Spacer(modifier = Modifier.height(currentProDimensions().spacing))
                }
            }
        )
    }


}

/**
 * This is the same row as in the list, wrapped in ClickableItem with a borderWidth border in the
 * theme's border colour. Its corner radius equals spacing, which matches the row's own background
 * shape. The caller supplies the modifier and the click handler.
 */
@Composable
fun BankIbanItem(
    modifier: Modifier,
    iban: BankIban,
    onClick: () -> Unit
) {
    val border = BorderStroke(currentProDimensions().borderWidth, Bit24Theme.currentColorSystem().border)
    ClickableItem(
        modifier = modifier,
        border = border,
        shape = RoundedCornerShape(currentProDimensions().spacing),
        onClick = onClick,
        content = { IbanStatusRow(iban = iban) },
    )
}

@Composable
private fun EmptyState(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The content is centred horizontally and padded vertically, and the caller's modifier comes
    // before these so the horizontal padding from Content is applied first.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().verticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        renderImage(
            modifier = Modifier.size(currentProDimensions().emptyImageSize),
            resource = R.drawable.ic_card_on_card
        )
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanTitle),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary,
            textAlign = TextAlign.Center,
        )
        // The description sits directly under the title with no spacer, so the two read as one
        // block.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.emptyBankIbanDescription),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        // onClick is the lambda from Content, which sends AddNew.
        ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().fillButtonBackground),
            icon = R.drawable.ic_baseline_add_24,
            textColor = Bit24Theme.currentColorSystem().fillButtonText,
            text = stringResource(R.string.addNewIban),
            iconTint = Bit24Theme.currentColorSystem().fillButtonIcon,
            onClick = onClick
        )
    }
}

@Composable
private fun IbanStatusRow(
    modifier: Modifier = Modifier,
    iban: BankIban,
) {
    // The background is drawn before the inner padding, so the padding falls inside the rounded
    // card colour.
    Row(
        modifier = modifier
            .background(
                color = Bit24Theme.currentColorSystem().cardBackground,
                shape = RoundedCornerShape(currentProDimensions().spacing)
            )
            .padding(currentProDimensions().spacing),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // The verification status is hardcoded
        NewBadge(
            badgeType = BadgeType.Text(
                text = stringResource(R.string.waitingForVerification),
                textColor = Bit24Theme.currentColorSystem().textSecondary,
                textStyle = currentTypography().caption,
            ),
            containerColor = Bit24Theme.currentColorSystem().badgeBackground
        )
        // The weighted spacer takes all the leftover width, which keeps the badge at the start and
        // pushes the number and logo to the end of the row.
        Spacer(Modifier.Companion.weight(1f))
        StyledText(
            text = iban.ibanNumber.orPlaceholder("-"),
            style = currentTypography().caption,
            color = Bit24Theme.currentColorSystem().textSecondary,
        )
        Spacer(modifier = Modifier.width(currentProDimensions().spacing))
        // The fixed logoSize keeps the row's layout the same size before and after the image loads
        // from bankLogoUrl.
        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions().logoSize),
            data = iban.bankLogoUrl
        )
    }
}
