/*
 * Lays out a centred birthday dialog card inside a BoxWithConstraints. The card holds a header
 * that reports clicks through onBalloonClick, the mission card whose gift action reports through
 * onGiftClick, a fixed gap, and a balloon animation at the bottom.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.BirthdayMission

/**
 * Declared on BoxWithConstraintsScope so the card can align itself to the box centre and hand the
 * same scope to the balloon animation; it can only be called inside a BoxWithConstraints.
 */
@Composable
internal fun BoxWithConstraintsScope.BirthdayGiftContent(
    onBalloonClick: () -> Unit,
    mission: BirthdayMission,
    onGiftClick: () -> Unit
) {

    // Padding comes before clip and background, so it acts as an outer margin and the rounded
    // surface is inset from the box edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
            .padding(currentProDimensions().dialogPadding)
            .clip(RoundedCornerShape(currentProDimensions().dialogCornerRadius))
            .background(color = Bit24Theme.color.dialogBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BirthdayGiftHeader(colorCode = Bit24Theme.color, onClick = onBalloonClick)
        BirthdayMissionCard(mission, onGiftClick)
        Spacer(modifier = Modifier.height(currentProDimensions().balloonSpacing))
        // Inside Column, this is the ColumnScope, so the labelled this is what reaches the outer
        // BoxWithConstraintsScope.
        BalloonAnimation(this@BirthdayGiftContent)
    }
}
