package com.cytario.club.presentation.tab.lottery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.component.ActiveLotterySection
import com.cytario.club.presentation.component.BirthdayBannerContainer
import com.cytario.club.presentation.tab.lottery.component.NoLotteryView
import com.cytario.club.presentation.tab.lottery.component.ReadyForLotterySection
import com.cytario.club.presentation.tab.lottery.component.SeasonWinnersListComponent
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

@Composable
internal fun LotteryTabContent(
    uiModel: LotteryTabUiModel,
    onTabSelected: (tabIndex: Int) -> Unit,
    onAction: (LotteryTabUiActions) -> Unit,
) {
    // The whole tab scrolls as one column, so sections are laid out at full height rather than
    // lazily.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        BirthdayBannerContainer(
            birthDate = uiModel.clubInfo?.birthDate,
            onTabSelected = onTabSelected,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceL))
        val lotteryData = uiModel.lotteryData
        // A null lotteryData or any status without its own branch falls to the no-lottery view, so
        // the tab always shows something.
        when (lotteryData?.status) {
            LotteryStatus.ACTIVE -> {
                // The gradient runs from primaryLight to background, and the repeated background
                // keeps the lower two thirds plain.
                ActiveLotterySection(
                    gradientColors = listOf(
                        Bit24Theme.colors.primaryLight,
                        Bit24Theme.colors.background,
                        Bit24Theme.colors.background,
                    ),
                    activeLottery = uiModel.activeLottery,
                    showTimer = true,
                    header = { ActiveLotteryHeader(uiModel) },
                    body = { ActiveLotteryBody(uiModel) },
                    footer = { ActiveLotteryFooter(uiModel, onAction, onTabSelected) },
                )
                Spacer(modifier = Modifier.height(currentProDimensions.spaceXl))
            }

            // The smart cast from the null-safe subject makes lotteryData non-null in this branch
            // and in the FINISHED branch.
            LotteryStatus.READY -> {
                ReadyForLotterySection(
                    drawDate = lotteryData.drawDate,
                    title = lotteryData.title,
                    description = lotteryData.description,
                    prizes = lotteryData.content?.prizes,
                    onClick = { onTabSelected(1) },
                )
            }

            LotteryStatus.FINISHED -> {
                NoLotteryView(onClick = { onTabSelected(1) })
                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
                // Winners may be null when content is missing; the list component receives it as
                // is.
                SeasonWinnersListComponent(winners = lotteryData.content?.winners)
                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
            }

            else -> {
                NoLotteryView(onClick = { onTabSelected(1) })
            }
        }
        // Bottom padding applies after every status branch, keeping the last section clear of the
        // screen edge.
        Spacer(modifier = Modifier.height(currentProDimensions.spaceL))
    }
}

@Composable
internal fun LotteryTab(
    navController: NavHostController,
    clubInfo: ClubInfo,
    onTabSelected: (tabIndex: Int) -> Unit,
    model: LotteryTabViewModel = hiltViewModel(),
) {
    val clubInfoSheetState = rememberBottomSheetState()
    val adSheetState = rememberBottomSheetState()

    // Keyed on clubInfo so the view model receives it once per distinct value rather than on every
    // recomposition; a new ClubInfo instance that is not equal re-sends it.
    LaunchedEffect(clubInfo) {
        model.sendAction(LotteryTabUiActions.OnSetUserClubInfo(clubInfo = clubInfo))
    }

    CommonScreen(
        navController = navController,
        state = model.uiState.collectAsStateWithLifecycle(),
        events = model.uiEvents,
        onAction = model::sendAction,
        onRetry = { model.sendAction(LotteryTabUiActions.OnRetry) },
        topBar = {},
        content = { uiModel ->
            LotteryTabContent(uiModel, onTabSelected, model::sendAction)
        },
        bottomSheets = { uiModel ->
            // Each sheet follows the visibility requested by the ui model
            LaunchedEffect(uiModel.noChanceBottomSheetState) {
                // Keyed on the requested value, so the sheet moves only when that value changes;
                // any state other than Expanded or Collapsed leaves the sheet where it is.
                when (uiModel.noChanceBottomSheetState) {
                    BottomSheetValue.Expanded -> clubInfoSheetState.expand()
                    BottomSheetValue.Collapsed -> clubInfoSheetState.collapse()
                    else -> Unit
                }
            }
            LaunchedEffect(uiModel.getChanceBottomSheetState) {
                // Same rule for the ad sheet, driven by getChanceBottomSheetState, independent of
                // the club info sheet.
                when (uiModel.getChanceBottomSheetState) {
                    BottomSheetValue.Expanded -> adSheetState.expand()
                    BottomSheetValue.Collapsed -> adSheetState.collapse()
                    else -> Unit
                }
            }
        }
    )
}
