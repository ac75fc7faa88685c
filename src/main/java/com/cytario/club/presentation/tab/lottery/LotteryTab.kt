/*
 * Renders the club's lottery tab. LotteryTab connects a Hilt-provided LotteryTabViewModel to
 * CommonScreen by passing it the collected ui state, the events flow and a refresh action.
 * LotteryTabContent then draws whatever LotteryTabUiModel that state yields. The incoming ClubInfo
 * reaches the view model as an OnSetUserClubInfo action. LotteryTabContent picks one section by
 * lottery status, and the active case splits its title, info and footer into three private
 * composables that send input back as LotteryTabUiActions.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.component.UserClubInfoBox
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.lottery.component.LotteryPrizeItem
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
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
    onTabSelected: (ClubTab) -> Unit,
    onAction: (LotteryTabUiActions) -> Unit,
) {
    // The whole tab scrolls as one column, so the banner, the status section and the final gap
    // move together, and the scroll position survives recomposition.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The banner reports a position, and ClubTab.fromPosition may return null, so positions
        // with no matching tab are dropped instead of reaching onTabSelected.
        BirthdayBannerContainer(
            mission = uiModel.clubInfo?.birthdayMission,
            onTabClicked = { position -> ClubTab.fromPosition(position)?.let(onTabSelected) },
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceL))
        val lotteryData = uiModel.lotteryData
        // A null lotteryData makes the subject null, which only the else branch matches, so the
        // ACTIVE, READY and FINISHED branches can read lotteryData without null checks; any other
        // status also shows the empty view.
        when (lotteryData?.lotteryStatus) {
            LotteryStatus.ACTIVE -> {
                // The three background colors are primaryLight followed by two background entries,
                // and the section's timer data comes from activeLotteryTimeData on the ui model
                // rather than from lotteryData.
                ActiveLotterySection(
                    backgroundColors = listOf(
                        Bit24Theme.colors.primaryLight,
                        Bit24Theme.colors.background,
                        Bit24Theme.colors.background,
                    ),
                    activeLotteryTimeData = uiModel.activeLotteryTimeData,
                    showSpacer = true,
                    title = { ActiveLotteryHeader(uiModel) },
                    extra = { ActiveLotteryBody(uiModel) },
                    content = { ActiveLotteryFooter(uiModel, onAction, onTabSelected) },
                )
                // Only the active branch adds this extra-large gap, on top of the common gap that
                // closes every branch.
                Spacer(modifier = Modifier.height(currentProDimensions.spaceXl))
            }

            LotteryStatus.READY -> {
                // The prize list comes from the nested lotteryData and may be null; from this
                // section the member can only jump to the missions tab.
                ReadyForLotterySection(
                    nextLotteryDate = lotteryData.lotteryEndAt,
                    userAvailableChance = lotteryData.userAvailableChance,
                    userClubScore = lotteryData.userClubScore,
                    list = lotteryData.lotteryData?.prizes,
                    navigateToMissions = { onTabSelected(ClubTab.Missions) },
                )
            }

            LotteryStatus.FINISHED -> {
                NoLotteryView(onNavigateToMissionsTabClicked = { onTabSelected(ClubTab.Missions) })
                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
                // After the empty view, finished lotteries list winners from userPrizes rather
                // than from prizes.
                SeasonWinnersListComponent(list = lotteryData.lotteryData?.userPrizes)
                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
            }

            else -> {
                // The missions button goes to the missions tab (it passed 1, the lottery tab itself).
                NoLotteryView(onNavigateToMissionsTabClicked = { onTabSelected(ClubTab.Missions) })
            }
        }
        // Added after every branch, so each case ends with the same bottom gap.
        Spacer(modifier = Modifier.height(currentProDimensions.spaceL))
    }
}

@Composable
internal fun LotteryTab(
    navController: NavHostController,
    clubInfo: ClubInfo,
    onTabSelected: (ClubTab) -> Unit,
    model: LotteryTabViewModel = hiltViewModel(),
) {
    // Both sheet states are remembered in this composition and handed to LotteryTabBottomSheets,
    // so they keep their state when the sheet content recomposes.
    val clubInfoSheetState = rememberBottomSheetState()
    val adSheetState = rememberBottomSheetState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on clubInfo, so the action is sent on first composition and again each time a
    // different ClubInfo arrives, but not on plain recompositions.
    LaunchedEffect(clubInfo) {
        model.sendAction(LotteryTabUiActions.OnSetUserClubInfo(clubInfo = clubInfo))
    }

    // The content lambda receives the ui model that CommonScreen takes from uiState; onRefresh and
    // onAction both go through sendAction, so refreshes reach the view model as ordinary actions.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(LotteryTabUiActions.OnRefresh) },
        snackbarHostState = snackbarHostState,
        topBar = {},
        content = { uiModel ->
            LotteryTabContent(uiModel, onTabSelected, model::sendAction)
        },
        bottomSheetContent = { state ->
            // Each sheet follows the visibility requested by the ui model (LotteryTabBottomSheets'
            // syncNoChanceSheet and syncChanceSheet).
            LotteryTabBottomSheets(state, clubInfoSheetState, adSheetState, model, onTabSelected)
        }
    )
}

/** The active lottery's title. */
@Composable
private fun ActiveLotteryHeader(uiModel: LotteryTabUiModel) {
    // When there is no lottery data or no title, "-" is given as the placeholder text.
    plainText(
        modifier = Modifier.fillMaxWidth(),
        text = uiModel.lotteryData?.lotteryData?.title.orPlaceholder("-"),
        style = currentTypography.title,
        textAlign = TextAlign.Center,
    )
}

/** The score a chance needs. */
@Composable
private fun ActiveLotteryBody(uiModel: LotteryTabUiModel) {
    LotteryTabInfoContent(index = 1, model = uiModel)
}

/** The member's score and chances, the button that takes chances, then the prizes. */
@Composable
private fun ActiveLotteryFooter(
    uiModel: LotteryTabUiModel,
    onAction: (LotteryTabUiActions) -> Unit,
    onTabSelected: (ClubTab) -> Unit,
) {
    val lotteryData = uiModel.lotteryData
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
        // Both values use "--" as the placeholder; this box shows userLotteryChance, while the
        // READY section is given userAvailableChance instead.
        UserClubInfoBox(
            userChance = lotteryData?.userLotteryChance.orPlaceholder("--"),
            userScore = lotteryData?.userClubScore.orPlaceholder("--"),
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
        // The button only sends OnGetChanceClicked through onAction and leaves the response to
        // whoever handles that action.
        Bit24ProNewButton(
            text = R.string.getLotterChance,
            curveType = CurveType.Full,
            onClick = { onAction(LotteryTabUiActions.OnGetChanceClicked) },
        )
        // Each prize gets a medium gap above it, so a null or empty prize list adds nothing after
        // the button.
        lotteryData?.lotteryData?.prizes?.forEach { prize ->
            Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
            LotteryPrizeItem(prize = prize)
        }
    }
}
