package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Content of the clickable item at the start of a transfer row
internal val transferItemClickableContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = null
    )
}
