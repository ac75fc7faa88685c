package com.cytario.bot.presentation.create.martingle

/**
 * Callable object that passes each CreateMartingaleUiAction unchanged to the receiver's
 * sendAction, giving a callback that can be remembered.
 */
internal class SendActionReference(
    private val receiver: CreateMartingaleViewModel
) : (CreateMartingaleUiAction) -> Unit {
    override fun invoke(p1: CreateMartingaleUiAction) {
        receiver.sendAction(p1)
    }
}
