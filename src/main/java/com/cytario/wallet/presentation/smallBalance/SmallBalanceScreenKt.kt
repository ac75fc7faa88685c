/*
 * Shows the user's small balances and lets them convert one or all of them to toman.
 * SmallBalanceRoute collects the view model's state and forwards each UI action, plus the results
 * of the two convert-warning dialogs, to model.sendAction. SmallBalanceScreen shows either the
 * empty state or a search field above the list, with a convert-all button laid over the bottom.
 * SmallBalanceListContent draws the rows and asks for the next page by sending GetAllSmallBalances
 * with isMainRequest = false.
 */
package com.cytario.wallet.presentation.smallBalance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import androidx.compose.ui.res.stringResource
import com.cytario.wallet.presentation.smallBalance.component.AssetItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun SmallBalanceScreen(model: SmallBalanceScreenUiModel, onAction: (SmallBalanceScreenUiActions) -> Unit) {
    // When listIsEmpty is set, the whole screen becomes the empty state, with no search field. A
    // search that matches nothing is handled inside the list instead, so the field stays visible
    // there.
    if (model.listIsEmpty) {
        ConvertAssetsEmptyState()
    } else {
        // The outer Box lets the convert-all button be aligned to the bottom and drawn over the
        // column below it.
        Box(modifier = Modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem().backgroundColor, RectangleShape)) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                Box(
                    modifier = Modifier.background(Bit24Theme.currentColorSystem().backgroundColor, RectangleShape)
                        .padding(top = currentProDimensions().verticalSpacing)
                ) {
                    // The field's text comes from model.query, and each edit only sends
                    // OnQueryChanged. Typed text appears once the model's query is updated and the
                    // screen recomposes.
                    Bit24ProNewTextField(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
                        text = model.query,
                        labelRes = R.string.searchCryptoName_,
                        properties = createTextFieldProperties(TextFieldSize.Medium),
                        curveType = CurveType.Full,
                        maxLines = 1,
                        singleLine = true,
                        onValueChanged = {
                            onAction(SmallBalanceScreenUiActions.OnQueryChanged(it))
                        })
                }

                // The weight(1f) modifier gives the list whatever height the search field leaves.
                // All rows sit in one lazy item, so they are composed together rather than one by
                // one as they scroll in.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    item { SmallBalanceListContent(model, onAction) }
                }
            }

            // The button appears only while the current page has items, so it disappears when a
            // search matches nothing.
            if (model.pagingState.items.isNotEmpty()) {
                Bit24ProNewButton(
                    modifier = Modifier.padding(bottom = currentProDimensions().verticalSpacing).fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    size = ButtonSize.Large,
                    text = R.string.convertAllAssetsToToman,
                    onClick = { onAction.invoke(SmallBalanceScreenUiActions.ConvertAllAssetsToToman) }
                )
            }
        }
    }
}

@Composable
fun ConvertAssetsEmptyState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProImage(
                modifier = Modifier.size(currentProDimensions().emptyStateImageSize),
                resId = R.drawable.ic_empty_paper
            )
            Spacer(modifier = Modifier.height(currentProDimensions().emptyStateSpacing))
            Bit24ProText(
                text = stringResource(R.string.convertAssetsToTomanEmptyWarning),
                style = Bit24Theme.currentTypography().body,
                color = Bit24Theme.currentColorSystem().textColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun NoItemFoundState() {
    // Inside the list's lazy item the height is unbounded, so the minimum height is what gives the
    // centred image and text room.
    Box(
        modifier = Modifier.fillMaxSize().heightIn(min = currentProDimensions().emptyStateMinHeight),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProImage(
                modifier = Modifier.size(currentProDimensions().emptyStateImageSize),
                resId = R.drawable.ic_empty_paper_with_magnifier
            )
            Spacer(modifier = Modifier.height(currentProDimensions().emptyStateSpacing))
            Bit24ProText(
                text = stringResource(R.string.noItemFound),
                style = Bit24Theme.currentTypography().body,
                color = Bit24Theme.currentColorSystem().textColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun SmallBalanceRoute(
    resultRecipientConvertSingleAsset: ResultRecipient<NavRoutes.Wallet.ConvertAssetWarningDialogRoute, SmallBalance>,
    resultRecipientConvertAllAsset: ResultRecipient<NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute, Boolean>,
    model: SmallBalanceScreenViewModel = hiltViewModel(),
) {
    // Only a NavResult.Value is forwarded, carrying the converted SmallBalance. Any other result
    // from the single-asset dialog is ignored.
    resultRecipientConvertSingleAsset.observeResult { (it as? NavResult.Value)?.let { result -> model.sendAction(SmallBalanceScreenUiActions.AssetConverted(result.value)) } }
    // The all-assets dialog triggers AllAssetsConverted only when its value is exactly true; false
    // or a non-value result does nothing.
    resultRecipientConvertAllAsset.observeResult { if ((it as? NavResult.Value)?.value == true) model.sendAction(SmallBalanceScreenUiActions.AllAssetsConverted) }
    val controller = LocalNavController.current
    // The state is collected only while the lifecycle is at least started, so updates pause in the
    // background.
    val state = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = controller,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        content = { SmallBalanceScreen(it, model::sendAction) },
    )
}

/**
 * The page's small balances, each with its convert button; asks for the next page once the last
 * loaded row shows and more pages remain. A search that matches nothing shows the no-item state.
 */
@Composable
fun SmallBalanceListContent(model: SmallBalanceScreenUiModel, onAction: (SmallBalanceScreenUiActions) -> Unit) {
    val paging = model.pagingState
    // Both conditions are needed: an empty page with an empty query skips this branch and falls
    // through to an empty column.
    if (paging.items.isEmpty() && model.query.isNotEmpty()) {
        NoItemFoundState()
        return
    }
    // The bottom padding leaves space at the end of the rows, where the convert-all button is
    // drawn over the list.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = currentProDimensions().emptyStateImageSize),
        verticalArrangement = Arrangement.Top,
    ) {
        paging.items.forEachIndexed { index, smallBalance ->
            AssetItem(smallBalance = smallBalance, onConvertClicked = { onAction(SmallBalanceScreenUiActions.OnConvertClicked(it)) })
            // Only the last loaded row starts the next-page request, and only while more pages
            // remain. For example, with 20 items the check passes at index 19.
            if (index == paging.items.lastIndex && !paging.endReached) {
                // Keying the effect on nextKey sends the request once per key, so recompositions
                // do not resend it. When a new page arrives and nextKey changes, the new last row,
                // such as index 39 after 40 items, launches the next request.
                LaunchedEffect(paging.nextKey) { onAction(SmallBalanceScreenUiActions.GetAllSmallBalances(isMainRequest = false)) }
            }
        }
    }
}
