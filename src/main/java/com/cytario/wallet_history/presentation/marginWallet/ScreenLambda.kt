package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.WalletScreenDispatcher

// Composable slot created once and shared by every composition of the screen.
internal val screenLambda = composableLambdaInstance(-232396075, false, WalletScreenDispatcher(4))
