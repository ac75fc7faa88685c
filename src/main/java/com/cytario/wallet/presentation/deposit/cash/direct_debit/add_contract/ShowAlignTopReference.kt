/*
 * Wraps BalloonWindow.showAlignTop as a no-argument function object that shows the balloon above
 * its anchor when invoked.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import com.skydoves.balloon.compose.BalloonWindow

internal class ShowAlignTopReference(val receiver: BalloonWindow) : () -> Unit {
    override fun invoke() {
        receiver.showAlignTop()
    }
}
