/*
 * Draws the body of the reminders screen. Each of its two composables fills the space with a white
 * surface whose top corners are rounded to the theme's corner radius. The empty state centres the
 * empty-content view, and a tap on it goes to the view model. The main content puts the items from
 * reminderItems in a lazy column, and draws nothing until a model is available.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.reminder.presentation.component.ReminderEmptyContent

/**
 * Empty state of the screen body: a surface with rounded top corners and
 * [ReminderEmptyContent] centred in it.
 */
@Composable
internal fun BoxScope.RemindersEmptyScreenContent(
    model: RemindersUiModel,
    viewModel: RemindersViewModel
) {
    // The clip comes before the background, so the white fill is cut to the rounded top corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = MaterialTheme.dimens.cornerRadius,
                    topEnd = MaterialTheme.dimens.cornerRadius
                )
            )
            .background(color = Bit24Theme.colors.surfaceWhite),
        contentAlignment = Alignment.Center
    ) {
        // A tap on the empty content goes straight to the view model; no state changes here.
        ReminderEmptyContent(Modifier) { viewModel.onEmptyContentClicked() }
    }
}

/**
 * Renders the reminders list inside a surface with rounded top corners.
 * Nothing is drawn while [model] is null.
 */
@Composable
internal fun RemindersScreenContent(
    model: RemindersUiModel?,
    snackBarHostState: SnackbarHostState,
    viewModel: RemindersViewModel
) {
    // A null model means no data has been loaded yet, so no surface or list is drawn.
    if (model != null) {
        // The first background is drawn before the clip, so it fills the whole rectangle. It shows
        // through at the rounded corners behind the clipped white surface.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Bit24Theme.colors.background)
                .clip(
                    RoundedCornerShape(
                        topStart = MaterialTheme.dimens.cornerRadius,
                        topEnd = MaterialTheme.dimens.cornerRadius
                    )
                )
                .background(color = Bit24Theme.colors.surfaceWhite)
        ) {
            // The column is centred when the paginated models are empty, so what reminderItems
            // emits in that case sits in the middle. Otherwise items stack from the top.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = if (model.remindersPagination.models.isEmpty()) Arrangement.Center else Arrangement.Top,
                content = {
                    reminderItems(
                        remindersUiModel = model,
                        viewModel = viewModel,
                    )
                }
            )
        }
    }
}
