/*
 * Shows a category's missions in a lazy column that is always laid out right to left. Each item is
 * a CategoryMissionItem whose click passes that mission to the result handler. Nothing is drawn
 * when the category is null. A null missions list leaves the column empty.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.club.presentation.tab.mission.MissionTabResultHandler
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.MissionCategory

@Composable
internal fun customerClubMissionsSection(
    modifier: Modifier = Modifier,
    category: MissionCategory?,
    missions: List<ClubMission>?,
    onMissionClicked: MissionTabResultHandler,
) {
    // The category works only as a guard here, and none of its fields are read inside the block.
    category?.run {
        // Right-to-left direction is forced whatever the device locale is. It applies to every
        // card and spacer inside.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            LazyColumn(modifier = modifier) {
                if (missions != null) {
                    itemsIndexed(missions) { itemIndex, item ->
                        val dimensions = currentProDimensions()

                        // No badge is passed, so each card uses the badge from its mission's extra
                        // fields.
                        CategoryMissionItem(
                            modifier = Modifier.padding(
                                horizontal = dimensions.spaceMedium
                            ),
                            mission = item,
                            onMissionClicked = { onMissionClicked(item) }
                        )

                        // Spacer between items, none after the last one
                        if (itemIndex < missions.lastIndex) {
                            // With three missions, spacers follow index 0 and index 1.
                            spacerHeightEnd(height = dimensions.spaceLarge)
                        }
                    }
                }
            }
        }
    }
}
