/*
 * Shows a dialog, titled with the strategy label, with one clickable row per enabled bot type. A
 * tap only reports that type; the dialog does not close itself, and a dismiss request goes to
 * onDismiss.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

/**
 * The strategy choice of the bots hub: the bot types shown (each flag says whether the exchange
 * runs that type); a type picked is reported to [onSelect], closing to [onDismiss].
 */
@Composable
fun SelectStrategyBottomSheet(
    onSelect: (BotType) -> Any?,
    showSpotGrid: Boolean,
    showInfinityGrid: Boolean,
    showMartingale: Boolean,
    showSmartRebalance: Boolean,
    onDismiss: () -> Any?,
) {
    // mapOf keeps insertion order, so rows appear as spot grid, infinity grid, martingale, smart
    // rebalance, minus the disabled ones. With only infinity grid and martingale true, two rows
    // appear in that order; with all flags false, only the title shows.
    val shown = mapOf(
        BotType.SPOT_GRID to showSpotGrid,
        BotType.INFINITY_GRID to showInfinityGrid,
        BotType.MARTINGALE to showMartingale,
        BotType.SMART_REBALANCE to showSmartRebalance,
    ).filterValues { it }.keys
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background).padding(16.dp)) {
            Bit24ProText(text = R.string.bots_strategy, style = currentTypography.title)
            shown.forEach { type ->
                Bit24ProText(modifier = Modifier.fillMaxWidth().clickable { onSelect(type) }.padding(vertical = 12.dp), text = type.labelRes)
            }
        }
    }
}
