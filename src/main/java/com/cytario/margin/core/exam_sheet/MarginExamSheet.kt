package com.cytario.margin.core.exam_sheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.margin.core.consentSheet.SheetDismissButton
import kotlinx.coroutines.flow.collectLatest

@ExperimentalFoundationApi
@Composable
fun MarginExamSheet(
    viewModel: MarginExamSheetViewModel = hiltViewModel(),
    onCancelExam: () -> Unit,
    showConsentSheet: () -> Unit,
    onDismiss: () -> Unit  ){
    val coroutineScope = rememberCoroutineScope()
    // The page count is read from the view model's questions (none while it holds no model),
    // remembered per view model instance, rather than a fixed number.
    val pagerState = rememberPagerState(pageCount = remember(viewModel) { { viewModel.currentState.uiModel?.questions?.size ?: 0 } })

    // Keyed on Unit, so this collector starts once for the composition and is not restarted on
    // recomposition. Every emitted event opens the consent sheet, whatever its value.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.events.collectLatest {
            showConsentSheet()
        }
    })

    // Keeps the device density but pins fontScale to 1, so the system font-size setting does not
    // resize text in this sheet.
    CompositionLocalProvider(LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)) {
        // The sheet's screen: its top bar closes it, its content holds the questions and the
        // buttons (back on the first page cancels the exam).
        CommonScreen(
            modifier = Modifier.animateContentSize(),
            uiState = viewModel.uiState.collectAsStateWithLifecycle(),
            events = viewModel.looseStateFlow,
            onAction = viewModel::sendAction,
            fillParent = false,
            topBar = { SheetDismissButton(onClick = onDismiss) },
            content = { uiModel -> ExamSheetBottomBar(uiModel, pagerState, viewModel, coroutineScope, onCancelExam) },
        )
    }
}
