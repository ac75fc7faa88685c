/*
 * Loads one margin bonus transaction's details and shows them in a sheet. BonusDetailsSheetContent
 * obtains a view model, asks it for the transaction whenever transactionId changes, and lets
 * CommonScreen render BonusDetailsContent with each model the view model publishes.
 * BonusDetailsContent reads only that model, so a missing transaction, coin or detail list shows
 * "-" placeholders or no rows. Each highlighted row gets a copy button whose action receives the
 * row together with the coroutine scope, context, clipboard and action sink.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText as ThemedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * A margin bonus's detail sheet (opened by a bonus row's info button): the bonus [transactionId]'s
 * coin, signed amount and detail rows from the service, under [title] with a close that runs
 * [onDismiss].
 */
@Composable
fun BonusDetailsSheetContent(
    title: String,
    transactionId: String,
    onDismiss: () -> Unit
) {
    // hiltViewModel returns the view model from the nearest view model store owner, so it can
    // outlive one showing of the sheet; the effect below is what requests the current transaction.
    val viewModel = hiltViewModel<BonusDetailViewModel>()
    // Keyed on transactionId, so the request is sent once when the sheet enters composition and
    // again only when the id changes, not on every recomposition.
    LaunchedEffect(transactionId) {
        viewModel.sendAction(BonusDetailsSheetUiAction.GetTransactionDetail(transactionId))
    }
    // With fillParent = false and empty top and bottom bars, the wrapper adds no toolbar or bottom
    // bar; the sheet's header comes from BonusDetailsContent's own toolbar.
    CommonScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        topBar = {},
        bottomBar = {}
    ) { model ->
        // The source form of BonusDetailsSheetLambda, the sheet's content slot.
        BonusDetailsContent(title = title, model = model, onDismiss = onDismiss, onAction = viewModel::sendAction)
    }
}

/** The bonus's coin, its amount ("+" for a charge into the bonus, "-" otherwise) and its rows, a copy button on those to copy. */
@Composable
fun BonusDetailsContent(
    title: String,
    model: BonusDetailsSheetUiModel,
    onDismiss: () -> Unit,
    onAction: (BonusDetailsSheetUiAction) -> Unit,
) {
    // Null when the model has no detail or no transaction; every use below is null-safe.
    val item = model.bonusTransactionDetail?.transaction
    val coin = item?.coin
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth()) {
        // The close icon is passed as subtitleResId, and its end click only runs onDismiss.
        Bit24ProToolbar(
            title = title,
            titleStyle = currentTypography().title,
            subtitleResId = R.drawable.close_icon_new,
            onEndClick = { onDismiss() }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // A null coin passes a null image model.
        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions().coinIconSize).align(Alignment.CenterHorizontally),
            model = coin?.logo
        )
        // Reads "(symbol) name" with "-" for any missing part; for example, symbol "BTC" with a
        // null faName gives "(BTC) -". The text direction is forced left to right so the
        // parentheses keep their order.
        ThemedText(
            text = "(" + coin?.symbol.orPlaceholder("-") + ") " + coin?.faName.orPlaceholder("-"),
            style = currentTypography().title.copy(textDirection = TextDirection.Ltr),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = currentProDimensions().blockSpacing),
        )
        // The sign and the colour both depend only on ioType being Incremental; any other value,
        // null included, shows "- " in the negative colour. An Incremental amount "12.5" with
        // symbol "USDT" reads "+ 12.5 USDT".
        ThemedText(
            modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions().contentPadding),
            text = (if (item?.ioType == IOType.Incremental) "+ " else "- ") + item?.amount.orPlaceholder("-") + " " + coin?.symbol.orPlaceholder("-"),
            style = currentTypography().headline.copy(textDirection = TextDirection.Ltr),
            color = if (item?.ioType == IOType.Incremental) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative,
            textAlign = TextAlign.Center,
        )
        // Only the top corners of the card are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = currentProDimensions().blockSpacing, topEnd = currentProDimensions().blockSpacing))
                .background(Bit24Theme.currentColorSystem().cardContentBackground)
                .padding(horizontal = currentProDimensions().contentPadding, vertical = currentProDimensions().sectionSpacing)
        ) {
            // A null details list draws no rows.
            model.bonusTransactionDetail?.details?.forEach { detail ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Only rows with shouldHighlight get a copy button and the spacing after it.
                    if (detail.shouldHighlight) {
                        // A new CopyToClipboardAction is built on each recomposition, capturing
                        // this row's detail.
                        Bit24ProNewIconButton(
                            buttonType = IconButtonType.Icon(),
                            size = IconButtonSize.Small,
                            curveType = CurveType.Full,
                            backgroundColor = Bit24Theme.currentColorSystem().iconButtonBackground,
                            icon = R.drawable.ic_copy,
                            onClick = CopyToClipboardAction(scope, onAction, context, clipboard, detail)
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions().iconSpacing))
                    }
                    // The weighted spacer pushes the value and the title to opposite ends of the
                    // row.
                    ThemedText(text = detail.value, style = currentTypography().body.copy(textDirection = TextDirection.Ltr))
                    Spacer(modifier = Modifier.weight(1f))
                    ThemedText(text = detail.title, style = currentTypography().body, color = Bit24Theme.currentColorSystem().primaryText)
                }
                // This gap follows every row, the last one included.
                Spacer(modifier = Modifier.height(currentProDimensions().rowSpacing))
            }
        }
    }
}
