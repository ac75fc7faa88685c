/*
 * Holds the game categories the game tab shows, which start as an empty list.
 */
package com.cytario.club.presentation.tab.game

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.CustomerClubGameCategory

data class GameTabUiModel(
    val games: List<CustomerClubGameCategory>,
) : UiModel
