/*
 * Holds one shared composable lambda that wraps EmptyStateContentLambda(20), created once as a JVM
 * static field so callers reuse the same instance.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.addaddress.ui.EmptyStateContentLambda

object ComposableSingletonsCreateInfinityGridBotScreenKt {
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(-1788513459, false, EmptyStateContentLambda(20))
}
