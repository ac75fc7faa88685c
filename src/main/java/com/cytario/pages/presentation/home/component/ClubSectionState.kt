/*
 * Holds the club section's state. Missions stay null until loaded, chance and score show "--"
 * placeholders, and the view starts as Loading.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.runtime.Stable
import com.cytario.core.ui.component.ViewState
import com.cytario.services.club.domain.club.entities.Mission
import kotlinx.collections.immutable.PersistentList

@Stable
data class ClubSectionState(
    val missions: PersistentList<Mission>? = null,
    val userChance: String = "--",
    val userScore: String = "--",
    val viewState: ViewState = ViewState.Loading
)
