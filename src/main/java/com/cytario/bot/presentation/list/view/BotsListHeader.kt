/*
 * Shows a two-tab header over the full width, with an active-bots tab that formats the label into
 * its title and a history tab. A Boolean maps to tab ids, and tab changes are reported back to the
 * caller as a Boolean.
 */
package com.cytario.bot.presentation.list.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRow
import com.cytario.core.ui.theme.Bit24Theme

import ir.myter.bit24.R

@Composable
fun BotsListHeader(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean,
    onClick: (Boolean) -> Unit
) = Column(modifier = modifier.fillMaxWidth()) {
    // Tab ids 1 and 2 carry the Boolean both ways: selected true picks tab 1, and choosing tab 2
    // (history) calls onClick(false).
    TabRow(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Bit24Theme.currentColorSystem().bgBackground,
        items = listOf(
            TabItem(stringResource(R.string.bots_active_bots_count_with_value, label), 1, true),
            TabItem(stringResource(R.string.bots_history), 2, true)
        ),
        onTabChanged = { onClick(it == 1) },
        selectedTab = if (selected) 1 else 2
    )
}
