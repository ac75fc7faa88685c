/*
 * Shows a bottom sheet from which the user picks one of their bank cards or goes on to add a new
 * one. The entry composable gets a Hilt view model, collects its UI state with lifecycle
 * awareness, and hands that state, the view model's event flow and its sendAction to CommonScreen.
 * CommonScreen's content lambda renders Content with the model it supplies. Every user action goes
 * back through sendAction as a BankCardChooserBottomSheetUiActions value. Each card row is a
 * bordered clickable wrapper around BankCardInfo, which lays out a badge, the grouped card number
 * and the bank logo.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText as Text
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The same sendAction reference goes to CommonScreen and to Content, so actions raised by the
 * screen frame and by the sheet body reach the same view model.
 */
@Composable
fun BankCardChooserBottomSheet(
    model: BankCardChooserBottomSheetViewModel = hiltViewModel()
) {

    CommonScreen(
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
    ) { Content(model = it, onAction = model::sendAction) }
}

/**
 * Content holds no state of its own: it reads only pagingState.items from the model and reports
 * every interaction through onAction.
 */
@Composable
fun Content(model: BankCardChooserBottomSheetUiModel, onAction: (BankCardChooserBottomSheetUiActions) -> Unit) {
    // When the list is empty, only the empty state is shown and the new-card button is hidden. Its
    // add button leads to adding a new card.
    if (model.pagingState.items.isEmpty())
        // The caller supplies only the horizontal screen padding here, and EmptyState adds its own
        // vertical padding inside that.
        EmptyState(
            modifier = Modifier.padding(horizontal = currentProDimensions.screenHorizontalPadding),
            onClick = { onAction(BankCardChooserBottomSheetUiActions.NavigateToAddBankCard) }
        )
    else
        Column(verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start,
               modifier = Modifier
                   .fillMaxWidth()
                   .background(Bit24Theme.currentColorSystem.sheetBackground)
                   .padding(horizontal = currentProDimensions.screenHorizontalPadding)
        ) {

            Spacer(modifier = Modifier.height(currentProDimensions.sheetTopSpacing))
            // Alignment.End follows layout direction, so in a right-to-left locale this button
            // sits on the left edge. It sends the same NavigateToAddBankCard action as the
            // empty-state button.
            Bit24ProNewButton(modifier = Modifier.align(Alignment.End),
                              buttonSize = ButtonSize.Medium,
                              buttonType = ButtonType.TextButton(),
                              onClick = { onAction(BankCardChooserBottomSheetUiActions.NavigateToAddBankCard) }, textRes = R.string.newCard,
                              textStyle = currentTypography.button,
                              iconColor = Bit24Theme.currentColorSystem.textButtonIcon,
                              contentColor = Bit24Theme.currentColorSystem.textButtonContent,
                              iconRes = R.drawable.plus_transparent,
                              backgroundColor = Bit24Theme.currentColorSystem.sheetBackground)

            // The content padding adds spaceMedium above the first row and below the last one,
            // inside the scrolling area.
            LazyColumn(contentPadding = PaddingValues(vertical = currentProDimensions.spaceMedium)) {
                // Each card gets a row followed by its own spacer, so three cards give three rows
                // and three spacers. The last row therefore ends with a gap on top of the list's
                // bottom padding.
                items(model.pagingState.items) { card ->
                    // Mended: the row showed the card without its click, so no card could be picked.
                    BankCardItem(item = card) { onAction(BankCardChooserBottomSheetUiActions.SelectBankCard(card)) }
                    Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))
                }
            }

        }
}

/**
 * Builds a centred column of an image, a title, a description and a full-width filled add button.
 * The button uses the caller's onClick without change.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is applied before fillMaxWidth and the vertical padding, so any
    // padding the caller passes sits outside this column's own vertical padding.
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = currentProDimensions.emptyStateVerticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(modifier = Modifier.height(currentProDimensions.spaceMedium))
        Bit24ProImage(Modifier.size(currentProDimensions.emptyStateImageSize), R.drawable.ic_card_on_card)

        Spacer(modifier = Modifier.height(currentProDimensions.emptyStateSpacing))
        Text(text = stringResource(R.string.emptyBankCardsTitle),
             modifier = Modifier.fillMaxWidth(),
             style = currentTypography.title,
             color = Bit24Theme.currentColorSystem.textPrimary,
             textAlign = TextAlign.Center )

        Text(text = stringResource(R.string.emptyBankCardsDescription), modifier = Modifier.fillMaxWidth(), style = currentTypography.body, color = Bit24Theme.currentColorSystem.textSecondary, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.height(currentProDimensions.emptyStateSpacing))
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(),
                          buttonSize = ButtonSize.Large,
                          buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
                          contentColor = Bit24Theme.currentColorSystem.onPrimary,
                          iconRes = R.drawable.ic_baseline_add_24,
                          onClick = onClick,
                          text = stringResource(id = R.string.addBankCardNew),
                          iconColor = Bit24Theme.currentColorSystem.onPrimaryIcon)
    }
}

/**
 * The border shape uses the same spaceMedium corner radius that BankCardInfo uses for its
 * background, so the border and the filled area share the same rounded corners.
 */
@Composable
fun BankCardItem(modifier: Modifier = Modifier, item: BankCard, onClick: () -> Unit) {
    Bit24ProClickableItem(modifier = modifier,
                          onClick = onClick,
                          border = BorderStroke(color = Bit24Theme.currentColorSystem.cardBorder, width = currentProDimensions.borderWidth),
                          shape = RoundedCornerShape(currentProDimensions.spaceMedium)) {
        BankCardInfo(item = item)
    }
}

/**
 * The row keeps the badge at the start, and a weighted spacer pushes the card number and the logo
 * to the end of the row.
 */
@Composable
fun BankCardInfo(modifier: Modifier = Modifier, item: BankCard) {
    Row(
            modifier = modifier
                    .background(Bit24Theme.currentColorSystem.cardBackground, RoundedCornerShape(currentProDimensions.spaceMedium))
                    .padding(currentProDimensions.spaceMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        // The badge text is a fixed string resource and reads no field of item, so every card in
        // the list shows the same label.
        NewBadge(badgeType = BadgeType.Text(text = stringResource(id = R.string.waitingForVerification),
                                               textColor = Bit24Theme.currentColorSystem.textSecondary,
                                               textStyle = currentTypography.caption),
                         backgroundColor = Bit24Theme.currentColorSystem.badgeBackground)

        // weight(1f) takes all the width left after the other children are measured, which is what
        // pushes the number and the logo to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // Card number shown in groups of four digits
        val cardNumber = remember(item.cardNumber) { item.cardNumber.orPlaceholder("-").chunked(4).joinToString(" ") }

        // The grouped text is remembered per cardNumber and rebuilt only when that value changes.
        // For example, "1234567890123456" becomes "1234 5678 9012 3456", and a 15-digit value ends
        // with a group of three. The forced left-to-right direction keeps the groups in order in
        // right-to-left layouts. If orPlaceholder yields "-", the text shown is just "-".
        Text(text = cardNumber,
            style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem.textSecondary,
        )

        Spacer(modifier = Modifier.width(currentProDimensions.spaceMedium))
        // The logo is loaded asynchronously from bankLogoUrl into a fixed cardLogoSize box, so the
        // row's size does not depend on when the image arrives.
        Bit24ProAsyncImage(
                           modifier = Modifier.size(currentProDimensions.cardLogoSize),
                           model = item.bankLogoUrl,
        )
    }
}
