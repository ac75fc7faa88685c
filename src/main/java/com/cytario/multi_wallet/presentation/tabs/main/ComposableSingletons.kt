/*
 * Holds five composable lambdas, each built once when the object is first used from a fixed
 * integer key and a block.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetContent

// Shared, untracked composable lambdas used by the main wallet tab.
object `ComposableSingletons$MainWalletTabKt` {
    /**
     * Each property is one shared instance, so every caller gets the same lambda object rather
     * than a new one per composition.
     */
    val `lambda-1`: ComposableLambda = composableLambdaInstance(-52497821, false, LeverageChooserSheetContent(26))
    val `lambda-2`: ComposableLambda = composableLambdaInstance(2076471910, false, LeverageChooserSheetContent(27))
    val `lambda-3`: ComposableLambda = composableLambdaInstance(-1327338851, false, LeverageChooserSheetContent(28))
    val `lambda-4`: ComposableLambda = composableLambdaInstance(-463568737, false, LeverageChooserSheetContent(29))
    val `lambda-5`: ComposableLambda = composableLambdaInstance(-1315397214, false, MainWalletTabLambdas(0))
}
