/*
 * Draws the two pieces of the missions tab found here: one category tab in the row, which reports
 * its click to the listener, and the block shown when a mission section fails to load, which hands
 * its retry click back to the caller.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.club.presentation.tab.mission.MissionTabListener
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/** One category of the missions tab's row; a click selects it. */
@Composable
fun MissionCategoryTabContent(
    selectedCategory: MissionCategory,
    listener: MissionTabListener,
    category: MissionCategory,
) {
    // The tab only reports the click; it looks selected once the caller passes this category back
    // as selectedCategory, compared by equality.
    Tab(
        selected = category == selectedCategory,
        onClick = { listener.onCategorySelected(category) },
        text = { plainText(text = category.title.orPlaceholder("-")) },
    )
}

/** A mission section that failed to load, with its retry button. */
@Composable
fun ErrorMission(
    modifier: Modifier,
    onRetryClicked: () -> Unit,
) {
    // The caller's modifier is widened to full width and padded, so the message and button stay
    // centred.
    Column(
        modifier = modifier.fillMaxWidth().padding(currentProDimensions.spaceM),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        plainText(text = stringResource(R.string.somethingWentWrong))
        // The retry click is passed straight to onRetryClicked; reloading is left to the caller.
        Bit24ProNewButton(text = R.string.tryAgain, onClick = onRetryClicked)
    }
}
