/*
 * Holds four ticket composable lambdas as JVM static fields, each built once when the object loads
 * and wrapping a SharedComposableLambda picked by index, 11 through 14.
 */
package com.cytario.ticket.presentation.navigation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import lambdas.SharedComposableLambda

object ComposableSingletonsTicketGraphKt {
    /**
     * Each instance gets a fixed integer key and has tracking turned off.
     */
    @JvmField
    val ticketLambda1: ComposableLambda =
        composableLambdaInstance(1819926087, false, SharedComposableLambda(11))
    @JvmField
    val ticketLambda2: ComposableLambda =
        composableLambdaInstance(-136795984, false, SharedComposableLambda(12))
    @JvmField
    val ticketLambda3: ComposableLambda =
        composableLambdaInstance(557851023, false, SharedComposableLambda(13))
    @JvmField
    val ticketLambda4: ComposableLambda =
        composableLambdaInstance(-855010006, false, SharedComposableLambda(14))
}
