package com.cytario.club.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab

/**
 * Shows the birthday banner only while a mission is present, animating it in and out.
 */
@Composable
fun BirthdayBannerContainer(
    modifier: Modifier = Modifier,
    mission: BirthdayMission?,
    onTabClicked: (Int) -> Unit,
) {
    // Keyed on mission, so the banner shows or hides as the mission arrives or goes.
    val shouldShow by remember(mission) {
        derivedStateOf { mission != null }
    }

    AnimatedVisibility(
        visible = shouldShow,
        modifier = modifier,
    ) {
        // Recomputed whenever mission changes; null mission or null score falls back to "0"
        // below.
        val birthdayMission = remember(mission) {
            mission?.score
        }

        // The banner (BirthdayGiftContent) opens the history tab on the scores ready to receive.
        BirthdayGiftContent(
            modifier = Modifier,
            score = birthdayMission ?: "0",
            onClick = { onTabClicked(ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive).position) },
        )
    }
}
