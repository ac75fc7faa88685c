/*
 * Draws an asset picker for IRT and USDT. It shows a row with a drop-down icon and the current
 * asset's label, plus a DropdownMenu that lists both assets and highlights the current one. The
 * class is itself a composable function of BoxScope, so an instance can be passed where Box
 * content is expected. Whether the menu shows is read from the caller's expanded state, which this
 * code only ever sets to false. A pick goes out through onSelect, and the shown asset changes only
 * when the caller supplies a new selectedAsset.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import ir.myter.bit24.R

class AssetTypeMenu(
    private val selectedAsset: AssetBase,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (AssetBase) -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(
                modifier = Modifier.size(currentProDimensions.iconSize),
                painterId = R.drawable.ic_drop_down,
                color = Bit24Theme.currentColorSystem.iconPrimary
            )
            // The when has no else branch, so as an expression it must cover every AssetBase case;
            // a new asset type will not compile until it gets a label here.
            plainText(
                text = when (selectedAsset) {
                    AssetBase.IRT -> "IRT"
                    AssetBase.USDT -> "USDT"
                },
                style = currentTypography.label,
                fontColor =
                    Bit24Theme.currentColorSystem.textPrimary,
            )
        }

        // The expanded state is shared with the caller: a tap outside the menu or a back press
        // triggers onDismissRequest, which writes false back so the caller also sees the menu
        // closed.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier.width(currentProDimensions.menuWidth),
            shape = RoundedCornerShape(
                currentProDimensions.spacing
            ),
            containerColor = Bit24Theme.currentColorSystem.surfaceContainer,
            border = BorderStroke(
                width = currentProDimensions.borderWidth,
                color = Bit24Theme.currentColorSystem.borderPrimary
            )
        ) {

            val irtSelected = selectedAsset is AssetBase.IRT

            // The background comes before padding, so the colour fills the padded area. Clickable
            // comes after padding, so the ripple and touch area cover only the inner text area.
            plainText(
                modifier = Modifier.fillMaxWidth().background(
                    if (irtSelected) {
                        // The entry for the current asset gets surfaceSelected. The other entry
                        // gets surfaceContainer, the menu's own container colour, so it looks
                        // unhighlighted.
                        Bit24Theme.currentColorSystem.surfaceSelected
                    } else {
                        Bit24Theme.currentColorSystem.surfaceContainer
                    },
                    shape = RectangleShape
                ).padding(
                    horizontal = currentProDimensions.iconSize,
                    vertical = currentProDimensions.spacing
                ).clickable(
                    interactionSource = null,
                    indication = ripple(),
                    enabled = true,
                    onClick = remember(onSelect) {
                        {
                            // remember(onSelect) keeps this lambda across recompositions and
                            // rebuilds it only when a different onSelect arrives. The picked asset
                            // is reported before the menu is closed.
                            onSelect(AssetBase.IRT)
                            expanded.value = false
                        }
                    }
                ),
                text = "IRT",
            )

            // Same entry layout as IRT, with USDT as the value that is highlighted and reported.
            val usdtSelected = selectedAsset is AssetBase.USDT
            plainText(
                modifier = Modifier.fillMaxWidth().background(
                    if (usdtSelected) {
                        Bit24Theme.currentColorSystem.surfaceSelected
                    } else {
                        Bit24Theme.currentColorSystem.surfaceContainer
                    },
                    shape = RectangleShape
                ).padding(
                    horizontal = currentProDimensions.iconSize,
                    vertical = currentProDimensions.spacing
                ).clickable(
                    interactionSource = null,
                    indication = ripple(),
                    enabled = true,
                    onClick = remember(onSelect) {
                        {
                            onSelect(AssetBase.USDT)
                            expanded.value = false
                        }
                    }
                ),
                text = "USDT",
            )

        }

    }
}
