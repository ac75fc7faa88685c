/*
 * Draws a compact selector for the investment wallet's asset base: a drop-down icon beside the
 * code of model.selectedAssetBase, and a DropdownMenu whose open state lives in the caller's
 * expanded flag. The menu offers IRT and USDT and tints the entry that matches the model. A tap
 * passes the choice to onAssetSelected and closes the menu. Nothing here sets expanded to true or
 * changes the model, so opening the menu and applying the choice are left to the caller.
 */
package com.cytario.multi_wallet.presentation.tabs.investment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase

import ir.myter.bit24.R

@Composable
internal fun AssetSelectorContent(
    model: InvestmentWalletModel,
    onAssetSelected: (AssetBase) -> Unit,
    expanded: MutableState<Boolean>,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall), verticalAlignment = Alignment.CenterVertically) {
        Bit24ProIcon(
            modifier = Modifier.size(dimens.iconSize),
            resId = R.drawable.ic_drop_down,
            tint = Bit24Theme.colors.iconTint
        )
        // A when used as a value must cover every case, so these two branches are all the asset
        // bases the compiler accepts here; a new AssetBase kind will not compile until it gets a
        // label.
        val stringRes = when (model.selectedAssetBase) {
            AssetBase.IRT -> "IRT"
            AssetBase.USDT -> "USDT"
        }

        StyledText(text = stringRes, style = typography.body, color = Bit24Theme.colors.textPrimary)
    }

    // The open state is read from expanded on each recomposition; a dismiss by tapping outside or
    // by back only writes false, and the menu then recomposes closed.
    DropdownMenu(
        modifier = Modifier.width(dimens.dropdownWidth),
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        shape = RoundedCornerShape(dimens.spacingSmall),
        containerColor = Bit24Theme.colors.surface,
        border = BorderStroke(dimens.borderWidth, Bit24Theme.colors.border),
    ) {
        // background comes before padding and clickable comes after it, so the highlight fills the
        // whole row while only the area inside the padding takes taps and shows the ripple.
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (model.selectedAssetBase is AssetBase.IRT) Bit24Theme.colors.surfaceSelected else Bit24Theme.colors.surface,
                    shape = RectangleShape
                )
                .padding(horizontal = dimens.iconSize, vertical = dimens.spacingSmall)
                .clickable(interactionSource = null, indication = ripple(), enabled = true) {
                    // The menu does not move the highlight itself; the highlight follows
                    // model.selectedAssetBase once the caller applies the choice, and writing
                    // false to expanded then closes the menu.
                    onAssetSelected(AssetBase.IRT)
                    expanded.value = false
                },
            text = "IRT")

        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (model.selectedAssetBase is AssetBase.USDT) Bit24Theme.colors.surfaceSelected else Bit24Theme.colors.surface,
                    shape = RectangleShape
                )
                .padding(horizontal = dimens.iconSize, vertical = dimens.spacingSmall)
                .clickable(interactionSource = null, indication = ripple(), enabled = true) {
                    onAssetSelected(AssetBase.USDT)
                    expanded.value = false
                },
            text = "USDT")
    }
}
