/*
 * Holds two composable lambdas as fields of a singleton object, so every reader gets the same
 * instances instead of new ones.
 */
package com.cytario.bot.presentation.details.edit

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.bot.presentation.details.component.BotDetailsItemContent
import a4.ScreenContent

internal object ComposableSingletonsEditBotBottomSheetKt {
  /**
   * Both fields are created together when the object is first accessed, and they are then kept for
   * the life of the process.
   */
  val lambda1: ComposableLambda =
      composableLambdaInstance(
          -1964745029,
          false,
          BotDetailsItemContent(1)
      )

  val lambda2: ComposableLambda =
      composableLambdaInstance(
          -1183602675,
          false,
          ScreenContent(16)
      )
}
