/*
 * Formats and stacks a wallet tab's totals above content supplied by the caller, and hands that
 * content the same formatter lambda as a parameter of its column-scoped block.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder

/**
 * A wallet tab's total under its [title], in Toman and in USDT ("***" while balances are hidden, "-"
 * until the totals arrive, "..." while they are fetched), then the tab's own rows, whose amounts
 * read through the same rule (`shown`).
 */
@Composable
fun WalletTotalColumn(
    @StringRes title: Int,
    loading: Boolean,
    showAssets: Boolean,
    totalInIrt: String?,
    totalInUsdt: String?,
    content: @Composable ColumnScope.(shown: (String?, String) -> String) -> Unit,
) {
    // Loading is tested first, so it wins over hidden balances: with loading true and showAssets
    // false, the text is "..." rather than "***". The unit is added only in the last branch, so
    // "..." and "***" never carry it.
    val shown = { value: String?, unit: String ->
        when {
            loading -> "..."
            !showAssets -> "***"
            else -> value.orPlaceholder("-") + " " + unit
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        Bit24ProText(text = title, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        Bit24ProText(text = shown(totalInIrt, "IRT"), style = currentTypography.title)
        // The prefix is added outside shown, so it also comes before the masks: a hidden total
        // reads "≈ ***" and a loading one reads "≈ ...".
        Bit24ProText(text = "≈ " + shown(totalInUsdt, "USDT"), style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        content(shown)
    }
}
