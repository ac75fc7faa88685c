/*
 * Holds one shared composable lambda that draws no UI and only skips its group when allowed.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$WithdrawCashScreenKt` {
  @JvmField
  val cashScreenLambda: ComposableLambdaImpl = ComposableLambdaImpl({ composer: Composer, changed: Int ->
      // Skip recomposition when nothing changed
      if ((changed and 3) == 2 && composer.skipping) {
        // Otherwise the body does nothing, so the group stays empty.
        composer.skipToGroupEnd()
      }
  }, false, 718230931)
}
