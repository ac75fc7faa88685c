/*
 * Shows the wallet's total balance in the base the user picked, IRT or USDT, with an approximate
 * figure in the other base below it. Both figures come in as ready-made strings; this code only
 * picks which to show and adds the unit labels. WalletDataState decides the look: Loading shimmers
 * both lines, and NotUpdated shows "---" placeholders and swaps the base selector for a retry
 * button. A popup flag held here opens the base menu, and choosing an item reports the new base
 * upward through onCurrentAssetBaseSelected. isBalanceVisible masks the figures as "***".
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import ir.myter.bit24.R

/**
 * The selected base is owned by the caller: this composable only reads currentSelectedAssetBase
 * and reports a new choice, so the shown base changes only after the caller passes the new value
 * back.
 */
@Composable
fun TotalAssetsValueSection(
    modifier: Modifier,
    walletDataState: WalletDataState,
    totalIrtBalance: String,
    totalUsdtBalance: String,
    currentSelectedAssetBase: AssetBase,
    getAssetDataClicked: () -> Unit,
    onCurrentAssetBaseSelected: (AssetBase) -> Unit,
    isBalanceVisible: Boolean
) {
    // Open state of the base menu. It is set true by tapping the base label and false after a
    // choice or a dismiss. Plain remember keeps it across recompositions but not across activity
    // recreation.
    val irtAssetBaseThreeDotsPopup = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            // Shimmers the selector and headline together while Loading; the second line below
            // applies the same condition, so both lines shimmer at once.
            Row(
                modifier = if (walletDataState == WalletDataState.Loading) Modifier.shimmerBrush() else Modifier,
                horizontalArrangement = Arrangement.spacedBy(dimensions.Xxxs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With stale data the base cannot be switched; the only action offered is the
                // retry, which calls getAssetDataClicked.
                if (walletDataState == WalletDataState.NotUpdated) {
                    Bit24ProNewIconButton(
                        type = IconButtonType.Icon(),
                        iconRes = R.drawable.retry,
                        size = IconButtonSize.Medium,
                        curve = CurveType.Full,
                        contentColor = Bit24Theme.colorSystem.contentPrimary,
                        onClick = getAssetDataClicked
                    )
                } else {
                    // Tapping the label only opens the menu; the base changes when a menu item is
                    // picked.
                    Bit24ProClickableItem(
                        onClick = {
                            irtAssetBaseThreeDotsPopup.value = true
                        }
                    ) {
                        // The label is whatever AssetBase's toString returns, not the fixed
                        // "IRT"/"USDT" strings used elsewhere in this file.
                        Bit24ProText(
                            text = currentSelectedAssetBase.toString(),
                            color = Bit24Theme.colorSystem.contentPrimary
                        )

                        // The popup is composed only while the flag is true, and onlyShow receives
                        // the same flag.
                        if (irtAssetBaseThreeDotsPopup.value) {
                            PopupMenuCustom(
                                useToken = false,
                                dropDownContent = {
                                    SelectableItem(
                                        selected = currentSelectedAssetBase == AssetBase.IRT,
                                        select = {
                                            onCurrentAssetBaseSelected(AssetBase.IRT)
                                            irtAssetBaseThreeDotsPopup.value = false
                                        },
                                        text = "IRT"
                                    )
                                    HorizontalDivider(color = Bit24Theme.colorSystem.divider)
                                    SelectableItem(
                                        selected = currentSelectedAssetBase == AssetBase.USDT,
                                        select = {
                                            onCurrentAssetBaseSelected(AssetBase.USDT)
                                            irtAssetBaseThreeDotsPopup.value = false
                                        },
                                        text = "USDT"
                                    )
                                },
                                onDismissRequest = { irtAssetBaseThreeDotsPopup.value = false },
                                onlyShow = irtAssetBaseThreeDotsPopup.value
                            )
                        }
                    }
                }

                // Balance in the selected asset base
                Bit24ProText(
                    text = if (walletDataState == WalletDataState.NotUpdated) {
                        "--- " + when (currentSelectedAssetBase) {
                            // The NotUpdated branch is checked before isBalanceVisible, so a
                            // hidden balance still shows "--- IRT" here rather than "***".
                            AssetBase.IRT -> "IRT"
                            AssetBase.USDT -> "USDT"
                        }
                    } else if (isBalanceVisible) {
                        // The headline shows the given string without a unit, e.g. IRT selected
                        // and totalIrtBalance "1,250,000" gives "1,250,000".
                        when (currentSelectedAssetBase) {
                            AssetBase.IRT -> totalIrtBalance
                            AssetBase.USDT -> totalUsdtBalance
                        }
                    } else "***",
                    style = typography.headline,
                    maxLines = 1
                )
            }

            // Approximate balance in the other asset base
            Bit24ProText(
                modifier = if (walletDataState == WalletDataState.Loading) Modifier.shimmerBrush() else Modifier,
                text = if (isBalanceVisible) {
                    "\u2248 " + if (walletDataState == WalletDataState.NotUpdated) {
                        "--- " + when (currentSelectedAssetBase) {
                            // Here isBalanceVisible is checked first, the reverse of the
                            // headline's order, so a hidden NotUpdated balance shows "***". A
                            // visible one shows the other base, e.g. IRT selected gives "≈ ---
                            // USDT".
                            AssetBase.IRT -> "USDT"
                            AssetBase.USDT -> "IRT"
                        }
                    } else {
                        // Takes the balance of the base not selected and appends its unit. For
                        // example, with USDT selected and totalIrtBalance "1,250,000", the line
                        // reads "≈ 1,250,000 IRT". The caption style forces left-to-right
                        // direction, which keeps the sign, number and unit in that order in a
                        // right-to-left layout.
                        when (currentSelectedAssetBase) {
                            AssetBase.IRT -> totalUsdtBalance
                            AssetBase.USDT -> totalIrtBalance
                        } + when (currentSelectedAssetBase) {
                            AssetBase.IRT -> " USDT"
                            AssetBase.USDT -> " IRT"
                        }
                    }
                } else "***",
                style = typography.caption.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.colorSystem.contentSecondary,
                maxLines = 1
            )
        }
    }
}
