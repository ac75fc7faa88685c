/*
 * Renders a completed mission as a flat full-width block: its title, then three label and value
 * rows for category, done date and score. DoneMissionItem chooses each string-resource label and
 * its value, and DoneMissionField lays out a single row.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.DoneMission
import ir.myter.bit24.R

@Composable
fun DoneMissionItem(
    modifier: Modifier,
    doneMission: DoneMission,
){
    // Modifiers apply in order, so the background is drawn before the vertical padding and also
    // fills the padded area. No horizontal padding is added here.
    Column(
        modifier = modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.itemBackground, RectangleShape).padding(vertical = currentProDimensions().spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = doneMission.title,
            style = currentTypography().title
        )
        // A gap of spacingMedium separates the title from the first field row.
        Spacer(Modifier.height(currentProDimensions().spacingMedium))
        // The category row gets no padding, while the date and score rows each get spacingSmall
        // above and below. The gaps therefore come out as spacingSmall between category and date,
        // and 2 × spacingSmall between date and score.
        DoneMissionField(
            label = R.string.missionType,
            value = doneMission.category
        )
        DoneMissionField(
            label = R.string.doneDateWithColon,
            value = doneMission.doDate,
            modifier = Modifier.padding(vertical = currentProDimensions().spacingSmall)
        )
        DoneMissionField(
            label = R.string.scoreWithColon,
            value = doneMission.score,
            modifier = Modifier.padding(vertical = currentProDimensions().spacingSmall)
        )
    }
}


/**
 * Shows one field as a value, then a label taken from a string resource. The value is the first
 * child, so it sits at the row's start and the label sits at the end.
 */
@Composable
fun DoneMissionField(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    value: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
    verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, children without weight are measured first. The label keeps its full width,
        // and the weighted value gets what remains and is held to one line.
        plainText(
            modifier = Modifier.weight(1f),
            text = value,
            style = currentTypography().body,
            maxLine = 1
        )
        // The label uses textSecondary, so it reads as quieter than the value beside it.
        stringResourceText(
            text = label,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            maxLines = 1
        )
    }
}
