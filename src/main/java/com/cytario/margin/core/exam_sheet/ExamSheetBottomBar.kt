/*
 * Draws the lower part of the margin exam sheet once a model is present: a progress strip, a pager
 * with one question per page, and a row of forward and back buttons. The one pagerState drives all
 * three: the strip fills up to currentPage, the pager shows questions[page], and both buttons read
 * currentPage to pick their label and action. Answer taps go to the view model as
 * OnAnswerSelected, and the forward button reads selectedAnswerIndex from whatever model it
 * receives on recomposition. Forward moves on or confirms only when the current answer equals
 * correctAnswerIndex; back steps the pager or leaves through onBack.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ExamSheetBottomBar(
    uiModel: MarginExamSheetUiModel?,
    pagerState: PagerState,
    viewModel: MarginExamSheetViewModel,
    scope: CoroutineScope,
    onBack: () -> Unit
) {
    // With a null model nothing is drawn, not even the spacer.
    uiModel?.let { nonNullUIModel ->
        val questions = nonNullUIModel.questions

        Spacer(
            modifier = Modifier.height(Bit24Theme.dimens.ninetyDp)
        )

        // Forces right-to-left for the strip and the pager only, so segment 0 and page 0 sit at
        // the right edge; the button row further down is outside this provider and keeps the
        // surrounding direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Bit24Theme.dimens.sixteenDp)
            ) {
                // Progress indicator: one segment per question, filled up to the current page
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(space = Bit24Theme.dimens.padding8DP),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Example: five questions on page 2 fill segments 0, 1 and 2 and leave 3 and 4
                    // in the muted colour.
                    for (i in 0..<questions.size) {
                        // weight(1f) gives every segment an equal share of the row's width after
                        // the fixed spacing.
                        Divider(
                            modifier = Modifier.weight(1f),
                            thickness = 1.5.dp,
                            color = if (i <= pagerState.currentPage)
                                Bit24Theme.colors.tonal_c100
                            else Bit24Theme.colors.base_w300
                        )
                    }
                }
                Spacer(modifier = Modifier.height(Bit24Theme.dimens.twentyFourDp))
                // The page count comes from pagerState, and each page indexes questions directly,
                // so that count must not exceed questions.size.
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    // onSelect gives the answer's index; the page is the question's.
                    viewModel.let { nonNullViewModel ->
                        ExamSheetContent(
                            modifier = Modifier.fillMaxWidth(),
                            question = questions[page],
                            selectedIndex = questions[page].selectedAnswerIndex,
                            onSelect = {
                                nonNullViewModel.onAction(
                                    MarginExamSheetUiAction.OnAnswerSelected(page, it)
                                )
                            }
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Bit24Theme.dimens.sixteenDp,
                    vertical = Bit24Theme.dimens.twentyFourDp,
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.twelveDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click lambda is remembered on the pager state, model, view model and scope, so a
            // new model gives a new lambda and the check reads the latest answers.
            Bit24ProNewButton(
                onClick = remember(pagerState, nonNullUIModel, viewModel, scope) { {
                    // This repeats the viewState test below, so a click does nothing unless the
                    // current answer is correct, whatever state the button shows.
                    if (nonNullUIModel.questions[pagerState.currentPage].selectedAnswerIndex == nonNullUIModel.questions[pagerState.currentPage].correctAnswerIndex) {
                        // On the last page the exam is confirmed, otherwise the next question
                        // shows (the last one must be answered too before the exam is passed).
                        if (pagerState.currentPage == nonNullUIModel.questions.lastIndex)
                            // Confirming leaves the pager on its last page; what follows is up to
                            // the view model.
                            viewModel.onAction(MarginExamSheetUiAction.OnConfirmClicked)
                        else scope.launch { scrollToNextPage(pagerState) }
                    }
                }},
                // Stays disabled until the current question is answered correctly
                viewState = if (questions[pagerState.currentPage].selectedAnswerIndex != questions[pagerState.currentPage].correctAnswerIndex)
                    ViewState.Disabled
                else nonNullUIModel.confirmButtonViewState,
                text = if (pagerState.currentPage == questions.lastIndex) R.string.confirm else R.string.next,
                modifier = Modifier.weight(1f),
                type = ButtonType.Fill(
                    bgColor = Bit24Theme.colors.primary_c300
                ),
                textStyle = Bit24Theme.typography.h5,
                textColor = Bit24Theme.colors.base_w000,
                size = ButtonSize.Medium,
            )
            // The click lambda reads currentPage at click time, so it needs only the pager state,
            // onBack and the scope as keys, not the model.
            Bit24ProNewButton(
                onClick = remember(pagerState, onBack, scope) { {
                    // On the first page there is nothing to step back to, so the button leaves the
                    // sheet instead.
                    if (pagerState.currentPage == 0) {
                        onBack()
                    } else {
                        scope.launch {
                            // animateScrollToPage suspends, hence the launch in the caller's
                            // scope; for example, a click on page 3 animates to page 2.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                }},
                text = if (pagerState.currentPage == 0) R.string.cancel_exam else R.string.previous_,
                modifier = Modifier.weight(1f),
                type = ButtonType.Outline(
                    bgColor = Bit24Theme.colors.base_w100,
                    borderColor = Bit24Theme.colors.tonal_c300
                ),
                textStyle = Bit24Theme.typography.h5,
                textColor = Bit24Theme.colors.base_w800,
                size = ButtonSize.Medium,
            )
        }
    }
}
