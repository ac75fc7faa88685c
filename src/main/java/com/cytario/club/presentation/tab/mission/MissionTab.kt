/*
 * Builds the club missions tab. CommonScreen collects the view model's UI state and events and
 * hands each MissionTabUiModel to the content lambda, which shows any pending alert dialog, the
 * birthday banner, the scrollable mission list and, for logged-in members, the ready-to-receive
 * banner. Every gesture goes back to the view model as a MissionTabUiActions value through
 * sendAction, so the view model owns the state and the composables only read it. MissionContent
 * fills one LazyColumn in a fixed order: categories, category missions, magic box, timed, daily,
 * welcome pack and done missions.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import com.cytario.club.presentation.tab.mission.component.TimedMissionItem
import com.cytario.core.ui.component.Bit24ProImage
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.mission.component.CategoryMissionItem
import com.cytario.club.presentation.tab.mission.component.DailyMissionItem
import com.cytario.core.ui.component.plainText
import com.cytario.club.presentation.tab.mission.component.MissionSection
import com.cytario.club.presentation.tab.mission.component.CustomerClubMissionsSection
import com.cytario.club.presentation.tab.mission.component.WelcomePackMission
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.CommonScreen
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.club.presentation.tab.mission.component.DoneMissionItem
import com.cytario.club.presentation.tab.mission.component.DoneMissionNotLoggedInContent
import com.cytario.club.presentation.tab.mission.component.ErrorMission
import com.cytario.club.presentation.tab.mission.component.ReadyToReceiveScoreContent
import com.cytario.club.presentation.tab.mission.component.SocialMediaMissionDialog
import com.cytario.club.presentation.tab.mission.component.SuccessfullyScoreAddedDialog
import com.cytario.club.presentation.component.BirthdayBannerContainer
import androidx.compose.ui.res.stringResource
import com.cytario.club.presentation.tab.mission.magicBox.MagicBoxSection
import com.cytario.club.presentation.tab.mission.magicBox.PagingListItem

/**
 * missionInfo may be null and goes to the birthday banner as is. updateClubInfo is the caller's
 * hook for reloading club data when the model sets shouldUpdateClubInfo. The view model comes from
 * Hilt unless the caller passes one in.
 */
@Composable
fun MissionTab(
    navController: NavHostController,
    onTabSelected: (ClubTab) -> Unit,
    missionInfo: BirthdayMission?,
    updateClubInfo: () -> Unit,
    viewModel: MissionTabViewModel = hiltViewModel(),
) {

    // Both onAction and onRefresh end in sendAction, and the pull-to-refresh sends OnRefresh, the
    // same action the category section's retry sends.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = {
            viewModel.sendAction(MissionTabUiActions.OnRefresh)
        },
        content = { uiModel: MissionTabUiModel ->
            // Refresh the club info when the model asks for it, then report it as handled
            LaunchedEffect(uiModel) {
                // Compared with true because the flag is nullable, so null and false both skip the
                // update. The effect is keyed on uiModel, so it runs again for each new model.
                if (uiModel.shouldUpdateClubInfo == true) {
                    updateClubInfo.invoke()
                    // Sent after the callback so the view model can clear the flag. Without it,
                    // every later model would still carry true and call updateClubInfo again.
                    viewModel.sendAction(MissionTabUiActions.OnUpdateClubInfoHandled)
                }
            }
            // A social media mission's dialog (MissionTabAlertDialogs' case): follow its page, claim its score.
            (uiModel.userAlert as? UserAlert.SocialMediaMission)?.let { alert ->
                SocialMediaMissionDialog(
                    modifier = Modifier,
                    mission = alert.mission,
                    followSocialMediaState = uiModel.followSocialMediaState,
                    claimSocialMediaScoreState = uiModel.claimSocialMediaScoreState,
                    onClaimScoreClicked = { viewModel.sendAction(MissionTabUiActions.OnClaimSocialMediaScore(alert.mission, alert.fields)) },
                    onFollowClicked = { viewModel.sendAction(MissionTabUiActions.OnFollowSocialMediaLink(alert.mission, alert.fields)) },
                    onDismissDialog = { viewModel.sendAction(MissionTabUiActions.OnDismissDialog) },
                )
            }
            // The final box opened (MissionTabAlertDialogs' case): its score told.
            (uiModel.userAlert as? UserAlert.FinalMagicBoxOpened)?.let { alert ->
                SuccessfullyScoreAddedDialog(
                    title = stringResource(R.string.club_magic_box_section_dialog_subtitle_message, alert.score),
                    message = stringResource(R.string.club_magic_box_section_dialog_body_message),
                    onDismissDialog = { viewModel.sendAction(MissionTabUiActions.OnDismissDialog) },
                )
            }
            Column(modifier = Modifier.fillMaxSize()) {
                // The member's birthday gift (MissionTabItemContent2's case 2): it opens the history tab.
                BirthdayBannerContainer(
                    mission = missionInfo,
                    onTabClicked = { position -> ClubTab.fromPosition(position)?.let(onTabSelected) },
                )
                // Weight 1f gives the list only the height left by the banners, so the bottom
                // banner stays on screen instead of being pushed below a long list.
                MissionContent(
                    modifier = Modifier.weight(1f),
                    uiModel = uiModel,
                    viewModel = viewModel,
                )
                // The ready-to-receive banner below the missions (MissionTabItemContent2's case 1):
                // it opens the history tab on the scores ready to receive.
                if (uiModel.isLoggedIn) {
                    // Clicking selects the awards and gifts history tab, opened on its
                    // ReadyToReceive sub-tab. Guests never see this banner.
                    ReadyToReceiveScoreContent(
                        modifier = Modifier,
                        readyToReceiveScore = uiModel.readyToReceiveScore,
                        onClick = { onTabSelected(ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive)) },
                    )
                }
            }
        },
        // The header of another version (it opened a bots tab) is not in the build (README, the
        // club missions group).
    )
}

/** The missions tab's list: the category row, the selected category's missions, the magic box, the timed and the daily missions, the welcome pack, the done missions. */
@Composable
private fun MissionContent(
    modifier: Modifier,
    uiModel: MissionTabUiModel,
    viewModel: MissionTabViewModel,
) {
    // Every section shares this one LazyColumn, so the order of the calls below is the order on
    // screen. MissionSection is called in the list scope, not inside an item, and its content adds
    // items straight into this list.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Copied to a local so the null check below can smart-cast it to non-null for the section
        // call.
        val selectedCategory = uiModel.selectedMissionCategory
        // The category row appears only when categories have loaded and one is selected. While
        // they load or fail, no row is drawn, and the section below shows that state instead.
        if (uiModel.categoriesViewState == ViewState.Content && selectedCategory != null) {
            item {
                CustomerClubMissionsSection(
                    categories = uiModel.missionCategories,
                    selectedCategory = selectedCategory,
                    missionTabListener = { viewModel.sendAction(MissionTabUiActions.OnCategorySelected(it)) },
                )
            }
        }
        // Until the categories are Content, their state is shown here in place of the missions'
        // state. For example, categories Error gives Error whatever missionCategoryViewState
        // holds, while categories Content with missions Loading gives Loading.
        MissionSection(
            viewState = if (uiModel.categoriesViewState == ViewState.Content) uiModel.missionCategoryViewState else uiModel.categoriesViewState,
            content = {
                items(uiModel.categoryMissions, key = { it.id }) { mission ->
                    CategoryMissionItem(
                        modifier = Modifier.padding(currentProDimensions.spaceM),
                        mission = mission,
                        onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(mission)) },
                    )
                }
            },
            onRetryClicked = { viewModel.sendAction(MissionTabUiActions.OnRefresh) },
        )
        // The magic box (MissionTabItemContent2's last case), hidden while disabled.
        if (uiModel.magicBoxSectionState.viewState != ViewState.Disabled) {
            item {
                // The section is hidden only when Disabled, so loading, content and error all
                // render here and the section handles them itself. A step click sends
                // OnObtainMagicBoxScore, which names no step, while the timer start passes the
                // section's value on unchanged.
                MagicBoxSection(
                    magicBoxSectionState = uiModel.magicBoxSectionState,
                    onStartCountDownTimer = { viewModel.sendAction(MissionTabUiActions.OnStartMagicBoxCountDownTimerWithTime(it)) },
                    onLoginClicked = { viewModel.sendAction(MissionTabUiActions.OnLoginClicked) },
                    onStepClick = { viewModel.sendAction(MissionTabUiActions.OnObtainMagicBoxScore) },
                    isLoggedIn = uiModel.isLoggedIn,
                    onRetryMagicBoxSection = { viewModel.sendAction(MissionTabUiActions.OnRetryMagicBoxesState) },
                    modifier = Modifier.fillParentMaxWidth().padding(top = currentProDimensions.sectionSpacing),
                )
            }
        }
        // The timed missions (source form of ComposeContentLambda's timedMissionsItem): over the
        // section's background, the headline, then each mission with its time left.
        MissionSection(
            viewState = uiModel.timedMissionsState,
            content = {
                if (uiModel.timedMissionData.isNotEmpty()) {
                    // The whole timed block is a single lazy item, so its missions are laid out
                    // together in a Column rather than item by item. With no timed missions
                    // nothing is added, not even the headline.
                    item {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // matchParentSize sizes the image to the Box only after the Column is
                            // measured, so the background covers the block without making it
                            // taller.
                            Bit24ProImage(modifier = Modifier.matchParentSize(), resId = R.drawable.welcome_pack_bg)
                            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.spaceM, vertical = currentProDimensions.spaceM)) {
                                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
                                stringResourceText(modifier = Modifier.align(Alignment.CenterHorizontally), stringRes = R.string.timed_missions, style = currentTypography.title)
                                Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
                                uiModel.timedMissionData.forEach { data ->
                                    TimedMissionItem(
                                        mission = data.mission,
                                        remainingTimeData = data.remainingTimeData,
                                        onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(data.mission)) },
                                    )
                                    // Every mission is followed by a spacer, the last one
                                    // included, so the block ends with a spaceM gap on top of the
                                    // Column's bottom padding.
                                    Spacer(modifier = Modifier.height(currentProDimensions.spaceM))
                                }
                            }
                        }
                    }
                }
            },
            onRetryClicked = { viewModel.sendAction(MissionTabUiActions.OnLoadTimedMissions) },
        )
        // The daily missions (their section's layout is lost): the title with the day's time left,
        // then the day's missions; a done one gives its score when clicked.
        MissionSection(
            viewState = uiModel.dailyMissionsViewState,
            content = {
                val dailyMissions = uiModel.dailyMissions?.missions.orEmpty()
                if (dailyMissions.isNotEmpty()) {
                    // An absent daily result or a null mission list becomes an empty list above,
                    // and in that case neither the header nor any items are added.
                    item {
                        Row(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM, vertical = currentProDimensions.spaceM)) {
                            // The title takes the spare width, which pushes the countdown to the
                            // row's end.
                            stringResourceText(modifier = Modifier.weight(1f), stringRes = R.string.daily, style = currentTypography.title)
                            // The countdown is joined from the fields exactly as they are, with no
                            // padding added here. For example, hours "05", minutes "3" and seconds
                            // "09" would read 05:3:09. Nothing is shown while
                            // dailyMissionsTimeData is null.
                            uiModel.dailyMissionsTimeData?.let { plainText(text = it.hours + ":" + it.minutes + ":" + it.seconds) }
                        }
                    }
                    // Keys must be unique across the whole LazyColumn. The prefix keeps a daily
                    // mission whose id also appears in another section from clashing with it.
                    items(dailyMissions, key = { "daily-" + it.id }) { mission ->
                        DailyMissionItem(
                            modifier = Modifier.padding(currentProDimensions.spaceM),
                            mission = mission,
                            onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(mission)) },
                        )
                    }
                }
            },
            onRetryClicked = { viewModel.sendAction(MissionTabUiActions.OnLoadDailyMissions) },
        )
        // The welcome pack (its lazy item stands in compiled form in ComposeContentLambda): the
        // headline, its description and its missions; a done one gives its score when clicked.
        if (uiModel.welcomePackViewState == ViewState.Content && uiModel.welcomePackMissions.isNotEmpty()) {
            // Shown only when the welcome pack is Content and has missions. Unlike the sections
            // above, it draws no loading view, error view or retry of its own here.
            item {
                Column(modifier = Modifier.padding(vertical = currentProDimensions.spaceM)) {
                    stringResourceText(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM), stringRes = R.string.welcome_pack, style = currentTypography.title)
                    stringResourceText(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM), stringRes = R.string.welcome_pack_desc)
                }
            }
            // Prefixed for the same reason as the daily keys, since a mission may appear both here
            // and in another section.
            items(uiModel.welcomePackMissions, key = { "welcome-" + it.id }) { mission ->
                WelcomePackMission(
                    modifier = Modifier.padding(currentProDimensions.spaceM),
                    mission = mission,
                    onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(mission)) },
                )
            }
        }
        // The done missions (a mission whose score was taken), a page at a time; a guest is asked
        // to log in (DoneMissionNotLoggedInItem).
        item {
            // This header is always added, for guests and members alike, before either the login
            // prompt or the list.
            Column(modifier = Modifier.padding(currentProDimensions.spaceM)) {
                stringResourceText(stringRes = R.string.doneMissions, style = currentTypography.title)
                stringResourceText(stringRes = R.string.doneMissionsSectionDescription)
            }
        }
        // Guests see a login prompt in place of the list. Its button sends the same OnLoginClicked
        // as the magic box's login.
        if (!uiModel.isLoggedIn) {
            item {
                DoneMissionNotLoggedInContent(
                    modifier = Modifier,
                    onLoginClicked = { viewModel.sendAction(MissionTabUiActions.OnLoginClicked) },
                )
            }
        } else {
            val doneMissions = uiModel.doneMissionsPagingState
            // Items are addressed by index so that PagingListItem can read its position in the
            // paging state. The key comes from the customId at that index, so an item keeps its
            // identity when later pages are appended. When onLoadMore fires is left to
            // PagingListItem.
            items(doneMissions.items.size, key = { "done-" + doneMissions.items[it].customId }) { index ->
                PagingListItem(
                    index = index,
                    state = doneMissions,
                    onLoadMore = { viewModel.sendAction(MissionTabUiActions.OnLoadDoneMissions) },
                    itemContent = { _, mission -> DoneMissionItem(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM), doneMission = mission) },
                    showDividers = true,
                    slot = null,
                    endSlot = {},
                )
            }
            // On a paging error, a retry row is added after the items already loaded. The retry
            // sends OnLoadDoneMissions, the same action used to load the next page.
            if (doneMissions.isError) {
                item { ErrorMission(modifier = Modifier, onRetryClicked = { viewModel.sendAction(MissionTabUiActions.OnLoadDoneMissions) }) }
            }
        }
    }
}
