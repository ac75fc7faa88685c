/*
 * Exposes four prebuilt composable lambda instances. Each pairs a fixed integer key with a body
 * object built with its own integer argument, and each passes false as the tracked flag of
 * composableLambdaInstance.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.runtime.internal.composableLambdaInstance

import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.IndexedComposableLambda
import com.cytario.margin.presentation.MarginContentLambda
import com.cytario.multi_wallet.presentation.tabs.main.LazyItemRenderer

// Composable lambdas created once and shared across recompositions.
object ComposableSingletonsAssetsAndPositionsSection {
    val `lambda-1` = composableLambdaInstance(1237071375, false, IndexedComposableLambda(12))

    val `lambda-2` = composableLambdaInstance(1834047269, false, LazyItemRenderer(8))
    /**
     * lambda-3 and lambda-4 both wrap MarginContentLambda and differ only in their key and the
     * integer argument.
     */
    val `lambda-3` = composableLambdaInstance(1084792169, false, MarginContentLambda(6))
    val `lambda-4` = composableLambdaInstance(-2117559521, false, MarginContentLambda(7))
}
