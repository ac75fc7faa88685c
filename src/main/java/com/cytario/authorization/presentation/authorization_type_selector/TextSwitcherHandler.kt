/*
 * Translates a text-switcher side into an authorization-type change action and hands it to
 * onSelect, so the switcher needs no knowledge of authorization types.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction

internal class TextSwitcherHandler(
    private val onSelect: (UiAction) -> Unit
) : (TextSwitcherSide) -> Unit {
    override fun invoke(side: TextSwitcherSide) {
        // Left maps to Manual; every other side maps to Smart.
        if (side == TextSwitcherSide.Left)
            onSelect(
                AuthorizationTypeSelectorScreenUiActions.ChangeAuthorizationType(
                    AuthorizationType.Manual
                )
            )
        else
            onSelect(
                AuthorizationTypeSelectorScreenUiActions.ChangeAuthorizationType(
                    AuthorizationType.Smart
                )
            )
    }
}
