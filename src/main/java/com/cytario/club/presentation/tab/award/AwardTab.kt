/*
 * Shows the club's prizes as a lazy list: a sort-and-filter row, then one padded prize item per
 * prize, each followed by a spacer. AwardTab passes the current score to the view model and draws
 * its ui state through CommonScreen. Sorting, opening the filter screen, choosing a prize and
 * refreshing are each sent back to the view model as an AwardTabUiActions value. When the ui model
 * asks for fresh club information, the caller's callback runs and the view model is told the
 * request was handled.
 */
package com.cytario.club.presentation.tab.award

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.core.ClubTab
import ir.myter.bit24.R
import com.cytario.club.presentation.tab.award.component.PrizeFilterRow
import com.cytario.club.presentation.tab.award.component.PrizeItem
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.BirthdayMission

@Composable
fun AwardTab(
    navController: NavHostController,
    currentScore: String?,
    mission: BirthdayMission?,
    onTabSelected: (ClubTab) -> Unit,
    updateClubInformation: () -> Unit,
    viewModel: AwardTabViewModel = hiltViewModel()
) {
    // Keyed on currentScore, so the score is sent on first composition and again whenever it
    // changes; a null score is forwarded unchanged.
    LaunchedEffect(currentScore) {
        viewModel.sendAction(AwardTabUiActions.OnSetCurrentScore(currentScore))
    }

    // Collection runs only while the lifecycle is at least STARTED, so the tab doesn't collect
    // state in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Text(text = stringResource(R.string.awards))
        },
        onRefresh = { viewModel.sendAction(AwardTabUiActions.OnRefresh) },
        content = { uiModel ->
            // Refresh the club information once the view model requests it, then mark it handled
            LaunchedEffect(uiModel) {
                // The flag is nullable, so it is compared with true; null or false does nothing.
                // The effect re-runs for every new uiModel, so a flag left true would call
                // updateClubInformation again; sending OnUpdateClubInfoHandled is how the view
                // model learns the request was served.
                if (uiModel.shouldUpdateClubInfo == true) {
                    updateClubInformation()
                    viewModel.sendAction(AwardTabUiActions.OnUpdateClubInfoHandled)
                }
            }
            Content(
                uiModel = uiModel,
                sendAction = viewModel::sendAction,
                mission = mission,
                onPrizeSelected = onTabSelected
            )
        },
        bottomSheetContent = {
            AwardTabBottomSheet(
                viewModel = viewModel,
                onTabSelected = onTabSelected
            )
        }
    )
}

@Composable
private fun Content(
    uiModel: AwardTabUiModel,
    sendAction: (AwardTabUiActions) -> Unit,
    mission: BirthdayMission?,
    onPrizeSelected: (ClubTab) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The sort and filter row above the prizes (its lazy item stands in compiled form in
        // ComposeContentLambda).
        item {
            PrizeFilterRow(
                selectedSort = uiModel.selectedSort,
                filterCount = uiModel.filterCount,
                onSortSelected = { sendAction(AwardTabUiActions.OnSortSelected(it)) },
                onNavigateToFilterScreen = { sendAction(AwardTabUiActions.OnNavigateToFilterScreen) }
            )
        }
        // A null prize list is drawn as empty, which leaves only the filter row.
        items(uiModel.prizes.orEmpty()) { prize ->
            val modifier = Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding
            )
            PrizeItem(
                modifier = modifier,
                prize = prize,
                onPrizeClicked = { sendAction(AwardTabUiActions.OnPrizeSelected(prize)) }
            )
            // The spacer follows every item, the last one included, so the list ends with one item
            // spacing.
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        }
    }
}
