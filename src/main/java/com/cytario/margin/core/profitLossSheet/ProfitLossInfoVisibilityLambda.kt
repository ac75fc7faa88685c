/*
 * Supplies the content of an animated info row. It picks one info entry from the possibly-null
 * model, turns its text into a string and lays it out beside a fixed-size info icon.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.asString
import com.cytario.core.ui.Bit24Text
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

// Info row shown in an AnimatedVisibility: mode 0 shows the profit info, any other mode the loss info.
class ProfitLossInfoVisibilityLambda(
    val model: ProfitLossSheetUiModel?,
    val mode: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Example: mode 1 picks lossInfo; with a null model either branch yields null.
        val info = if (mode == 0) model?.profitInfo else model?.lossInfo
        // A missing model or info gives an empty string, so the row still renders with only the
        // icon showing.
        val text =
            info?.text?.asString() ?: ""
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // Weight 1f gives the text the width left after the icon, so the icon keeps its size.
            Bit24Text(
                modifier = Modifier.weight(1f),
                text = text,
                textStyle = typography.bodyStyle,
                color = Bit24Theme.currentColorSystem.textColor,
            )
            // Padding is applied after size, so it insets the drawable within iconSize instead of
            // enlarging the icon.
            Bit24ProIcon(
                modifier = Modifier
                    .size(dimens.iconSize)
                    .padding(dimens.iconPadding),
                resId = R.drawable.info_white_bg,
                tint = Bit24Theme.currentColorSystem.iconTint,
            )
        }
    }
}
