package com.cytario.wallet.core.networkChooser

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.BorderWithClickEffectText
import com.cytario.core.ui.component.Lottie
import com.cytario.core.ui.component.LottieUrl
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimen
import com.cytario.core.ui.theme.imageSize
import com.cytario.core.ui.theme.typo
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.removeValue
import ir.myter.bit24.R

@Composable
fun NetworkChooserSheet(
    modifier: Modifier = Modifier,
    model: NetworkChooserSheetViewModel = hiltViewModel(),
) {
    // Collected here for the content slot; CommonScreen collects its own copy for the sheet state.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        modifier = modifier,
        navController = LocalNavController.current,
        sheetState = model.uiState.collectAsStateWithLifecycle(),
        effect = model.effect,
        sendSheetAction = model::sendAction,
        toolbar = {
            NetworkChooserToolbar(
                coinName = model.coinName,
                kind = model.kind,
                onBack = { model.backClick() }
            )
        },
        content = {
            NetworkChooserContent(
                state = uiState.value,
                onAction = model::sendAction
            )
        },
        guidanceContent = {
            val msg = model.getHowToTag()
            if (msg != null) {
                // The help animation and link are drawn only when getHowToTag returns a string
                // resource; otherwise the guidance slot stays empty.
                Lottie(LottieUrl.help, Modifier.size(44.dp))
                 BorderWithClickEffectText(
                     text = stringResource(id = msg),
                     onClick = { model.howToClick() }
                 )
                Spacer(modifier = Modifier.height(Bit24Theme.dimen.dimen_6))
            }
        },
    )
}



@Composable
private fun NetworkChooserContent(
    state: StickyState<NetworkChooserSheetModel>,
    onAction: (NetworkChooserSheetUiAction) -> Unit,
) {
    // Nothing is drawn until the sticky state holds data, so a loading or error state shows only
    // what CommonScreen provides.
    val uiState = state.data ?: return

    val che: TransactionSide = uiState.side

    val mod = Modifier
        .fillMaxWidth()
        .animateContentSize()
        .verticalScroll(rememberScrollState())

    Column(
        modifier = mod,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Bit24Theme.dimen.spacingSection))

        Bit24ProAsyncImage(
            modifier = Modifier.size(Bit24Theme.dimen.logoSize),
            imageUrl = uiState.coinLogo,
            isCircle = true,
        )

        Spacer(modifier = Modifier.height(Bit24Theme.dimen.spacingContent))

        Bit24ProText(
            text = "${uiState.coinTitle} ${stringResource(R.string.symbolInParantheses, uiState.coinSymbol.removeValue("-"))}",
            style = Bit24Theme.typo.font16Weight700,
            color = Bit24Theme.color.colorTextDefault,
        )

        Spacer(modifier = Modifier.height(Bit24Theme.dimen.spacingText))

        // Any side other than Deposit, including Withdraw, gets the generic network prompt.
        Bit24ProText(
            text = if (che is TransactionSide.Deposit) R.string.chooseWalletDepositNetwork else R.string.chooseYourWalletNetwork,
            style = Bit24Theme.typo.font12Weight400,
            color = Bit24Theme.color.colorTextWeak,
        )

        Spacer(modifier = Modifier.height(Bit24Theme.dimen.spacingList))

        // The Bybit shortcut shows only when the coin is flagged for Bybit and the sheet is in
        // withdraw mode. Its trailing spacer sits inside the condition, so no gap is left when it
        // is hidden.
        if (uiState.isBybitCoin && che is TransactionSide.Withdraw) {
            Bit24ProClickableItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Bit24Theme.dimen.spacingContent),
                shape = RoundedCornerShape(Bit24Theme.dimen.cornerRadius),
                border = BorderStroke(Bit24Theme.dimen.borderWidth, Bit24Theme.color.colorStrokeDefault),
                onClick = { onAction.invoke(NetworkChooserSheetUiAction.SelectBybitCoin()) },
                content = {
                    Icon(painter = painterResource(R.drawable.swap), contentDescription = null)
                    Spacer(modifier = Modifier.width(Bit24Theme.dimen.dimen_20))
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Bit24ProText(
                            text = stringResource(
                                R.string.btw_you_can_also_use_ur_coins_deposited_on_Bybit,
                                uiState.coinSymbol.removeValue("-")
                            ),
                            color = Bit24Theme.color.colorTextDefault,
                            style = Bit24Theme.typo.font12Weight400
                        )
                        Spacer(modifier = Modifier.height(Bit24Theme.dimen.dimen_4))
                        Bit24ProText(
                            text = stringResource(R.string.click_to_see_Bybit_networks),
                            color = Bit24Theme.color.colorPrimaryDefault,
                            style = Bit24Theme.typo.font14Weight400
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(Bit24Theme.dimen.spacingSection))
        }

        // Receives the whole StickyState rather than the unwrapped model, because it animates on
        // state changes.
        NetworkSelector(state, onAction)

        //Add bottom padding for scroll on this screen bottom sheet
        Spacer(Modifier.padding(bottom = Bit24Theme.dimen.spacingBottom))
    }
}

@Composable
private fun NetworkChooserToolbar(
    coinName: String,
    kind: String,
    onBack: () -> Unit,
) {
    // The raw kind string picks the title. Only the exact values "deposit" and "withdraw" add a
    // prefix; anything else, including a different case, shows the bare coin name.
    val title = when (kind) {
        "deposit" -> {
            stringResource(
                R.string.deposit_,
                coinName
            )
        }
        "withdraw" -> {
            stringResource(R.string.withdraw_, coinName)
        }
        else -> {
            coinName
        }
    }
    Bit24ProToolbar(
        title = title,
        titleStyle = Bit24Theme.typo.titleToolbar,
        navigationIcon = R.drawable.back,
        backgroundColor = Bit24Theme.color.colorBgToolbar,
        onBack = onBack
    )
}
@Composable
private fun NetworkSelector(
    state: StickyState<NetworkChooserSheetModel>,
    onAction: (NetworkChooserSheetUiAction) -> Unit,
) {
    val uiState = state.data ?: return

    val networks = uiState.networkModel
    val commonNetwork = state.data?.networkModel
    // Computed once from the model's side, then used both for the row flag and for deciding what a
    // click does.
    val deposit = uiState.side is TransactionSide.Deposit

    // Keyed on the network model so the list is rebuilt only when the networks change
    val filteredNetworks = remember(networks) {
        mutableStateOf(
            networks?.items?.toMutableList()
        )
    }

    // Animates whenever any part of the StickyState changes, not only the network list, so
    // unrelated state updates also replay the transition.
    AnimatedContent(
        targetState = state,
        label = "networkSelector:AnimatedContent"
    ) { _ ->

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A null list draws no rows. A flagged warning always takes priority and sends
            // OnWarningAccept. Otherwise only the non-deposit side sends SelectNetwork, so on
            // deposit a click on a network without a warning does nothing.
            filteredNetworks.value?.forEach { item ->
                NetworkItem(
                    deposit = deposit.not(),
                    data = item,
                    onClick = {
                        if (item.hasWarning == true) onAction(
                            NetworkChooserSheetUiAction.OnWarningAccept(item)
                        )
                        else if (deposit.not()) {
                            // Sent with comingSoon fixed to false and no request id; only the
                            // network id identifies the choice.
                            onAction(
                                NetworkChooserSheetUiAction.SelectNetwork(
                                    comingSoon = false,
                                    requestId = null,
                                    networkId = item.id,
                                )
                            )
                        }
                    },
                )
            }

            // The empty-box animation needs both the remembered list and the model's list to be
            // null or empty.
            if (filteredNetworks.value.isNullOrEmpty() && commonNetwork?.items.isNullOrEmpty()) {
                Lottie(
                    modifier = Modifier
                        .padding(
                            top = Bit24Theme.dimen.dimen_20,
                            bottom = Bit24Theme.dimen.dimen_20
                        )
                        .size(Bit24Theme.imageSize.imageSize_76),
                    url = LottieUrl.emptyBox
                )
            }
        }
    }
}
