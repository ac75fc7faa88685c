/*
 * Shows the cash deposit screen for a pay-id deposit: a warning, the toman balance, a bank account
 * chooser, copyable bank info rows, numbered deposit steps, and an optional bar pinned to the
 * bottom. DepositPayIdScreen feeds the caller's inputs into the view model as actions: the deposit
 * status, the asset details, a chosen IBAN from the navigation result and a one-shot request to
 * open the list. CommonScreen then draws the collected ui state through DepositPayIdContent. That
 * content sends each user action back only through dispatch. Inside the content, the measured
 * height of the pinned bar is shared state, written by the bar and read by the scrolling column's
 * padding.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.observeResult
import com.cytario.core.navigation.OpenResultRecipient
import com.cytario.core.navigation.NavResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orDash
import com.cytario.wallet.presentation.component.DepositInstructionItem
import com.cytario.wallet.presentation.component.DepositPayIdBankInfo
import ir.myter.bit24.R

/**
 * Stateless except for the measured bar height: every visible section is chosen by flags on model,
 * and each click goes out through dispatch as ShowIbanList or CopyText.
 */
@Composable
internal fun DepositPayIdContent(
    model: DepositPayIdScreenUiModel,
    dispatch: (DepositPayIdScreenUiActions) -> Unit,
) {
    val colors = Bit24Theme.colorSystem
    val dims = currentProDimensions
    val typography = currentTypography
    val density = LocalDensity.current
    // Starts at 0.dp, so on the first frame the padding leaves out the bar. After onSizeChanged
    // reports the bar's pixel height, recomposition adds it. For example, 168 px at density 3
    // becomes 56.dp, so the padding is spacingLarge plus 56.dp. The value is kept when the bar
    // hides, but it is only read while showNoteSection is true.
    var pinnedBarHeight by remember { mutableStateOf(0.dp) }
    // Later children of a Box draw above earlier ones, so the scrolling column sits on top of the
    // bar wherever they would overlap; the bottom padding is what keeps them apart.
    Box(modifier = Modifier.fillMaxSize()) {
        // The bar and the instruction steps further down share the same flag, so they appear and
        // disappear together.
        if (model.showNoteSection) {
            // Bar pinned to the bottom of the screen
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { pinnedBarHeight = with(density) { it.height.toDp() } }
                    .background(colors.surfaceVariant, RectangleShape),
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dims.dividerThickness,
                    color = colors.divider,
                )

                // A second way into the account list, sending the same ShowIbanList action as the
                // dropdown below.
                Bit24ProClickableItem(
                    onClick = {
                        dispatch(DepositPayIdScreenUiActions.ShowIbanList)
                    },
                    content = {
                        stringResourceText(
                            id = R.string.restOfShabaList,
                            style = typography.bodyMedium.merge(SpanStyle(color = colors.textBlue))
                        )
                    }
                )
            }
        }
        // The bottom padding keeps the last scrolled item clear of the screen edge. While the bar
        // is pinned at the bottom, the padding also includes its height, so the column ends above it.
        Column(
            modifier = Modifier
                .padding(bottom = dims.spacingLarge + if (model.showNoteSection) pinnedBarHeight else 0.dp)
                .fillMaxWidth()
                .animateContentSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // Plain (not ColumnScope) overload, so the default enter/exit transitions apply
            androidx.compose.animation.AnimatedVisibility(
                visible = model.showWarning && model.depositStatus?.stopMessage != null
            ) {
                // Even though visibility already requires a non-null message, orEmpty is still
                // needed. During the exit animation the content keeps composing after the message
                // may have become null.
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dims.paddingHorizontal),
                    text = model.depositStatus?.stopMessage.orEmpty(),
                    style = typography.bodyMedium,
                )
            }
            // Every section below gets its horizontal padding from this column, while the warning
            // above pads itself.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dims.paddingHorizontal),
            ) {
                Spacer(modifier = Modifier.height(dims.spacingMedium))
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.cashDepositDescription,
                    style = typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(dims.spacingMedium))
                // The currency and balance group takes weight 1f, so it gets whatever width is
                // left after the spacer and the label are measured. The balance stays on one line
                // and ellipsizes rather than pushing the label out.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Bit24ProText(
                            text = R.string.toman,
                            color = colors.textSecondary,
                            style = typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(dims.spacingSmall))
                        Bit24ProText(
                            text = model.irtBalance.orDash(),
                            style = typography.titleLarge,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Spacer(modifier = Modifier.width(dims.spacingSmall))
                    Bit24ProText(
                        text = R.string.currentBalanceWithColon,
                        color = colors.textSecondary,
                        style = typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(dims.spacingMedium))
                Divider(
                    color = colors.dividerVariant,
                )
                Spacer(modifier = Modifier.height(dims.paddingHorizontal))
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.chooseCardToGetDepositInfo),
                    color = colors.textSecondary,
                    style = typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(dims.spacingSmall))
                // The value is copied into a local val so the null check and the let both see the
                // same value. With bankName "A" and ibanNumber "123" the label reads "A - 123".
                // With nothing selected, text is null, the placeholder string is shown and the
                // colour falls back to secondary.
                val selectedIban = model.selectedIban
                val text = selectedIban?.let { "${it.bankName} - ${it.ibanNumber}" }
                val contentColor = if (selectedIban != null) colors.primary else colors.secondary
                // The kit's dropdown: its label is the chosen account or the placeholder.
                Bit24ProDropDown(
                    color = contentColor,
                    label = text ?: stringResource(R.string.chooseCreditCard),
                    modifier = Modifier.padding(bottom = dims.spacingLarge),
                    onClick = {
                        dispatch(DepositPayIdScreenUiActions.ShowIbanList)
                    }
                )
                // If bankInfo is null, all four rows are still drawn, each with an empty value.
                // The list order fixes the display order: pay id, destination IBAN, account
                // number, owner name. The copy callback forwards whatever string the row hands it,
                // unchanged, inside CopyText.
                if (model.showBankInfoSection) {
                    val bankInfo = model.bankInfo
                    // One copyable row a field, as the kit's row is declared. A row's copy copies its
                    // value (it opened the account list before, a slip).
                    listOf(
                        R.string.depositId to bankInfo?.payId.orEmpty(),
                        R.string.destinationShabaAddress to bankInfo?.destinationIban.orEmpty(),
                        R.string.accountNumber to bankInfo?.destinationDepositNumber.orEmpty(),
                        R.string.fullName to bankInfo?.destinationOwnerName.orEmpty(),
                    ).forEach { (titleRes, value) ->
                        DepositPayIdBankInfo(
                            titleRes = titleRes,
                            value = value,
                            onCopyClicked = { dispatch(DepositPayIdScreenUiActions.CopyText(it)) }
                        )
                    }
                    // Extra gap closing the bank info block before the instruction section.
                    Spacer(modifier = Modifier.height(dims.spacingExtraLarge))
                }
                if (model.showNoteSection) {
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.howToDeposit_),
                        style = typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(dims.spacingMedium))
                    // Steps are numbered from one, so index 0 shows "1". If depositStatus or its
                    // steps are null, no step is drawn. buildAnnotatedString with a bare append
                    // wraps the plain step text with no styling. A medium spacer follows every
                    // step including the last, and then spacingLarge is added on top.
                    model.depositStatus?.depositSteps?.forEachIndexed { index, item ->
                        DepositInstructionItem(
                            index = "${index + 1}",
                            info = buildAnnotatedString { append(item) }
                        )
                        Spacer(modifier = Modifier.height(dims.spacingMedium))
                    }
                    Spacer(modifier = Modifier.height(dims.spacingLarge))
                }
            }
        }
    }
}

/**
 * Entry point: the caller supplies the status, the asset details and the IBAN result recipient.
 * The view model is obtained from Hilt unless one is passed in.
 */
@Composable
fun DepositPayIdScreen(
    showIbanList: Boolean,
    cardShownCallback: () -> Unit,
    status: CashDepositStatus?,
    details: AssetDetails?,
    chooseBankIbanResultRecipient: OpenResultRecipient<BankIban>,
    viewModel: DepositPayIdScreenViewModel = hiltViewModel(),
) {
    // Keyed on both inputs, so on first composition, and again whenever either value changes, both
    // actions are re-sent together in a single sendActions call.
    LaunchedEffect(status, details) {
        viewModel.sendActions(
            DepositPayIdScreenUiActions.SetDepositStatus(status),
            DepositPayIdScreenUiActions.SetIrtAssetDetail(details),
        )
    }
    // Only a NavResult.Value carries a chosen account into SetSelectedIban; any other NavResult is
    // dropped.
    chooseBankIbanResultRecipient.observeResult { iban ->
        if (iban is NavResult.Value) viewModel.sendAction(DepositPayIdScreenUiActions.SetSelectedIban(iban.value))
    }
    // Opens the IBAN list once when requested, then notifies the caller
    LaunchedEffect(showIbanList) {
        // Because the effect is keyed on the flag's value, a recomposition with the flag still
        // true does not reopen the list. It opens again only after the flag goes false and then
        // true. cardShownCallback runs after the dispatch so the caller can clear its flag.
        if (showIbanList) {
            viewModel.sendAction(DepositPayIdScreenUiActions.ShowIbanList)
            cardShownCallback()
        }
    }
    // Handed to CommonScreen, not used directly here.
    val navController = LocalNavController.current
    // Collection follows the lifecycle, so the state stops updating while the screen is below
    // STARTED. Both CommonScreen and the content forward actions to the same
    // viewModel::sendAction.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        content = { uiModel ->
            DepositPayIdContent(
                model = uiModel,
                dispatch = viewModel::sendAction,
            )
        },
    )
}
