/*
 * Maps each bot active state to its display string resource. The when is exhaustive, so any new
 * state must be added here.
 */
package com.cytario.services.bot.domain.entity.bots

import ir.myter.bit24.R

val BotActiveState.labelRes: Int get() = when (this) {
    BotActiveState.ACTIVE -> R.string.bots_active
    BotActiveState.INACTIVE -> R.string.bots_inactive
    BotActiveState.CLEARING -> R.string.bots_clearing
}
