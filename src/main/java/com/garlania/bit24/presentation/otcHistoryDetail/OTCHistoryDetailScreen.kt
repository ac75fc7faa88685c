/*
 * Shows the details of a single OTC order held in a view model's UI state. The screen passes the
 * view model's state, its looseStateFlow events and sendAction to CommonScreen, together with a
 * toolbar and a content composable. The actions built here go back through sendAction: back from
 * the close icon and copy from the order id row. The content takes its status icon, badge colors
 * and failure reason from orderStatus and its labels from orderType. It uses the numeric status
 * field to choose between placeholder and full detail rows. Amounts, prices and row values are
 * laid out left to right.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.drawImage
import com.cytario.util.common.ext.orPlaceholder
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDash
import com.garlania.bit24.presentation.otcHistoryDetail.component.DetailRow
import com.garlania.bit24.presentation.otcHistoryDetail.component.UnsuccessfulTransactionReason
import ir.myter.bit24.R

/**
 * Entry composable. The view model comes from Hilt by default but can also be passed in. State is
 * collected with collectAsStateWithLifecycle, so collection pauses while the lifecycle is below
 * STARTED. The same sendAction reference is the action sink for CommonScreen, the toolbar and the
 * content, so every action built here ends in one place.
 */
@Composable
fun OTCHistoryDetailScreen(
    viewModel: OTCHistoryDetailViewModel = hiltViewModel(),
) {
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { OTCHistoryDetailToolbar(viewModel) },
        content = { uiModel -> OTCHistoryDetailContent(uiModel, viewModel::sendAction) },
    )
}

/** The title and a close icon that sends the back action. */
@Composable
private fun OTCHistoryDetailToolbar(viewModel: OTCHistoryDetailViewModel) {
    // The dismiss lambda is remembered per view model instance, so each recomposition gives the
    // toolbar the same lambda instead of a new one.
    Bit24ProToolbar(
        titleResId = R.string.orderDetails,
        titleStyle = currentTypography.title,
        navigationIconResId = R.drawable.close_icon_new,
        onDismiss = remember(viewModel) { { viewModel.sendAction(OTCHistoryDetailUiAction.OnBackClicked) } },
    )
}

/** In-process orders show the pending icon, successful ones the success icon, any other the error icon. */
@Composable
private fun OTCOrderStatusIcon(model: OTCHistoryDetailUiModel) {
    val icon = when (model.details.orderStatus) {
        is OTCOrderStatus.InProcess -> R.drawable.ic_pending
        is OTCOrderStatus.Successful -> R.drawable.toast_success
        else -> R.drawable.toast_error
    }
    drawImage(icon, Modifier.size(currentProDimensions.iconSize))
}

/** What was paid (buy) or received (sell): the label, the total in bold, then its coin. */
@Composable
private fun OTCHistoryDetailPriceInfo(model: OTCHistoryDetailUiModel) {
    val details = model.details
    StyledText(
        modifier = Modifier.fillMaxWidth(),
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textSecondary)) {
                // Buy orders use payedPrice and Sell orders use receivedPrice; any other order
                // type falls to the emptyString resource.
                append(
                    stringResource(
                        when (details.orderType) {
                            is OTCOrderType.Buy -> R.string.payedPrice
                            is OTCOrderType.Sell -> R.string.receivedPrice
                            else -> R.string.emptyString
                        }
                    )
                )
            }
            append(" ")
            withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textPrimary, fontWeight = FontWeight.Bold)) {
                // A null finalCheckout skips the formatting calls and shows the dash string
                // resource. A non-null value goes through orPlaceholder with "-" and then
                // formatWithGrouping, and the dash resource is also used if that chain yields
                // null.
                append(details.finalCheckout?.orPlaceholder("-")?.formatWithGrouping() ?: stringResource(R.string.dash))
            }
            append(" ")
            withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textSecondary)) {
                // A null quoteCoinSymbol becomes an empty string, so the text then ends with the
                // separator space.
                append(details.quoteCoinSymbol.orEmpty())
            }
        },
        style = currentTypography.body,
        textAlign = TextAlign.Center,
    )
}

/**
 * Builds the scrollable body from top to bottom: base coin icon, title line, status badge, failure
 * reason or a gap, a shaded panel with amount and price, then the label and value rows. onAction
 * is used only for the copy callback on the order id row.
 */
@Composable
fun OTCHistoryDetailContent(
    model: OTCHistoryDetailUiModel,
    onAction: (OTCHistoryDetailUiAction) -> Unit,
) {
    val details = model.details
    // The choice is remembered against the status and both row lists, so it is made again
    // whenever any of them changes.
    val rows = remember(details.status, model.placeholderDetailRows, model.fullDetailRows) {
        // Only a status of exactly 1 selects placeholderDetailRows; every other value, including 0
        // and negatives, selects fullDetailRows.
        if (details.status == 1)
            model.placeholderDetailRows
        else
            model.fullDetailRows
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = currentProDimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alignment.End follows the layout direction, so the icon sits at the trailing edge: on
        // the right in left-to-right layouts and on the left in right-to-left ones.
        Bit24ProAsyncImage(
            modifier = Modifier
                .align(Alignment.End)
                .size(currentProDimensions.coinIconSize),
            model = details.baseCoinIcon,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.paddingLarge),
            text = buildAnnotatedString {
                // The title is the order-type word, then baseCoinFaName, then the symbol in
                // parentheses. For a Buy order with name "N" and symbol "S" it is the buy string
                // followed by " N (S)". maxLines = 1 keeps it on a single line.
                append(
                    stringResource(
                        when (details.orderType) {
                            is OTCOrderType.Buy -> R.string.buy
                            is OTCOrderType.Sell -> R.string.sell
                            else -> R.string.emptyString
                        }
                    )
                )
                append(" ")
                append(details.baseCoinFaName)
                append(" ")
                append("(${details.baseCoinSymbol})")
            },
            style = currentTypography.title,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))
        // The badge shows plPointNumber passed through orDash, with the status icon beside it.
        // Text and background colors follow the same three-way split as the icon: InProcess,
        // Successful, and every other status.
        NewBadge(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = currentProDimensions.paddingLarge),
            badgeType = BadgeType.Text(
                text = details.plPointNumber.orDash,
                icon = { OTCOrderStatusIcon(model) },
                textColor = when (details.orderStatus) {
                    is OTCOrderStatus.InProcess -> Bit24Theme.currentColorSystem.primaryText
                    is OTCOrderStatus.Successful -> Bit24Theme.currentColorSystem.successText
                    else -> Bit24Theme.currentColorSystem.errorText
                },
                textStyle = currentTypography.label,
            ),
            backgroundColor = when (details.orderStatus) {
                is OTCOrderStatus.InProcess -> Bit24Theme.currentColorSystem.surfaceSecondary
                is OTCOrderStatus.Successful -> Bit24Theme.currentColorSystem.successBackground
                else -> Bit24Theme.currentColorSystem.errorBackground
            },
        )
        // The reason block appears only for UnSuccessful. A status that reaches the else branches
        // above without being UnSuccessful still gets the error colors but no reason.
        if (details.orderStatus is OTCOrderStatus.UnSuccessful) {
            UnsuccessfulTransactionReason(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions.paddingLarge,
                    vertical = currentProDimensions.spacingSmall
                )
            )
        } else {
            // When no reason is shown, this larger gap keeps the badge and the panel apart.
            Spacer(modifier = Modifier.height(currentProDimensions.spacingXLarge))
        }
        // Shaded panel that holds the amount line and the paid or received price line, centred
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.surfaceSecondary)
                .padding(
                    horizontal = currentProDimensions.paddingLarge,
                    vertical = currentProDimensions.spacingSmall
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The style forces left-to-right text direction, so the amount always comes before the
            // base coin symbol whatever the screen language. The amount uses body type; the symbol
            // uses caption size with captionBold weight in the primaryText color.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontFamily = currentTypography.body.fontFamily,
                            fontSize = currentTypography.body.fontSize,
                            fontWeight = currentTypography.body.fontWeight,
                        )
                    ) {
                        // A null amount shows three dashes, unlike the price, which falls back to
                        // "-" or the dash resource.
                        append(details.amount?.formatWithGrouping() ?: "---")
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = Bit24Theme.currentColorSystem.primaryText,
                            fontFamily = currentTypography.caption.fontFamily,
                            fontSize = currentTypography.caption.fontSize,
                            fontWeight = currentTypography.captionBold.fontWeight,
                        )
                    ) {
                        append(details.baseCoinSymbol)
                    }
                },
                style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingXSmall))
            // Prices and numbers are always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                OTCHistoryDetailPriceInfo(model)
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))

        // Each row destructures into a string resource id and its value. The id is also compared
        // with R.string.orderId to decide whether the row can be copied.
        rows.forEach { (label, value) ->
            val onCopyClicked: ((String) -> Unit)? = if (label == R.string.orderId) {
                // Only the order id row gets a copy callback. It sends OnCopyClicked with the
                // string DetailRow hands it. The lambda is remembered against onAction, so the
                // same instance survives recomposition while onAction is unchanged.
                remember(onAction) {
                    { copied: String -> onAction(OTCHistoryDetailUiAction.OnCopyClicked(copied)) }
                }
            } else {
                null
            }
            // All rows share left-to-right text direction regardless of their content.
            DetailRow(
                keyRes = label,
                value = value,
                textDirection = TextDirection.Ltr,
                onCopyCallback = onCopyClicked,
            )
            // A small gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))
        }
    }
}
