/*
 * Renders the card-to-card cash deposit screen and passes the user's and navigation's inputs to
 * DepositCardToCardScreenViewModel as DepositCardToCardScreenUiActions. The entry composable
 * pushes the incoming deposit status and IRT asset details into the view model. It also reacts to
 * results from the card chooser and add-card screens, and can open the card list on entry. It then
 * collects the view model's state and hands the model to CommonScreen. DepositCardToCardContent
 * shows TransferStatusCard unless the deposit status reports success; otherwise it shows
 * DepositCardToCardDetails, which lays out the balance, the card dropdown, the destination card
 * with a copy button and the charge notes. What is shown comes from
 * DepositCardToCardScreenUiModel; the layout itself remembers only its scroll position.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.OpenResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Entry point for the card-to-card deposit screen. The caller supplies the deposit status and IRT
 * asset details, and a flag that asks for the card list to open on entry, with a callback fired
 * once it has been asked for. It also supplies two result recipients, for the card chooser and the
 * add-card screens. The view model comes from Hilt unless one is passed in.
 */
@Composable
fun DepositCardToCardScreen(
    openImmediateBankCards: Boolean,
    cardShownCallback: () -> Unit,
    transferStatus: CashDepositStatus?,
    irtAssetDetails: AssetDetails?,
    bankCardChooserResultRecipient: OpenResultRecipient<BankCard>,
    addedBankCardResultRecipient: OpenResultRecipient<Boolean>,
    viewModel: DepositCardToCardScreenViewModel = hiltViewModel(),
) {
    // Keyed on both inputs, so the effect reruns whenever either changes and both actions are sent
    // again together; if only the asset details change, the same status is sent once more
    // alongside them.
    LaunchedEffect(transferStatus, irtAssetDetails) {
        viewModel.sendActions(
            DepositCardToCardScreenUiActions.SetDepositStatus(transferStatus),
            DepositCardToCardScreenUiActions.SetIrtAssetDetail(irtAssetDetails)
        )
    }

    // result handler
    // select card
    bankCardChooserResultRecipient.observeResult { result ->
        if (result is NavResult.Value) viewModel.sendAction(DepositCardToCardScreenUiActions.SetBankCard(result.value))
        // Setting the card fetches its transfer number (the view model's SetBankCard).
    }

    // value coming from add card screen
    addedBankCardResultRecipient.observeResult { added ->
        if (added is NavResult.Value && added.value) viewModel.sendAction(DepositCardToCardScreenUiActions.ShowCardList)
        // The added card id is not passed on: the card list opens, and the cards are fetched again
        // so the new card can appear in it.
        viewModel.sendAction(DepositCardToCardScreenUiActions.GetDefaultBankCard)
    }

    // Keyed on the flag alone: the list opens when the flag first reads true, or flips back to
    // true, and not again on later recompositions while it stays true.
    LaunchedEffect(openImmediateBankCards) {
        if (openImmediateBankCards) {
            viewModel.sendAction(DepositCardToCardScreenUiActions.ShowCardList)
            // Tells the caller the list has been requested; it runs only on the true branch, after
            // ShowCardList has been sent.
            cardShownCallback.invoke()
        }
    }

    val navHostController = LocalNavController.current
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so the screen
    // shows the latest model when it returns to the foreground.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Passed to CommonScreen as its events stream, next to the state and the same sendAction
    // handler that the content uses.
    val uiEvents = viewModel.looseStateFlow

    // The nav controller read from LocalNavController goes to CommonScreen with the collected
    // state, the events and the action handler.
    CommonScreen(
        navController = navHostController,
        uiState = uiState,
        events = uiEvents,
        onAction = viewModel::sendAction
    ) { uiModel ->
        // The content receives the state's model (CommonScreen's content parameter).
        DepositCardToCardContent(uiModel, viewModel::sendAction)
    }
}

/**
 * Scrollable body of the screen; it picks one of two layouts from the deposit status and passes
 * the action handler on.
 */
@Composable
private fun DepositCardToCardContent(
    uiState: DepositCardToCardScreenUiModel,
    uiHandler: (DepositCardToCardScreenUiActions) -> Unit
) {
    // animateContentSize animates the column's height when the body switches layouts or when the
    // destination card block appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // details and charge guide
        val isDepositSuccess = uiState.depositStatus?.cardTransferStatus?.status == true
        // Success needs status to be exactly true. A null depositStatus, a null
        // cardTransferStatus, or a status of false or null each show the status card instead, for
        // example before any status has been sent.
        if (isDepositSuccess.not()) {
            TransferStatusCard(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
                uiState.depositStatus?.cardTransferStatus
            )
        } else {
            // A null balance becomes an empty string before it reaches the grouping formatter.
            DepositCardToCardDetails(
                uiState.irtBalance ?: "",
                uiState,
                uiHandler
            )
        }
    }
}

/**
 * Lays out the deposit form inside the caller's column. After its own Column it also emits the
 * advice-notes section and a bottom spacer. In DepositCardToCardContent these become further
 * children of the outer scrolling column, not of this Column.
 */
@Composable
fun DepositCardToCardDetails(
    irtBalance: String,
    state: DepositCardToCardScreenUiModel,
    sendAction: (DepositCardToCardScreenUiActions) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top banner with the transfer info value, or a dash when none is loaded.
        TransferInfoRow(
            model = state
        )

        Spacer(Modifier.height(currentProDimensions.horizontalPadding))
        // Balance row: the amount and its IRT unit stay grouped in an inner row on the start side,
        // and the current-balance label sits at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The balance is formatted with digit grouping and cut to one line with an
                // ellipsis when it runs too long.
                StyledText(
                    modifier = Modifier,
                    title = irtBalance.formatWithGrouping(),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    overflow = TextOverflow.Ellipsis, // MiddleEllipsis: Compose 1.8, newer than the build's
                    maxLines = 1
                )
                Spacer(Modifier.width(currentProDimensions.smallGap))
                stringResourceText(
                    modifier = Modifier,
                    resId = R.string.irt,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    style = currentTypography.body,
                )
            }
            // The weighted spacer takes the free width and pushes the label to the row's end; the
            // fixed spacer after it keeps at least smallGap between them even when the amount
            // fills the row.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(currentProDimensions.smallGap))
            stringResourceText(
                modifier = Modifier,
                resId = R.string.currentBalanceWithColon,
                color = Bit24Theme.currentColorSystem.textSecondary,
                style = currentTypography.body
            )
        }

        Spacer(Modifier.height(currentProDimensions.sectionGap))
        // Divider drawn in the card surface colour and inset by the horizontal padding on both
        // sides.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            color = Bit24Theme.currentColorSystem.surfaceCard
        )

        // choose bank card

        Spacer(Modifier.height(currentProDimensions.sectionGap))
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            title = stringResource(R.string.chooseBankCard),
            color = Bit24Theme.currentColorSystem.textSecondary,
            style = currentTypography.body
        )
        // dropdown
        Spacer(Modifier.height(currentProDimensions.tinyGap))
        // One read serves both the label and the colour choice below, so the two always agree on
        // whether a card is selected.
        val selectedCard = state.selectedCard
        // The label joins the chosen card's bank name and number with a hyphen, or shows the
        // choose text in the hint colour when no card is selected. Tapping sends ShowCardList, the
        // same action the add-card result and the open-on-entry flag use.
        Bit24ProDropDown(
            modifier = Modifier
                .padding(bottom = currentProDimensions.bottomGap)
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            label = selectedCard?.run {
                "$bankName - $cardNumber"
            } ?: stringResource(R.string.choose),
            color = if (selectedCard == null) {
                Bit24Theme.currentColorSystem.textHint
            } else {
                Bit24Theme.currentColorSystem.textPrimary
            },
            state = state.cardDropdownViewState,
            onClick = { sendAction(DepositCardToCardScreenUiActions.ShowCardList) },
        )

        // destination card
        Spacer(Modifier.height(currentProDimensions.smallGap))
        // The destination bank name takes the free width on the start side, falling back to a
        // dash, and the bank fee label sits at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                modifier = Modifier.weight(1f),
                style = currentTypography.label,
                title = state.cardTransferInfo?.bankName.orPlaceholder("-"),
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
            Spacer(Modifier.width(currentProDimensions.smallGap))
            StyledText(
                modifier = Modifier,
                style = currentTypography.label,
                title = stringResource(R.string.bankFee),
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }

        // The hint and the destination card block appear only while a transfer number is present;
        // when it is null they are skipped, and the notes section below still renders.
        state.cardTransferNumber?.let { destinationCard ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // hint
                Spacer(Modifier.height(currentProDimensions.sectionGap))
                // Modifier order matters here: the first padding is a margin outside the rounded
                // hint background, and the second padding insets the text inside it.
                Row(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .fillMaxWidth()
                        .background(
                            color = Bit24Theme.currentColorSystem.surfaceHint,
                            shape = RoundedCornerShape(currentProDimensions.smallGap)
                        )
                        .padding(horizontal = currentProDimensions.mediumGap, vertical = currentProDimensions.smallGap),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Forced right-to-left text direction, so the hint lays out from the right
                    // whatever the device's layout direction is.
                    StyledText(
                        modifier = Modifier
                            .weight(1f),
                        title = stringResource(R.string.chargeOnlyWithCardHint),
                        style = currentTypography.label.copy(textDirection = TextDirection.Rtl),
                        color = Bit24Theme.currentColorSystem.textPrimary
                    )

                    Spacer(Modifier.width(currentProDimensions.smallGap))
                    // Info icon sized to horizontalPadding and tinted with the info colour.
                    renderImage(
                        modifier = Modifier.size(currentProDimensions.horizontalPadding),
                        res = R.drawable.ic_circle_info,
                        colorFilter = ColorFilter.tint(Bit24Theme.currentColorSystem.iconInfo)
                    )
                }

                Spacer(Modifier.height(currentProDimensions.sectionGap))
                // Destination card panel: a row with the copy button and title, then the card
                // number, then the IBAN row with the bank logo, each separated by smallGap.
                Column(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .fillMaxWidth()
                        .background(
                            color = Bit24Theme.currentColorSystem.surfaceCard,
                            shape = RoundedCornerShape(currentProDimensions.mediumGap)
                        )
                        .padding(currentProDimensions.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions.smallGap),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Arrangement.End packs the copy button and the title together at the row's
                    // end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The action carries no value; it sends only CopyCardNumber, so the card
                        // number to copy is not taken from this composable.
                        Bit24ProNewButton(
                            modifier = Modifier,
                            text = stringResource(R.string.copy),
                            size = ButtonSize.XSmall,
                            buttonType = ButtonType.Outline(
                                bgColor = Bit24Theme.currentColorSystem.surfaceCard,
                                borderColor = Bit24Theme.currentColorSystem.accent
                            ),
                            textStyle = currentTypography.buttonText,
                            textColor = Bit24Theme.currentColorSystem.accent,
                            onClick = { sendAction(DepositCardToCardScreenUiActions.CopyCardNumber) },
                        )
                        Spacer(Modifier.width(currentProDimensions.smallGap))
                        StyledText(
                            title = stringResource(R.string.destinationCard),
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            style = currentTypography.body,
                        )
                    }

                    // Card number in title style, right-to-left, with a dash when the number is
                    // missing.
                    StyledText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        title = destinationCard.cardNumber.orPlaceholder("-"),
                        style = currentTypography.title.copy(textDirection = TextDirection.Rtl),
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // IBAN, or a dash when it is missing, followed by the bank logo loaded
                        // from logoUrl.
                        StyledText(
                            style = currentTypography.label,
                            title = destinationCard.iban.orPlaceholder("-"),
                            color = Bit24Theme.currentColorSystem.textSecondary,
                        )

                        Spacer(Modifier.width(currentProDimensions.logoGap))
                        Bit24ProAsyncImage(
                            modifier = Modifier
                                .size(currentProDimensions.horizontalPadding),
                            model = destinationCard.logoUrl
                        )
                    }
                }
            }
        }
    }

    // Advice Notes
    Spacer(Modifier.height(currentProDimensions.iconSize))
    // Notes section with a warning header. The header shows even when no notes are loaded, and the
    // notes are spaced mediumGap apart by the column's arrangement.
    Column(
        modifier = Modifier
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.mediumGap),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header title takes the free width, so the warning icon sits at the row's end.
            StyledText(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(R.string.importantChargeNotes),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.warning
            )

            Spacer(Modifier.width(currentProDimensions.smallGap))
            // The tinyGap padding sits inside the iconSize box, so the drawn icon is iconSize
            // minus two tinyGaps on each axis.
            renderImage(
                modifier = Modifier
                    .size(currentProDimensions.iconSize)
                    .padding(currentProDimensions.tinyGap),
                res = R.drawable.ic_warning_hexagon_fill,
            )
        }

        // Each note string becomes its own right-to-left text; a null notes list or null transfer
        // info renders no notes under the header.
        state.cardTransferInfo?.notes?.forEach {
            StyledText(
                modifier = Modifier
                    .fillMaxWidth(),
                title = it,
                style = currentTypography.body.copy(textDirection = TextDirection.Rtl),
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
        }
    }

    // Bottom spacer, emitted into the caller's column after the notes section.
    Spacer(Modifier.height(currentProDimensions.horizontalPadding))
}

/**
 * Banner row on the info surface. The modifier parameter defaults to empty and is applied before
 * the background and padding, so padding passed in would land outside the banner colour.
 */
@Composable
private fun TransferInfoRow(
    modifier: Modifier = Modifier,
    model: DepositCardToCardScreenUiModel
) {
    Row(
        modifier = modifier
            .background(Bit24Theme.currentColorSystem.surfaceInfo, RectangleShape)
            .padding(horizontal = currentProDimensions.sectionGap, vertical = currentProDimensions.mediumGap),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            modifier = Modifier
                .weight(1f),
            title = model.cardTransferInfo?.value.orPlaceholder("-"),
            style = currentTypography.label,
            color = Bit24Theme.currentColorSystem.textPrimary
        )

        Spacer(Modifier.width(currentProDimensions.smallGap))
        // The vertical padding is applied before the size, so it adds tinyGap above and below the
        // iconSize image.
        renderImage(
            modifier = Modifier
                .padding(vertical = currentProDimensions.tinyGap)
                .size(currentProDimensions.iconSize),
            res = R.drawable.info
        )
    }
}

// status card
@Composable
private fun TransferStatusCard(
    modifier: Modifier,
    status: CardTransferStatus?
) {
    // This spacer is emitted into the caller's column ahead of the card, giving a gap above the
    // card outside its background.
    Spacer(Modifier.height(currentProDimensions.horizontalPadding))

    // The caller's modifier comes first, so its horizontal padding lands outside the status
    // background; the two later paddings then inset the content inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.surfaceStatus, RoundedCornerShape(currentProDimensions.mediumGap))
            .padding(horizontal = currentProDimensions.sectionGap, vertical = 0.dp)
            .padding(top = currentProDimensions.statusTopPadding, bottom = currentProDimensions.statusBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stop image at statusImageSize, centred above the title.
        renderImage(
            modifier = Modifier
                .size(currentProDimensions.statusImageSize)
                .align(Alignment.CenterHorizontally),
            res = R.drawable.stop
        )

        Spacer(Modifier.height(currentProDimensions.smallGap))

        // Title and description fall back to a dash when the status or its text is null, so a null
        // status still shows the card with two dashes.
        StyledText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            title = status?.title.orPlaceholder("-"),
            color = Bit24Theme.currentColorSystem.textPrimary,
            style = currentTypography.headline,
        )
        // A Spacer given padding on all sides measures twice tinyGap in each direction, and that
        // height is the gap between the title and the description.
        Spacer(Modifier.padding(currentProDimensions.tinyGap))
        // The description is centred within its own width, while the column's centre alignment
        // places each text block horizontally.
        StyledText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding, vertical = 0.dp),
            title = status?.description.orPlaceholder("-"),
            color = Bit24Theme.currentColorSystem.textSecondary,
            style = currentTypography.body,
            textAlign = TextAlign.Center,
        )
    }
}
