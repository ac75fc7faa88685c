/*
 * Holds one composable lambda instance, built once from a fixed key and a MarginContentLambda
 * body, and reused instead of being recreated.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.runtime.internal.composableLambdaInstance

import com.cytario.margin.presentation.MarginContentLambda

object ComposableSingletonsMarginActiveLoanSection {
    val `lambda-1` = composableLambdaInstance(1776360242, false, MarginContentLambda(8))
}
