/*
 * Holds the screen-wide flags and the create button's ViewState. Every field has a default, so
 * GeneralStates() gives logged out, not submitting, no dialog, no bot id and Content.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.core.ui.component.ViewState

data class GeneralStates(
    val isUserLoggedIn: Boolean = false,
    val isSubmitting: Boolean = false,
    val isOpenSelectCurrency: Boolean = false,
    val createButtonViewState: ViewState = ViewState.Content,
    val showBotCreatedSuccessfullyDialog: Boolean = false,
    val profitableBotId: String? = null,
    val ratingIsEnable: Boolean = false
)
