/*
 * Keeps composable-lambda values that are built once and then shared by every reader. Each field
 * wraps an instance of another lambda class, built from a small integer, in a ComposableLambdaImpl
 * together with false and a fixed integer. No field reads another, so the order in which they are
 * declared has no effect on their values.
 */
package com.cytario.wallet.presentation.navigation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.WalletScreenDispatcher
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashComposableLambda
import app.navigation.destinations.NavDestinationContent

/**
 * As an object, all its fields are built together on first access to any one of them and then live
 * for the rest of the process. The backticked name makes the class name on the JVM exactly this
 * string, dollar sign included.
 */
object `ComposableSingletons$WalletDestinationKt` {
    /**
     * JvmField exposes each value as a plain static field of the object's class, read with no
     * getter. The eleven WalletScreenDispatcher fields pass 19 through 29, each once.
     */
    @JvmField
    val comContentLambda1 = ComposableLambdaImpl(WalletScreenDispatcher(19), false, 1823354949)

    @JvmField
    val comContentLambda2 = ComposableLambdaImpl(WalletScreenDispatcher(21), false, -1896890436)

    @JvmField
    val comContentLambda3 = ComposableLambdaImpl(WalletScreenDispatcher(24), false, 1815308802)

    @JvmField
    val errorDialogContent = ComposableLambdaImpl(WalletScreenDispatcher(25), false, 33340413)

    @JvmField
    val comContentLambda4 = ComposableLambdaImpl(WalletScreenDispatcher(26), false, -1039303111)

    @JvmField
    val comContentLambda5 = ComposableLambdaImpl(WalletScreenDispatcher(27), false, 890927738)

    @JvmField
    val comContentLambda6 = ComposableLambdaImpl(WalletScreenDispatcher(29), false, 1963571262)

    /**
     * Eight fields wrap NavDestinationContent, passing 0 through 7, each once. The number in a
     * field's name does not follow that argument: walletLambda12 passes 2.
     */
    @JvmField
    val walletLambda1 = ComposableLambdaImpl(NavDestinationContent(0), false, 1094560066)

    @JvmField
    val walletLambda2 = ComposableLambdaImpl(NavDestinationContent(1), false, -1270176381)

    @JvmField
    val walletLambda12 = ComposableLambdaImpl(NavDestinationContent(2), false, -1473808709)

    @JvmField
    val comContentLambda10 = ComposableLambdaImpl(WalletScreenDispatcher(28), false, 456422140)

    /**
     * Five fields wrap WithdrawCashComposableLambda, passing 21 through 25, each once.
     */
    @JvmField
    val walletLambda3 = ComposableLambdaImpl(WithdrawCashComposableLambda(23), false, 851618024)

    @JvmField
    val walletLambda8 = ComposableLambdaImpl(NavDestinationContent(3), false, -1908314307)

    @JvmField
    val walletLambda9 = ComposableLambdaImpl(NavDestinationContent(4), false, 21916542)

    @JvmField
    val walletLambda13 = ComposableLambdaImpl(NavDestinationContent(5), false, 1952147391)

    @JvmField
    val walletLambda4 = ComposableLambdaImpl(WithdrawCashComposableLambda(24), false, 566795167)

    @JvmField
    val walletLambda5 = ComposableLambdaImpl(WithdrawCashComposableLambda(25), false, -1797941280)

    @JvmField
    val walletLambda6 = ComposableLambdaImpl(NavDestinationContent(6), false, 660054468)

    @JvmField
    val walletLambda7 = ComposableLambdaImpl(NavDestinationContent(7), false, -1920309102)

    @JvmField
    val comContentLambda7 = ComposableLambdaImpl(WalletScreenDispatcher(20), false, -412589056)

    @JvmField
    val comContentLambda8 = ComposableLambdaImpl(WalletScreenDispatcher(22), false, 9921747)

    @JvmField
    val comContentLambda9 = ComposableLambdaImpl(WalletScreenDispatcher(23), false, 1517641793)

    @JvmField
    val walletLambda10 = ComposableLambdaImpl(WithdrawCashComposableLambda(21), false, 132289569)

    @JvmField
    val walletLambda11 = ComposableLambdaImpl(WithdrawCashComposableLambda(22), false, 2062520418)
}
