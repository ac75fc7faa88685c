/*
 * Builds a bottom sheet that draws an open margin position as a shareable card, lets the user pick
 * which optional figures appear on it, and then shares the card. The `MarginPosition` overload
 * turns the entity into plain strings. The second overload gets a Hilt view model, collects its UI
 * state and hands both to `CommonScreen`, which calls `SharePositionSheetContent` with the current
 * UI model. The price, profit-or-loss amount and leverage flags live in the view model state.
 * Checkboxes only send toggle actions, so the card changes once new state is emitted. The download
 * button captures the card region as a bitmap and passes it with a referral link to `shareImage`;
 * each app button sends an action carrying the app and the referral code.
 */
package com.cytario.margin.core.sharePosition

import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.shareApps as AppsList
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.referralLink
import com.cytario.core.ui.shareImage
import com.cytario.core.ui.captureUtil.capturable
import com.cytario.core.ui.captureUtil.rememberCaptureController
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentColorSystem as currentColors
import com.cytario.core.ui.theme.currentProDimensions as currentDimens
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/** A position shared from a list (the margin screen's, the margin tab's positions): its fields on the sheet. */
@Composable
fun SharePositionBottomSheet(position: MarginPosition, onDismissSheet: () -> Unit) = SharePositionBottomSheet(
    side = position.side ?: MarginOrderSide.BUY,
    profitOrLossAmount = position.pnlAmount,
    profitOrLossPercent = position.pnlPercent,
    isProfit = position.isInProfit,
    amount = position.amount,
    price = position.price,
    leverageAmount = "${position.leverage}X",
    baseCoinSymbol = position.baseCoin?.symbol.orEmpty(),
    quoteCoinSymbol = position.quoteCoin?.symbol.orEmpty(),
    onDismissSheet = onDismissSheet,
)

/**
 * Takes values that are already formatted. The content appends a percent sign to
 * `profitOrLossPercent`, and a plus sign when `isProfit` is true, so callers should pass neither.
 * Nothing here reads the fields again after the sheet is shown, so new values need a recomposition
 * with new arguments.
 */
@Composable
fun SharePositionBottomSheet(
    side: MarginOrderSide,
    profitOrLossAmount: String,
    profitOrLossPercent: String,
    isProfit: Boolean,
    amount: String,
    price: String,
    leverageAmount: String,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    onDismissSheet: () -> Unit
) {
    // The view model comes from the nearest `ViewModelStoreOwner`, not from this composable, so
    // the toggle flags survive recomposition of the sheet.
    val viewModel: SharePositionSheetViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED. The `State` object itself, not its
    // value, is what `CommonScreen` receives.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // `CommonScreen` gets the state, the view model's `looseStateFlow` events and the same action
    // handler the content uses. Its content lambda receives the current
    // `SharePositionSheetUiModel`.
    CommonScreen(
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem().backgroundSecondary,
        content = { uiModel ->
            SharePositionSheetContent(
                modifier = Modifier,
                side = side,
                profitOrLossAmount = profitOrLossAmount,
                profitOrLossPercent = profitOrLossPercent,
                isProfit = isProfit,
                amount = amount,
                price = price,
                leverageAmount = leverageAmount,
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol,
                uiModel = uiModel,
                onAction = viewModel::sendAction
            )
        })
}

/**
 * Holds no state of its own beyond the capture controller and coroutine scope. Every visibility
 * choice is read from `uiModel` and every checkbox click leaves through `onAction`, so a caller
 * whose handler never updates `uiModel` gets checkboxes that change nothing.
 */
@Composable
fun SharePositionSheetContent(
    modifier: Modifier,
    side: MarginOrderSide,
    profitOrLossAmount: String,
    profitOrLossPercent: String,
    isProfit: Boolean,
    amount: String,
    price: String,
    leverageAmount: String,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    uiModel: SharePositionSheetUiModel,
    onAction: (SharePositionSheetUiAction) -> Unit
) {
    // Read during composition but used later inside the launched coroutine, when the shared image
    // is handed off.
    val context = LocalContext.current
    // Remembered, so one controller instance is both attached to the card by `capturable` below
    // and asked to capture by the download button. The two must stay the same instance for the
    // capture to find the card.
    val captureController = rememberCaptureController()
    // Tied to this composition, so a capture still running when the sheet leaves composition is
    // cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    // Used only to choose between the dark and light logo drawables.
    val mode = LocalDarkMode.current
    val colorSystem = currentColors()
    val dimens = currentDimens()

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // the part of the sheet that is captured as the shared image
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .capturable(captureController)
                .background(colorSystem.backgroundPrimary)
                .padding(horizontal = dimens.contentPadding, vertical = dimens.spacingMedium)
                .animateContentSize()
        ) {
            // Header row: the margin artwork sits at the start, and the details column takes all
            // remaining width through `weight(1f)`.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingXLarge),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bit24ProImage(
                    resId = R.drawable.margin
                )
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Dark mode shows `bit24`, light mode shows `bit24_logo`. Both are drawn at
                    // the same size below.
                    val imageDrawable = if (mode.isDark) R.drawable.bit24 else R.drawable.bit24_logo
                    // Sized `logoWidth` by `spacingMedium` and pushed to the end edge of the
                    // details column.
                    Bit24ProImage(
                        modifier = Modifier
                            .size(dimens.logoWidth, dimens.spacingMedium)
                            .align(Alignment.End),
                        resId = imageDrawable,
                    )
                    Spacer(
                        modifier = Modifier.height(dimens.spacingSmall)
                    )
                    // Held to one line, so a long translation is cut rather than pushing the rest
                    // of the card down.
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth(),
                        text = R.string.my_position_in_bit24,
                        textStyle = currentTypography().title,
                        textColor = colorSystem.textPrimary,
                        maxLines = 1
                    )
                    Spacer(
                        modifier = Modifier.height(dimens.spacingLarge)
                    )
                    // `spacedBy` with `Alignment.End` packs the pair, leverage and side items
                    // toward the end edge, with `spacingSmall` between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With symbols "BTC" and "USDT" this reads "BTC/USDT". When the entity
                        // overload finds no coin it passes an empty symbol, giving for example
                        // "/USDT".
                        Bit24ProText(
                            text = "${baseCoinSymbol}/${quoteCoinSymbol}",
                            textStyle = currentTypography().body,
                            textColor = colorSystem.textSecondary
                        )
                        VerticalDivider(
                            modifier = Modifier.height(dimens.spacingXLarge),
                            thickness = dimens.borderWidth,
                            color = colorSystem.divider
                        )
                        // Shown only while the leverage flag is on. The enter and exit animations,
                        // together with `animateContentSize` on the card, let the card resize
                        // smoothly when the flag flips.
                        AnimatedVisibility(visible = uiModel.leverageAmountChecked) {
                            Bit24ProText(
                                text = leverageAmount,
                                textStyle = currentTypography().body,
                                textColor = currentColors().textSecondary
                            )
                        }
                        // Only `BUY` shows the long label in the success colour. Every other side
                        // shows the short label in the danger colour. The entity overload maps a
                        // null side to `BUY`.
                        Bit24ProText(
                            text = when (side) {
                                MarginOrderSide.BUY -> R.string.buy_long
                                else -> R.string.sell_short
                            },
                            textStyle = currentTypography().body,
                            textColor = when (side) {
                                MarginOrderSide.BUY -> colorSystem.success
                                else -> colorSystem.danger
                            }
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(dimens.spacingLarge)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingXSmall, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The absolute profit or loss appears only while its flag is on, coloured
                        // the same way as the percent next to it.
                        AnimatedVisibility(visible = uiModel.profitLossAmountChecked) {
                            Bit24ProText(
                                text = profitOrLossAmount,
                                textStyle = currentTypography().body,
                                textColor = if (isProfit) currentColors().success else currentColors().danger
                            )
                        }
                        // For a profit with percent "12.5" this shows "+12.5%". For a loss with
                        // "-3.1" it shows "-3.1%", unchanged apart from the suffix. Forcing
                        // left-to-right direction keeps the sign, digits and percent in that order
                        // under a right-to-left locale.
                        Bit24ProText(
                            text = "${if (isProfit) "+" else ""}$profitOrLossPercent%",
                            textStyle = currentTypography().headline.copy(textDirection = TextDirection.Ltr),
                            textColor = if (isProfit) colorSystem.success else colorSystem.danger
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(dimens.spacingSmall)
                    )
                    // Shows the price followed by the quote symbol, for example "65000 USDT", only
                    // while the price flag is on.
                    AnimatedVisibility(visible = uiModel.priceAmountChecked) {
                        Bit24ProText(
                            text = "$price $quoteCoinSymbol",
                            textStyle = currentTypography().body,
                            textColor = currentColors().textPrimary
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingLarge, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // For amount "0.5" and base "BTC" this reads "0.5 BTC". Left-to-right
                        // direction keeps the number before the symbol, and one line stops long
                        // amounts from wrapping.
                        Bit24ProText(
                            text = "$amount ${baseCoinSymbol}",
                            textStyle = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                            textColor = colorSystem.textPrimary,
                            maxLines = 1
                        )
                        // The label is declared after the value in this row, which is packed
                        // toward the end edge together with the value.
                        Bit24ProText(
                            text = R.string.amountWithColon,
                            textStyle = currentTypography().body,
                            textColor = colorSystem.textSecondary
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(dimens.spacingMedium)
                    )
                    // Referral block: the text column takes the free width and stays end-aligned,
                    // while the QR image keeps the fixed `qrCodeSize`.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.End
                        ) {
                            Bit24ProText(
                                text = R.string.register_with_this_code,
                                textStyle = currentTypography().body,
                                textColor = colorSystem.textSecondary
                            )
                            // Null whenever `mainReferral` is null, for example before the view
                            // model has loaded it.
                            val defaultReferral = uiModel.mainReferral?.run { defaultReferral }
                            // A missing code goes through `orDefault`, so the card still draws a
                            // line here when no referral is available.
                            Bit24ProText(
                                text = defaultReferral?.code.orDefault(),
                                textStyle = currentTypography().title,
                                textColor = colorSystem.textPrimary,
                                maxLines = 1
                            )
                            Bit24ProText(
                                text = R.string.bit24WebsiteAddress,
                                textStyle = currentTypography().body,
                                textColor = colorSystem.textSecondary
                            )
                        }
                        // Loads whatever `uiModel.qrCode` holds. The image is part of the captured
                        // region, so it only shows in the shared bitmap if it has finished loading
                        // at capture time.
                        Bit24ProAsyncImage(
                            modifier = Modifier.size(dimens.qrCodeSize),
                            model = uiModel.qrCode
                        )
                    }
                }
            }
        }
        // Everything from here down is outside the `capturable` column, so the checkboxes and
        // buttons never appear in the shared image.
        Spacer(
            modifier = Modifier.height(dimens.spacingXLarge)
        )

        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            text = R.string.data_to_be_shared,
            textStyle = currentTypography().title
        )
        Spacer(
            modifier = Modifier.height(dimens.spacingLarge)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingXLarge),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer takes the free width and pushes the three checkbox groups to the
            // end edge of the row.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(
                    text = R.string.price_,
                    textStyle = currentTypography().body
                )
                // Shows the view model's flag. A click only sends the toggle action, so the box
                // and the price line on the card change together when new state arrives.
                CheckBoxIndicator(
                    checkBoxSize = CheckBoxSize.Medium,
                    checked = uiModel.priceAmountChecked,
                    viewState = ViewState.Content,
                    onClick = { onAction(SharePositionSheetUiAction.OnTogglePriceAmount) }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(
                    text = R.string.profit_or_loss_amount,
                    textStyle = currentTypography().body
                )
                // Drives the same flag as the profit-or-loss amount line on the card above.
                CheckBoxIndicator(
                    checkBoxSize = CheckBoxSize.Medium,
                    checked = uiModel.profitLossAmountChecked,
                    viewState = ViewState.Content,
                    onClick = { onAction(SharePositionSheetUiAction.OnToggleProfitOrLossAmount) }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(
                    text = R.string.leverage_amount,
                    textStyle = currentTypography().body
                )
                // Drives the same flag as the leverage text in the card's pair row.
                CheckBoxIndicator(
                    checkBoxSize = CheckBoxSize.Medium,
                    checked = uiModel.leverageAmountChecked,
                    viewState = ViewState.Content,
                    onClick = { onAction(SharePositionSheetUiAction.OnToggleLeverageAmount) }
                )
            }
        }
        Spacer(
            modifier = Modifier.height(dimens.spacingXLarge)
        )
        // Drawn in `backgroundPrimary`, the colour of the card, over the sheet's
        // `backgroundSecondary` background set in `CommonScreen`.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimens.borderWidth,
            color = colorSystem.backgroundPrimary
        )
        // `SpaceBetween` puts the download button at one edge and the row of app buttons at the
        // other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding, vertical = dimens.spacingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewIconButton(
                type = IconButtonType.Outline(
                    colorSystem.backgroundSecondary,
                    colorSystem.borderPrimary
                ),
                size = IconButtonSize.Custom(
                    dimens.iconButtonSize,
                    dimens.iconButtonPadding,
                    dimens.spacingMedium
                ),
                shape = CurveType.Full,
                icon = R.drawable.ic_download,
                iconColor = colorSystem.iconPrimary,
                onClick = {
                    coroutineScope.launch {
                        // Suspends until the `capturable` region has been drawn into an image,
                        // then converts it to an Android `Bitmap`. Only toggles that are on at
                        // that moment appear in the result.
                        val bitmap = captureController.capture().asAndroidBitmap()
                        // A referral link is built only when a default referral code exists.
                        // Otherwise null is passed and the bitmap is shared without one.
                        context.shareImage(
                            uiModel.mainReferral?.run { defaultReferral }
                                ?.code?.let { referralLink(it) },
                            bitmap
                        )
                    }
                },
            )
            // share with apps
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Walks the `shareApps` list. Each button sends `OnShareReferralClicked` with that
                // app and the current code. While the code is null, tapping a button does nothing.
                AppsList.forEachIndexed { index, app ->
                    Bit24ProClickableItem(
                        modifier = Modifier.size(dimens.iconButtonSize),
                        border = BorderStroke(dimens.borderWidth, colorSystem.borderSecondary),
                        shape = CircleShape,
                        onClick = { uiModel.mainReferral?.defaultReferral?.code?.let { onAction(SharePositionSheetUiAction.OnShareReferralClicked(app, it)) } },
                    ) {
                        // Each button shows the icon resource the app entry carries, inside a
                        // circular bordered item of `iconButtonSize`.
                        Bit24ProImage(resId = app.iconRes)
                    }
                    // Spacing goes only between buttons. With three apps there are two spacers and
                    // none after the last.
                    if (index < AppsList.lastIndex) {
                        Spacer(modifier = Modifier.width(dimens.spacingXSmall))
                    }
                }
            }
        }
    }
}
