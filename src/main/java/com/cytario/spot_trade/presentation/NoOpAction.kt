/*
 * A no-argument callback that does nothing when it is invoked.
 */
package com.cytario.spot_trade.presentation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
