/*
 * Renders the home club section: an info card with the user's chance and score, with a pager of
 * mission cards below it when missions are present. One five-second infinite animation drives both
 * the progress bar and the page turns. A derivedStateOf detects each time the animation wraps
 * around and keys a LaunchedEffect, which scrolls to the next page or back to the first. The pager
 * and its bar are laid out right-to-left.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.Mission
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The modifier goes to the content renderer, not to the clickable wrapper around it.
 */
@Composable
private fun ClubInfoCard(
    modifier: Modifier = Modifier,
    userChance: String,
    userScore: String,
    onGetClubInfoClicked: () -> Unit
) {
    Bit24ProClickableItem(
        onClick = onGetClubInfoClicked
    ) {
        Bit24ProContentRenderer(modifier, userChance, userScore)
    }
}

@Composable
private fun MissionCard(mission: Mission, onClick: () -> Unit) {
    Bit24ProClickableItem(onClick = onClick) {
        MissionCardContent(mission)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClubSliderSection(
    modifier: Modifier = Modifier,
    missions: List<Mission>,
    onNavigateToClubMissions: () -> Unit
) {
    // The count is read through a lambda, so it follows the current list size. An empty list gives
    // zero pages.
    val pagerState = rememberPagerState(pageCount = { missions.size })
    val infiniteTransition = rememberInfiniteTransition(label = "infiniteProgressBarFill")
    // Kept as a State so readers see each frame. The value runs from 0 to 1 over 5000 ms and then
    // restarts at 0.
    val progress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 5000),
            repeatMode = RepeatMode.Restart,
        ),
        label = "progressBarAnimatedValue",
    )

    // Keyed on Unit, so it runs only when the section enters composition and starts the pager on
    // page 0.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(0)
    }

    // Becomes true when RepeatMode.Restart drops the five-second fill back toward 0f and false
    // again on the next sample, so the key flips once per cycle.
    val autoScrollEnabled by remember {
        // Lives inside remember, so it survives recompositions and each derived sample is compared
        // with the one before it.
        var previous = 0f
        derivedStateOf {
            val current = progress.value
            (current < previous).also { previous = current }
        }
    }

    // Example: a sample of 0.998 followed by 0.01 yields true and starts a scroll. The next
    // sample, for instance 0.02, yields false and relaunches the effect, which does nothing.
    LaunchedEffect(key1 = autoScrollEnabled) {
        // Relaunching on a key change cancels the previous coroutine. NonCancellable lets an
        // in-flight page animation finish when the key flips back to false.
        withContext(NonCancellable) {
            if (autoScrollEnabled) {
                // With 3 pages: page 0 goes to 1, and page 2 cannot scroll forward, so it wraps to
                // 0.
                val nextPage = if (pagerState.canScrollForward) pagerState.currentPage + 1 else 0
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }

    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.defaultSpacing))
            .background(
                color = Bit24Theme.currentColorSystem.cardBackground,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Under Rtl the pages run from right to left and the bar fills from the right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ClubMissionsPager(progress, pagerState, missions, onNavigateToClubMissions)
        }
    }
}

@Composable
fun ClubSliderContent(
    modifier: Modifier = Modifier,
    state: ViewState,
    list: PersistentList<Mission>?,
    userChance: String,
    userScore: String,
    onGetClubInfoClicked: () -> Unit,
    onNavigateToClubMissions: () -> Unit,
    onNavigateToClubTab: () -> Unit,
) {

    // The horizontal screen padding is applied only here. The children receive the caller's
    // unpadded modifier.
    AnimatedContent(
        targetState = state,
        modifier = modifier.padding(horizontal = currentProDimensions.screenPadding),
        label = "home:ClubSliderViewAnimatedContent"
    ) {
        // One under the other (in AnimatedContent's box the slider covered the info card).
        Column {
        ClubInfoCard(
            modifier,
            userChance,
            userScore,
            onGetClubInfoClicked
        )
        // A null list means missions are not loaded yet. Only the info card shows then.
        if (list != null) {
            ClubSliderSection(
                modifier,
                list,
                onNavigateToClubMissions
            )
        }
        }
    }
}

/**
 * The missions a page each (a tap opens the club's missions) over the bar that fills in the five
 * seconds before the next page (the pager's compiled content is lost).
 */
@Composable
private fun ClubMissionsPager(
    progress: State<Float>,
    pagerState: PagerState,
    missions: List<Mission>,
    onNavigateToClubMissions: () -> Unit,
) {
    // Indexing is safe because the page count is taken from missions.size.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        MissionCard(missions[page], onNavigateToClubMissions)
    }
    // The progress lambda defers reading the animated value, so the bar follows each frame.
    LinearProgressIndicator(
        progress = { progress.value },
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.defaultSpacing),
    )
}
