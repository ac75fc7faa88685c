/*
 * Help-screen start state: a success state with the wallet tab selected.
 */
package com.cytario.pages.presentation.help

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.content.domain.entity.help.HelpType

val initialState = StickyState.Success(HelpScreenUiModel(HelpType.WALLET))
