package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerEffect
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.security.presentation.components.WhitelistDisabledContent
import com.cytario.security.presentation.components.WhitelistEnabledContent
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.stripTrailingZeros
import com.cytario.util.common.ext.toNumberOrZero
import com.cytario.wallet.presentation.WalletConstants
import com.cytario.wallet.presentation.component.WalletWithdrawCryptoNewtorkInfoSection
import com.cytario.wallet.presentation.component.WarningSection
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

/**
 * Scrollable withdraw form with a warning section pinned to the bottom of the screen. It only
 * renders the model and forwards every user input through onAction, so validation and state
 * changes happen in whoever handles those actions.
 */
@Composable
fun WithdrawCryptoForm(
    model: WithdrawCryptoModel,
    onAction: (WithdrawCryptoUiAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Measured pixel height of the pinned warning section. It starts at 0 and is updated by
    // onSizeChanged, so on the first frame the bottom spacer only holds textSpacing until the
    // warning section has been measured.
    var warningSectionHeight by remember { mutableIntStateOf(0) }
    val selectedCoin = model.coin

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            WalletWithdrawCryptoNewtorkInfoSection(
                model.network,
                selectedCoin?.symbol.orPlaceholder("-"),
                selectedCoin?.name.orPlaceholder("-")
            )

            Spacer(modifier = Modifier.height(dimens.horizontalPadding))
            // The shown value has trailing zeros stripped, and the ThousandSeparatorTransformation
            // only changes what is displayed, so OnAmountChanged receives the raw typed text.
            // onFocusChanged fires on every focus change, including losing focus, so
            // OnAmountTextFieldFocused is sent on both gain and loss.
            Bit24ProNewTextField(
                modifier = Modifier
                    .padding(horizontal = dimens.horizontalPadding)
                    .onFocusChanged { onAction(WithdrawCryptoUiAction.OnAmountTextFieldFocused) },
                value = model.amount.stripTrailingZeros(),
                label = R.string.receivingCryptoAmount,
                placeholder = R.string.decimalZero,
                infoType = model.amountInfoType,
                fieldInfoType = model.amountFieldInfoType,
                visualTransformation = ThousandSeparatorTransformation(),
                keyboardType = KeyboardType.Decimal,
                showSuffix = true,
                suffix = selectedCoin?.symbol.orPlaceholder("-"),
                onValueChange = { onAction(WithdrawCryptoUiAction.OnAmountChanged(it)) }
            )

            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            // The slider stays disabled until the balance has loaded, because a fraction of an
            // unknown balance cannot be turned into an amount.
            Bit24ProSlider(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                value = model.sliderValue,
                enabled = model.balanceViewState is ViewState.Content,
                onValueChange = {
                    onAction(WithdrawCryptoUiAction.OnValueChange(it))
                }
            )

            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.horizontalPadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Content shows the balance, or 0 when networksBalance or its balance is null.
                // Loading shows a shimmer placeholder. Any other state, such as an error, shows a
                // retry button with a "---" amount instead.
                when (model.balanceViewState) {
                    ViewState.Content -> {
                        // The text direction is forced to LTR so the number and symbol keep their
                        // order inside a right-to-left layout.
                        Bit24ProText(
                            text = "${model.networksBalance?.balance.toNumberOrZero().formatWithGrouping()} ${selectedCoin?.symbol.orPlaceholder("-")}",
                            style = typography.bodyMedium.copy(textDirection = TextDirection.Ltr),
                        )
                    }

                    ViewState.Loading -> {
                        Box(
                            Modifier
                                .height(dimens.blockSpacing)
                                .width(dimens.placeholderWidth)
                                .shimmerEffect()
                        )
                    }

                    else -> {
                        Bit24ProNewIconButton(
                            type = IconButtonType.Icon(),
                            icon = R.drawable.retry,
                            size = IconButtonSize.Small,
                            curveType = CurveType.Full,
                            tint = Bit24Theme.colors.iconTint,
                            onClick = { onAction(WithdrawCryptoUiAction.OnBalanceRetry) }
                        )
                        Spacer(modifier = Modifier.width(dimens.iconSpacing))
                        Bit24ProText(
                            text = "--- ${selectedCoin?.symbol.orPlaceholder("-")}",
                            style = typography.bodyMedium.copy(textDirection = TextDirection.Ltr),
                        )
                    }
                }
                // Arrangement.End together with the declaration order of this row's children puts
                // the label next to the amount in the final layout.
                Spacer(modifier = Modifier.width(dimens.textSpacing))
                Bit24ProText(
                    text = R.string.available_balance_with_colon,
                    style = typography.bodyMedium,
                    color = Bit24Theme.colors.textSecondary,
                )
            }

            Spacer(modifier = Modifier.height(dimens.blockSpacing))
            Divider(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                color = Bit24Theme.colors.divider,
            )
            Spacer(modifier = Modifier.height(dimens.blockSpacing))


            // Whitelisting replaces free address entry: users can only pick, edit or delete
            // address book entries. Without it they type or paste an address and, if the network
            // needs one, a memo.
            if (model.isWhitelistEnabled) WhitelistEnabledContent(
                isLoading = model.isAddressBookLoading,
                isError = model.hasAddressBookError,
                addressBook = model.addressBook,
                onSelect = { onAction(WithdrawCryptoUiAction.SelectAddressBook) },
                onEdit = { onAction(WithdrawCryptoUiAction.EditSelectedAddressBook) },
                onDelete = { onAction(WithdrawCryptoUiAction.DeleteAddressBook) }
            )
            else WhitelistDisabledContent(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                walletAddress = model.walletAddress,
                memo = model.memo,
                networkDescription = model.network?.description,
                walletAddressInfoType = model.walletAddressInfoType,
                hasMemo = model.network?.hasMemo == 1,
                memoInfoType = model.memoInfoType,
                onWalletChange = { onAction(WithdrawCryptoUiAction.OnWalletAddressChanged(it)) },
                onMemoChange = { onAction(WithdrawCryptoUiAction.OnMemoChanged(it)) },
                onQrCode = { onAction(WithdrawCryptoUiAction.OnQrCode) },
                onPaste = { onAction(WithdrawCryptoUiAction.OnPaste) },
            )

            Spacer(modifier = Modifier.height(dimens.blockSpacing))
            Divider(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                color = Bit24Theme.colors.divider,
            )

            // نمایش مقدار خالص انتقال
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            // This field is read-only and shows a value computed outside this form, so
            // onValueChange is a no-op.
            Bit24ProNewTextField(
                modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
                value = model.netReceivingAmount.formatWithGrouping(),
                label = R.string.yourNetReceivingAmount,
                viewState = ViewState.Disabled,
                showSuffix = true,
                suffix = selectedCoin?.symbol,
                onValueChange = {}
            )

            Spacer(modifier = Modifier.height(dimens.blockSpacing))
            // The focus manager is passed with the action so the handler can clear focus, which
            // closes the keyboard, before showing the confirm dialog.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                text = R.string.requestWithdraw,
                horizontalPadding = dimens.horizontalPadding,
                viewState = model.withdrawButtonState,
                onClick = { onAction(WithdrawCryptoUiAction.ClearFocusAndShowWithdrawConfirmDialog(focusManager)) }
            )

            // The warning section overlays the bottom of the scroll content. Padding by its
            // measured height keeps the withdraw button reachable. For example, a height of 300 px
            // at density 2.0 gives 150 dp plus textSpacing.
            val bottomSpace = with(density) { warningSectionHeight.toDp() } + dimens.textSpacing

            Spacer(modifier = Modifier.height(bottomSpace))
        }
        WarningSection(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .onSizeChanged { size ->
                    warningSectionHeight = size.height
                },
            info = WalletConstants.withdrawWarnings,
        )
    }
}

/**
 * Entry point that wires the Hilt view model into the stateless content. Sticky state is collected
 * in a lifecycle-aware way, while the loose flow is handed over uncollected.
 */
@Composable
fun WithdrawCryptoScreen(
    navController: NavHostController,
    model: WithdrawCryptoViewModel = hiltViewModel()
) {
    WithdrawCryptoScreenContent(
        navController = navController,
        uiStickyState = model.uiStickyStateFlow.collectAsStateWithLifecycle(),
        uiLooseStateFlow = model.uiLooseStateFlow,
        sendAction = model::sendAction,
    )
}

@Composable
fun WithdrawCryptoScreenContent(
    navController: NavHostController,
    uiStickyState: State<Any?>,
    uiLooseStateFlow: Flow<Any?>,
    sendAction: (WithdrawCryptoUiAction) -> Unit
) {
    // The three sheet states are remembered inside the sheets slot. Each LaunchedEffect restarts
    // only when its own visibility flag changes and then syncs that sheet to the flag.
    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        backgroundColor = Bit24Theme.colors.background,
        toolbarColor = Bit24Theme.colors.background,
        onBackPressed = { sendAction(WithdrawCryptoUiAction.OnBack) },
        toolbar = {
            WithdrawCryptoToolbarContent(
                state = uiStickyState,
                sendAction = sendAction
            )
        },
        content = { model -> WithdrawCryptoForm(model = model, onAction = sendAction) },
        sheets = { model ->
            val passwordSheetState = rememberBottomSheetState()
            val addressBookSheetState = rememberBottomSheetState()
            val withdrawDialogState = rememberBottomSheetState()
            LaunchedEffect(model.isPasswordSheetVisible) { passwordSheetToggle(model, passwordSheetState) }
            LaunchedEffect(model.isAddressBookSheetVisible) { addressBookSheetToggle(model, addressBookSheetState) }
            LaunchedEffect(model.isWithdrawDialogVisible) { withdrawDialogToggle(model, withdrawDialogState) }
            WithdrawCryptoSheetsContent(
                model = model,
                passwordSheetState = passwordSheetState,
                addressBookSheetState = addressBookSheetState,
                withdrawDialogState = withdrawDialogState,
                sendAction = sendAction,
                navController = navController
            )
        }
    )
}
