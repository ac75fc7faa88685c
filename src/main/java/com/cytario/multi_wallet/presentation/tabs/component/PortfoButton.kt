/*
 * Renders the portfolio label as a clickable item; a tap only invokes onNavigateToPortfolioClick,
 * so any navigation is up to the caller.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import ir.myter.bit24.R

@Composable
fun PortfoButton(
    onNavigateToPortfolioClick: () -> Unit,
) {
    ClickableItem(
        onClick = onNavigateToPortfolioClick,
    ) {
        Text(text = stringResource(R.string.portfo))
    }
}
