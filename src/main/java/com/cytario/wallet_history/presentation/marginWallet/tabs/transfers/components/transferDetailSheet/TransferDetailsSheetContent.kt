/*
 * Shows the detail sheet for one margin-wallet transfer. TransferDetailsSheetContent gets a Hilt
 * view model, asks it to load the transaction for the given id, and passes each state the view
 * model emits through CommonScreen to TransactionDetailContent. TransactionDetailContent reads the
 * coin, the transfer direction and a list of title/value rows from that state. It lays them out as
 * a toolbar, the coin logo and name, a signed amount, and a card of detail rows. Actions from both
 * levels go to viewModel.sendAction, and closing goes out through onDismiss from the toolbar.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.annotatedText as ThemedAnnotatedText
import com.cytario.core.ui.component.plainText as ThemedText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Entry point for the sheet: the caller supplies the toolbar title and the id to load, and decides
 * what dismissal does. The loaded data lives in the view model, not in this composable.
 */
@Composable
fun TransferDetailsSheetContent(
    title: String,
    transactionId: String,
    onDismiss: () -> Unit
) {
    // inject Hilt ViewModel
    val viewModel = hiltViewModel<TransactionDetailViewModel>()
    // fire the GetTransactionDetail action for each transactionId
    LaunchedEffect(transactionId) {
        viewModel.sendAction(
            TransferDetailsSheetUiAction.GetTransactionDetail(transactionId)
        )
    }
    // Collected with lifecycle awareness, so updates pause while the host is below the started
    // state. CommonScreen receives the State object itself rather than its current value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // CommonScreen gets both uiState and looseStateFlow and sends any action it raises to the same
    // sendAction the content uses. Its top and bottom bars are left empty because the content
    // draws its own toolbar.
    CommonScreen(
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = { action: TransferDetailsSheetUiAction ->
            viewModel.sendAction(action)
        },
        fillParent = false,
        topBar = {},
        bottomBar = {}
    ) { state ->
        TransactionDetailContent(
            title = title,
            model = state,
            onDismiss = onDismiss,
            onAction = { action -> viewModel.sendAction(action) }
        )
    }
}

/**
 * Renders one TransferDetailsSheetUiModel. Every field is read through safe calls, so while
 * transactionDetails is still null the sheet still draws, with placeholder text and no detail
 * rows.
 */
@Composable
fun TransactionDetailContent(
    title: String,
    model: TransferDetailsSheetUiModel,
    onDismiss: () -> Unit,
    onAction: (TransferDetailsSheetUiAction) -> Unit
) {
    // data, item and coinName narrow the model one step at a time, and each is null if any link
    // above it is null.
    val data = model.transactionDetails
    val item = data?.transaction
    val coinName = item?.coin
    // A transfer from the main wallet counts as Incremental (into the margin wallet, "+" as its
    // row shows it); every other value, and a null item while details are still loading, falls to
    // Decremental. (Mended: it took the enum's first entry, ToMain, so the signs were swapped.)
    val type = if (item?.transferType == com.cytario.services.pro.assets.domain.entity.margin.TransferType.FromMain) com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Incremental else com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Decremental

    // Clipboard and scope are read during composition and captured by the copy buttons' click
    // lambdas further down.
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The toolbar's end click is the only place in this file that calls onDismiss; the close
        // icon is passed in as subtitleResId.
        Bit24ProToolbar(
            title = title,
            titleStyle = currentTypography().title,
            subtitleResId = R.drawable.close_icon_new,
            onEndClick = {
                onDismiss()
            }
        )
        // Everything below the toolbar scrolls, so a long detail list does not push the toolbar
        // out of view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(currentProDimensions().coinIconSize)
                    .align(Alignment.CenterHorizontally),
                model = coinName?.logo
            )
            Spacer(modifier = Modifier.height(currentProDimensions().blockSpacing))
            // Header line such as "(BTC) Bitcoin": the symbol in parentheses in the secondary
            // colour, then a space, then faName in the default colour. Both values go through
            // orPlaceholder("-").
            val finalText = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Bit24Theme.currentColorSystem().secondaryText)) {
                    append((("(" + coinName?.symbol.orPlaceholder("-")) + ")"))
                }
                append(" ")
                append(coinName?.faName.orPlaceholder("-"))
            }
            // Forced left-to-right so the parenthesised symbol stays before the name even in a
            // right-to-left layout.
            ThemedAnnotatedText(
                text = finalText,
                style = currentTypography().title.copy(textDirection = TextDirection.Ltr),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            // Card with only its top corners rounded. It holds the amount line and, nested inside
            // it, the detail panel on a second background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = currentProDimensions().blockSpacing,
                            topEnd = currentProDimensions().blockSpacing
                        )
                    )
                    .background(Bit24Theme.currentColorSystem().cardBackground)
            ) {
                val amountText = buildAnnotatedString {
                    // Sign and colour both follow type, which the if above sets to either
                    // Incremental or Decremental. For example, a FromMain transfer of value 12.5
                    // in BTC gives "+ 12.5 BTC" in the positive colour, and any other transfer of
                    // that size gives "- 12.5 BTC" in the negative colour.
                    val color = when (type) {
                        com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Incremental -> Bit24Theme.currentColorSystem().positive
                        com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Decremental -> Bit24Theme.currentColorSystem().negative
                        else -> Bit24Theme.currentColorSystem().negative
                    }
                    withStyle(style = SpanStyle(color = color)) {
                        append(
                            when (type) {
                                com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Incremental -> "+"
                                com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionIOType.Decremental -> "-"
                                else -> ""
                            }
                        )
                        append(" ")
                        append(item?.value.orPlaceholder("-"))
                        append(" ")
                        append(coinName?.symbol.orPlaceholder("-"))
                    }
                    // The amount_with_colon label comes after the amount in the string. It takes
                    // the body font size, weight and family, so it is set apart from the
                    // headline-styled amount.
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = currentTypography().body.fontSize,
                            fontWeight = currentTypography().body.fontWeight,
                            fontFamily = currentTypography().body.fontFamily
                        )
                    ) {
                        append(stringResource(R.string.amount_with_colon))
                    }
                }
                // Centred, forced left-to-right and limited to one line, so sign, number, symbol
                // and label stay together in that order.
                ThemedAnnotatedText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions().screenPadding,
                            vertical = currentProDimensions().contentPadding
                        ),
                    text = amountText,
                    style = currentTypography().headline.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem().primaryText,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                // Inner panel listing the detail rows, drawn over the card's background with the
                // same top-corner radius.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                topStart = currentProDimensions().blockSpacing,
                                topEnd = currentProDimensions().blockSpacing
                            )
                        )
                        .background(Bit24Theme.currentColorSystem().cardContentBackground)
                        .padding(
                            horizontal = currentProDimensions().contentPadding,
                            vertical = currentProDimensions().sectionSpacing
                        )
                ) {
                    // One row per entry of details, in list order; a null data or null details
                    // draws an empty panel. Each row puts the value first and the title at the far
                    // end.
                    data?.details?.forEach { detail ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only highlighted rows get a copy button ahead of the value, while
                            // other rows start directly with the value.
                            if (detail.shouldHighlight) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Bit24ProNewIconButton(
                                        buttonType = IconButtonType.Icon(),
                                        size = IconButtonSize.Small,
                                        curveType = CurveType.Full,
                                        backgroundColor = Bit24Theme.currentColorSystem().iconButtonBackground,
                                        icon = R.drawable.ic_copy,
                                        onClick = {
                                            scope.launch {
                                                // Only the value is copied, so the pasted text
                                                // never carries the title.
                                                clipboard.setText(AnnotatedString(detail.value))
                                            }
                                        }
                                    )
                                    Spacer(modifier = Modifier.width(currentProDimensions().iconSpacing))
                                }
                            }
                            // Value forced left-to-right so numbers and identifiers keep their
                            // character order in a right-to-left layout.
                            ThemedText(
                                text = detail.value,
                                style = currentTypography().body.copy(textDirection = TextDirection.Ltr)
                            )
                            // weight(1f) takes all leftover width, which pushes the title to the
                            // row's end however short the value is.
                            Spacer(modifier = Modifier.weight(1f))
                            ThemedText(
                                text = detail.title,
                                style = currentTypography().body,
                                color = Bit24Theme.currentColorSystem().primaryText
                            )
                        }
                        // A rowSpacing gap follows every row, including the last one.
                        Spacer(modifier = Modifier.height(currentProDimensions().rowSpacing))
                    }
                }
            }
        }
    }
}
