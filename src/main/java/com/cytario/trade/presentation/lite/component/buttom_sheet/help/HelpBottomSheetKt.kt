/*
 * Builds the help bottom sheet for an OTC order side: it reads the view model's UI model, shows a
 * header, an optional tutorial video and a list of FAQ questions that expand in place.
 * HelpBottomSheet collects the view model's state and hands it to CommonScreen, whose content slot
 * passes the current HelpBottomSheetUiModel to Content. Every user action (close, support,
 * tutorial, question tap) goes back through the view model's sendAction as a
 * HelpBottomSheetUiActions value. Whether a question's answer is open is kept inside each
 * HelpQuestionItem, not in the view model.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.VideoThumbnail
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.HelpQuestion
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

/**
 * The view model comes from Hilt by default, so a caller can pass its own instance instead;
 * orderType is only forwarded to Content for the header icon.
 */
@Composable
fun HelpBottomSheet(
    orderType: OTCOrderType,
    viewModel: HelpBottomSheetViewModel = hiltViewModel(),
) {

    val navController = LocalNavController.current
    val color = Bit24Theme.currentColorSystem.background

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // sheet shows the last value it saw while stopped.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The topBar slot draws nothing visible; it only hosts a BackHandler, so the system back
    // gesture sends CloseBottomSheet to the view model instead of the default back handling.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = navController,
        events = viewModel.looseStateFlow,
        uiState = state,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = color,
        topBar = { BackHandler { viewModel.sendAction(HelpBottomSheetUiActions.CloseBottomSheet) } },
        content = { Content(orderType, it, viewModel::sendAction) },
        bottomBar = {}
    )
}

@Composable
fun Content(buySell: OTCOrderType, state: HelpBottomSheetUiModel, sendAction: (HelpBottomSheetUiActions) -> Unit) {

    // The context is read here because GoToSupportPage carries it into the view model, which has
    // no Android context of its own.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row has the close control on the start side and the support call control on
        // the end side, pushed apart by SpaceBetween.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = currentProDimensions.headerBottomPadding,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableItem(
                onClick = { sendAction(HelpBottomSheetUiActions.CloseBottomSheet) }
            ) {
                // The icon depends on the order side, so buy and sell show different header items,
                // both of which close the sheet.
                FaqIconTopBarItem(buySell = buySell)
            }
            ClickableItem(
                onClick = { sendAction(HelpBottomSheetUiActions.GoToSupportPage(context)) }
            ) {
                Icon(
                    modifier = Modifier.padding(4.dp),
                    imageVector = Icons.Rounded.Call,
                    contentDescription = null
                )
            }
        }
        Divider(color = Bit24Theme.currentColorSystem.divider)
        // The side's tutorial video, when the service gives one: its cover opens the video player
        // (ShowTutorial, which the view model sends to the player's route).
        state.video?.let { video ->
            Text(
                modifier = Modifier.padding(horizontal = currentProDimensions.itemHorizontalPadding),
                text = video.title.orEmpty(),
                style = currentTypography.body,
            )
            // The test tag lets UI tests find the tutorial cover.
            VideoThumbnail(
                modifier = Modifier.padding(horizontal = currentProDimensions.itemHorizontalPadding).testTag("help:tutorial"),
                thumbnailUrl = video.cover,
                onPlayClicked = { sendAction(HelpBottomSheetUiActions.ShowTutorial) },
            )
        }
        LazyColumn(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = currentProDimensions.listVerticalPadding),
        ) {
            // Keys are list positions, so an item's remembered expansion state stays with its
            // position if the question list changes order.
            itemsIndexed(
                state.questions,
                key = { index: Int, _ -> index }
            ) { index, helpQuestion ->

                HelpQuestionItem(onClick = { sendAction(HelpBottomSheetUiActions.OnFAQClicked(helpQuestion)) }, helpQuestion = helpQuestion)
                // no divider after the last question
                if (state.questions.lastIndex != index)
                    // The divider is inset by the item padding, so it does not reach the sheet
                    // edges.
                    Divider(
                        modifier = Modifier.padding(horizontal = currentProDimensions.itemHorizontalPadding),
                        color = Bit24Theme.currentColorSystem.itemDivider
                    )
            }
        }
    }
}


/**
 * onClick is the caller's hook for a tap; opening and closing the answer is handled here and needs
 * no help from the caller.
 */
@Composable
fun HelpQuestionItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    helpQuestion: HelpQuestion,
) {
    // Plain remember means the open state resets to collapsed whenever the item leaves
    // composition, for example when it scrolls out of the lazy list.
    val showAnswer = remember { mutableStateOf(false) }
    // animateContentSize with a 500 ms tween animates the height change when the answer appears or
    // disappears.
    ClickableItem(
        modifier = modifier
            .padding(
                horizontal = currentProDimensions.itemHorizontalPadding,
                vertical = currentProDimensions.itemVerticalPadding
            )
            .animateContentSize(animationSpec = tween(500)),
        onClick = {
            showAnswer.value = !showAnswer.value
            onClick()
        },
        shape = RoundedCornerShape(currentProDimensions.itemCornerRadius),
    ) {
        Column(
            Modifier.padding(horizontal = currentProDimensions.itemHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(
                currentProDimensions.itemContentSpacing
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title is cut to one line with an ellipsis, so a long question never pushes
                // the arrow off the row.
                Text(
                    modifier = Modifier,
                    text = helpQuestion.title.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    style = currentTypography.subtitle2,
                    maxLines = 1
                )
                // The arrow points up while the answer is open and down while it is closed.
                Icon(
                    modifier = Modifier
                        .padding(start = currentProDimensions.itemContentSpacing)
                        .size(20.dp)
                        .wrapContentWidth()
                        .animateContentSize(animationSpec = tween(500)),
                    imageVector = if (showAnswer.value)
                        Icons.Rounded.KeyboardArrowUp
                    else
                        Icons.Rounded.KeyboardArrowDown,
                    contentDescription = null
                )
            }
            if (showAnswer.value) {
                // The answer text is whatever convertedContent's toString gives.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    style = currentTypography.body2,
                    text = helpQuestion.convertedContent.toString(),
                )
            }
            // This empty zero-height row adds no content, but spacedBy puts one more
            // itemContentSpacing gap before it, so the last visible element gets that spacing
            // below it.
            Row(modifier = Modifier.height(0.dp)) {}
        }
    }
}
