package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.flow.collectLatest

@ExperimentalFoundationApi
@Composable
fun MarginExamSheet(
    viewModel: MarginExamSheetViewModel = hiltViewModel(),
    onCancelExam: () -> Unit,
    showConsentSheet: () -> Unit,
    onDismiss: () -> Unit  ){
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from a supplier built over the view model and remembered per view model
    // instance, so the pager reads the count through it rather than from a fixed number.
    val pagerState = rememberPagerState(pageCount = remember(viewModel){MarginExamSheetStateSupplier(viewModel, 0)})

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
        MarginExamSheetContentLambda(
            viewModel = viewModel,
            onDismiss = onDismiss,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            onCancelExam = onCancelExam
        )()
    }
}
