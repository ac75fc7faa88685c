package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables

import ir.myter.bit24.R

/**
 * Search sheet for picking one coin or all coins. A null searchQuery means "all coins" is the
 * current selection.
 */
@Composable
internal fun CoinListBottomSheet(
    isExpanded: Boolean,
    searchQuery: String?,
    viewModel: CoinListBottomSheetViewModel = hiltViewModel(),
) {
    // The sheet and system bars share the sheet background so the rounded sheet blends with them.
    // Errors are shown through TermsAndAprsComposables bound to this same view model.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = LocalNavResumedState.current,
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        effect = viewModel.uiEffect,
        onAction = remember(viewModel) { viewModel::sendAction },
        setRoundedCornerShape = true,
        statusBarColor = Bit24Theme.currentColorSystem().sheetBackground,
        navigationBarColor = Bit24Theme.currentColorSystem().sheetBackground,
        errorSnackBar = { TermsAndAprsComposables(viewModel) },
        bottomContent = { uiModel ->
            CoinListBottomSheetContent(
                isExpanded = isExpanded,
                searchQuery = searchQuery,
                uiModel = uiModel,
                onAction = remember(viewModel) { viewModel::sendAction },
            )
        }
    )

}

@Composable
internal fun CoinListBottomSheetContent(
    isExpanded: Boolean,
    searchQuery: String?,
    uiModel: CoinListBottomSheetUiModel,
    onAction: (CoinListBottomSheetUiActions) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // uiModel.query is the text typed in the field, which differs from searchQuery, the
        // selection passed in from outside.
        val query = uiModel.query
        val pagingState = uiModel.pagingState
        // A null query shows as an empty field. Each keystroke is sent as QueryChanged, and the
        // view model applies it to the list.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding),
            value = query ?: "",
            backgroundColor = Bit24Theme.currentColorSystem().sheetBackground,
            placeholder = R.string.searchCoinNameEnFa,
            properties = textFieldProperties(TextFieldSize2.Medium),
            curveType = CurveType.Full,
            singleLine = true,
            onValueChange = { onAction(CoinListBottomSheetUiActions.QueryChanged(it)) },
        )
        Spacer(modifier = Modifier.height(currentProDimensions().verticalSpacing))
        // The "all coins" entry, with spacing above and below it, is shown only when the sheet is
        // expanded.
        if (isExpanded) {
            Spacer(modifier = Modifier.height(currentProDimensions().verticalSpacing))
            // Entry for selecting all coins; highlighted while searchQuery is null
            Bit24ProClickableItem(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = if (searchQuery == null) {
                    Bit24Theme.currentColorSystem().selectedItemBackground
                } else {
                    Bit24Theme.currentColorSystem().sheetBackground
                },
                shape = RectangleShape,
                contentAlignment = Alignment.g,
                onClick = { onAction(CoinListBottomSheetUiActions.SelectAll) },
            ) {
                AllCoinsItemContent(searchQuery = searchQuery)
            }
            Spacer(modifier = Modifier.height(currentProDimensions().verticalSpacing))
        }
        // weight(1f) lets the list take the height left under the field and avoids unbounded
        // height inside the Column.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = if (!pagingState.isLoading() && !pagingState.items.isEmpty()) {
                Arrangement.Top
            } else {
                Arrangement.d
            },
        ) {
            // searchQuery is passed on so rows can mark the selected coin.
            coinListItems(
                uiModel = uiModel,
                searchQuery = searchQuery,
                onAction = onAction,
            )
        }
    }
}
