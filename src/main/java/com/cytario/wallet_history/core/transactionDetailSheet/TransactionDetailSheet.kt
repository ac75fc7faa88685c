/*
 * Shows one wallet transaction in a sheet. TransactionDetailSheet gets the Hilt view model, asks
 * it to load the detail for the given id and wallet type, and feeds its UI state through the
 * shared screen wrapper into TransactionDetailContent. The content keeps no data of its own: it
 * reads everything from TransactionDetailUiModel and sends most taps back as
 * TransactionDetailUiAction values. Closing also calls onDismiss, and copying writes straight to
 * the clipboard. Transaction fields may be null, most of all before the detail arrives, so their
 * texts fall back to "-" and the optional parts are left out. Each event on the view model's
 * events flow becomes a call to onOrderCanceled.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.orders.cancelPrivateOrderSection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.services.pro.assets.domain.entity.transactionDetail.CryptoWithdrawStatus
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetailType
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Draws the sheet from top to bottom: the toolbar, the coin logo and name, the status badge, an
 * optional cancel section, the amount card with its detail rows, and an optional follow-up button.
 * Beyond the scroll position and a coroutine scope it remembers nothing, so each new model redraws
 * it from the model alone.
 */
@Composable
private fun TransactionDetailContent(
    title: String,
    model: TransactionDetailUiModel,
    onDismiss: () -> Unit,
    onAction: (TransactionDetailUiAction) -> Unit
) {

    val context = LocalContext.current
    // The view model's initial Loading model has transactionDetail = null, so state and every
    // value read from it below may be null until the detail is loaded.
    val state = model.transactionDetail
    val coin = state?.transaction?.coin
    val type = state?.transaction?.ioType
    val status = state?.transaction?.transactionStatus

    // Copy buttons write to this clipboard themselves rather than through the view model; their
    // click handlers run the write in a coroutine from this scope, which lasts while the
    // composable stays in composition.
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val typography = bit24Typography
    val dimens = bit24Dimens


    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {

        Bit24ProToolbar(
            title = title,
            titleStyle = typography.titleMedium,
            subtitleResId = R.drawable.close_icon_new,
            // The sheet closes, then the view model hears of it (as the compiled close does).
            onEndClick = { onDismiss(); onAction(TransactionDetailUiAction.OnCloseClick) }
        )

        // Everything below the toolbar is one scrolling column, so the toolbar stays fixed while a
        // long list of detail rows moves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(dimens.spacingLarge))

            // When the coin is missing, a null logo is passed on as the image model.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(dimens.coinIconSize)
                    .align(Alignment.CenterHorizontally),
                model = coin?.logo
            )



            Spacer(modifier = Modifier.height(dimens.spacingMedium))


            // Example: symbol "BTC" and faName "X" give "(BTC) X", with only the parenthesised
            // part in the secondary text color; with no coin at all it reads "(-) -".
            val mainCoinName = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.colors.textSecondary
                    )
                ) {
                    // The symbol is wrapped in parentheses, with "-" standing in for a missing
                    // coin or symbol, as the name does.
                    append("(" + coin?.symbol.orDefault("-") + ")")
                }
                append(" ")
                append(
                    coin?.faName.orDefault("-")
                )
            }

            // Left-to-right direction keeps the parenthesised symbol first, ahead of the name,
            // even in a right-to-left locale.
            annotatedText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = mainCoinName,
                style = bit24Typography.titleMedium.copy(textDirection = TextDirection.Ltr)
            )

            // The badge appears only when the transaction has a status. Its text is the
            // server-given status name, not the enum, so the colors and the words come from
            // separate fields.
            status?.let {
                // Successful maps to positive colors and Unknown to neutral ones. Every other
                // status, including any value added to the enum later, falls to the negative pair
                // through else.
                val color = when (status) {
                    TransactionStatus.Successful -> Bit24Theme.colors.textPositive
                    TransactionStatus.Unknown -> Bit24Theme.colors.textPrimary
                    else -> Bit24Theme.colors.textNegative
                }
                val backgroundColor = when (status) {
                    TransactionStatus.Successful -> Bit24Theme.colors.backgroundPositive
                    TransactionStatus.Unknown -> Bit24Theme.colors.backgroundNeutral
                    else -> Bit24Theme.colors.backgroundNegative
                }
                NewBadge(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimens.spacingSmall),
                    badgeType = BadgeType.Text(
                        text = state?.transaction?.transactionStatusName.orDefault("-"),
                        textColor = color,
                        contentHorizontalPadding = PaddingValues(horizontal = dimens.spacingSmall),
                        textStyle = typography.labelSmall
                    ),
                    backgroundColor = backgroundColor
                )
            }

            // The cancel section shows only for Cancellable. A null detail or any other withdraw
            // status shows nothing. Its button takes cancelWithdrawOrderButtonState, which the
            // view model sets to Loading while the history lookup started by OnCancelWithdraw
            // runs.
            when (state?.cryptoWithdrawStatus) {
                CryptoWithdrawStatus.Cancellable -> {
                    cancelPrivateOrderSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimens.spacingLarge),
                        viewState = model.cancelWithdrawOrderButtonState,
                        onReceiveOrderClicked = {
                            onAction.invoke(
                                TransactionDetailUiAction.OnCancelWithdraw
                            )
                        }
                    )
                }
                else -> Unit
            }

            Spacer(modifier = Modifier.height(dimens.spacingLarge))

            // clip comes before background, so the background is drawn inside the rounded top
            // corners. If the two were swapped, the RectangleShape background would paint square
            // corners past the clip.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = dimens.spacingMedium,
                            topEnd = dimens.spacingMedium
                        )
                    )
                    .background(
                        color = Bit24Theme.colors.surfacePrimary,
                        shape = RectangleShape,
                    )
            ) {

                // Only Incremental gets the positive color. Decremental and a null or unlisted
                // type all use the negative color.
                val color = when (type) {
                    TransactionIOType.Incremental -> Bit24Theme.colors.textPositive
                    TransactionIOType.Decremental -> Bit24Theme.colors.textNegative
                    else -> Bit24Theme.colors.textNegative
                }

                // Example: Incremental, value "0.5" and symbol "BTC" give "+ 0.5 BTC " in the
                // positive color, then the amount label in body style. With an unlisted or null
                // type the sign is empty, so the text starts with a space.
                val mainAmount = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = color
                        )
                    ) {
                        append(
                            when (type) {
                                TransactionIOType.Incremental -> "+"
                                TransactionIOType.Decremental -> "-"
                                else -> ""
                            }
                        )

                        append(" ")
                        append(
                            state?.transaction?.value.orDefault("-")
                        )
                        append(" ")
                        append(
                            coin?.symbol.orDefault("-")
                        )
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = bit24Typography.bodyMedium.fontSize,
                            fontWeight = bit24Typography.bodyMedium.fontWeight,
                            fontFamily = bit24Typography.bodyMedium.fontFamily,
                        )
                    ) {
                        // stringResource can be called here because buildAnnotatedString takes an
                        // inline builder, so the call still runs inside this composable.
                        append(stringResource(R.string.amount_with_colon))
                    }
                }

                // The whole amount line, label included, is kept to one line, so a very long value
                // is cut off rather than wrapped.
                annotatedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.screenHorizontalPadding, vertical = dimens.spacingNormal),
                    text = mainAmount,
                    style = bit24Typography.titleLarge.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                // Same clip-then-background order as the outer card, giving a second rounded
                // surface inside it that holds the detail rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = dimens.spacingMedium,
                                topEnd = dimens.spacingMedium
                            )
                        )
                        .background(
                            color = Bit24Theme.colors.surfaceSecondary,
                            shape = RectangleShape,
                        )
                        .padding(horizontal = dimens.spacingNormal, vertical = dimens.spacingLarge)
                ) {

                    // A null details list draws no rows, and null entries inside it are dropped.
                    // Rows keep the server's order, and each is followed by a small spacer, the
                    // last one included.
                    state?.details?.filterNotNull()?.forEach { item ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The copy button appears only on highlighted rows, before the label,
                            // and puts the row's value on the clipboard as plain text. No toast or
                            // action is sent from here.
                            if (item.shouldHighlight) {
                                Bit24ProNewIconButton(
                                    type = IconButtonType.Icon(),
                                    icon = R.drawable.ic_copy,
                                    size = IconButtonSize.Small,
                                    curveType = CurveType.Full,
                                    tint = Bit24Theme.colors.iconSecondary,
                                    onClick = {
                                        scope.launch {
                                            // The row's value is copied (the row's title was
                                            // copied before, a slip: the label is not what a
                                            // copy button on an id or address is for).
                                            clipboard.setText(
                                                AnnotatedString(
                                                    item.value
                                                )
                                            )
                                        }
                                    }
                                )
                            }

                            // The label is shown for every detail type except the one at position 2
                            when (item.type?.ordinal) {

                                // A row whose type is null has a null ordinal, so it falls to else
                                // and gets no label. When shown, the label takes weight(1f),
                                // filling the free width and pushing the value to the row's end.
                                0, 1, 3, 4 -> {
                                    Bit24ProText(
                                        modifier = Modifier.weight(1f),
                                        text = item.title,
                                        style = bit24Typography.bodyMedium.copy(textDirection = TextDirection.Ltr),
                                        maxLines = 1,
                                        textAlign = TextAlign.Start
                                    )
                                }

                                else -> Unit
                            }

                            // BANK_ACCOUNT rows hide their value. A row whose type is null still
                            // shows it.
                            if (item.type != TransactionDetailType.BANK_ACCOUNT) {
                                Bit24ProText(
                                    text = item.value,
                                    style = bit24Typography.bodyMedium,
                                    color = Bit24Theme.colors.textPrimary
                                )
                            }

                        }

                        Spacer(modifier = Modifier.height(dimens.spacingSmall))

                    }

                }

            }

            Spacer(modifier = Modifier.height(dimens.spacingExtraLarge))

            // The follow-up button appears only when the detail has an inquiry link. Tapping sends
            // the action, and the view model opens that same link as a URL.
            if (state?.irtWithdrawInquireLink != null) {

                Bit24ProNewButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.screenHorizontalPadding)
                        .padding(bottom = dimens.spacingLarge),
                    size = ButtonSize.Large,
                    type = ButtonType.Outline(
                        borderColor = Bit24Theme.colors.borderPrimary,
                        bgColor = Bit24Theme.colors.surfaceSecondary
                    ),
                    icon = R.drawable.link_icon,
                    iconTint = Bit24Theme.colors.iconBrand,
                    textResId = R.string.follow_up_transaction_status,
                    textStyle = bit24Typography.labelLarge,
                    textColor = Bit24Theme.colors.textBrand,
                    onClick = { onAction.invoke(TransactionDetailUiAction.OnFollowUpTransactionStatus) }
                )

            }

        }

    }
}

/**
 * Entry point for the sheet. It loads the transaction for transactionId and
 * walletHistoryTransactionType, renders it, and reports back through two callbacks:
 * onOrderCanceled for each event the view model emits, and onDismiss when the close button is
 * tapped.
 */
@Composable
fun TransactionDetailSheet(
    title: String,
    transactionId: String,
    walletHistoryTransactionType: WalletHistoryTransactionType,
    onOrderCanceled: () -> Unit,
    onDismiss: () -> Unit
) {

    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so it survives
    // recomposition and configuration changes while that owner lives.
    val viewModel = hiltViewModel<TransactionDetailViewModel>()

    // Keyed on both arguments, so the detail loads again whenever the id or the wallet type
    // changes, and not on every recomposition.
    LaunchedEffect(transactionId, walletHistoryTransactionType) {
        viewModel.sendAction(
            TransactionDetailUiAction.GetTransactionDetail(
                id = transactionId, walletHistoryTransactionType = walletHistoryTransactionType
            )
        )
    }

    // The Unit key starts this collector once for as long as the sheet is composed. Each value on
    // events, whatever it is, calls onOrderCanceled.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest {
            onOrderCanceled.invoke()
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The inner column scrolls; the shared screen wrapper shows the loading and error states.
    CommonScreen(
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        content = { model ->

            TransactionDetailContent(
                title = title,
                model = model,
                onDismiss = onDismiss,
                onAction = viewModel::sendAction
            )
            // The withdraw cancel's confirmation, while the model asks for it.
            InstantReceiveDialogContent(model, viewModel)

        }
    )


}
