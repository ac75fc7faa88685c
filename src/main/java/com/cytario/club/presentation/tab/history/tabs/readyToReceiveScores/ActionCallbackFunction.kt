/*
 * Builds the ready-to-receive scores tab from two parts: a header that shows a description above a
 * non-empty list and passes on club-info refresh requests, and a LazyList extension that feeds the
 * paged scores into rows. The header watches shouldUpdateClubInfo, calls the caller's refresh,
 * then reports the request as handled so that the view model clears the flag. The list asks the
 * view model for further pages by sending LoadReadyToReceiveScores.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.history.component.ScoresHistoryEmptyContent
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ReadyToReceiveScoresHeader(
    uiModel: ReadyToReceiveScoresTabUiModel?,
    viewModel: ReadyToReceiveScoresTabViewModel,
    onUpdateClubInfo: () -> Unit,
) {
    // The effect is keyed on the flag itself. The view model resets it to null once it is handled,
    // so the next true is a new key and the effect runs again; a flag left at true would not
    // retrigger.
    LaunchedEffect(uiModel?.shouldUpdateClubInfo) {
        if (uiModel?.shouldUpdateClubInfo == true) {
            onUpdateClubInfo()
            viewModel.sendAction(
                ReadyToReceiveScoresTabUiActions.OnUpdateClubInfoHandled,
            )
        }
    }
    // A null model, a null paging state or an empty item list all hide the description, so an
    // empty tab shows only the empty content.
    if (!uiModel?.pagingState?.items.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Bit24ProText(
                Modifier.fillMaxWidth(),
                R.string.doneMissionsSectionDescription,
                currentTypography().description,
                Bit24Theme.currentColorSystem.secondary,
            )

            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        }
    }
}

fun LazyListScope.readyToReceiveScoresContent(
    uiModel: ReadyToReceiveScoresTabUiModel?,
    viewModel: ReadyToReceiveScoresTabViewModel,
    onTabSelected: (Int) -> Unit,
) {
    // With no model nothing is added to the list, not even the trailing spacer.
    if (uiModel != null) {
        // callPagingApi only sends the load action; the view model itself ignores it when the user
        // is logged out or the last page is already in.
        addPagingItems(
            pagingState = uiModel.pagingState,
            callPagingApi = {
                viewModel.sendAction(ReadyToReceiveScoresTabUiActions.LoadReadyToReceiveScores)
            },
            content = { item, _ ->
                ReadyToReceiveScoreItem(
                    uiModel = uiModel,
                    viewModel = viewModel,
                    scoreHistory = item,
                )
            },
            emptyContent = {
                ScoresHistoryEmptyContent()
            },
        )

        item {
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        }
    }
}
