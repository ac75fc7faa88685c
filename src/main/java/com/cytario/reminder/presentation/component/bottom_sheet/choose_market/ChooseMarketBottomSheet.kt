package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import src.bit24.core.util.ui.provideRtl
import ir.myter.bit24.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Screen entry point. It wires the Hilt view model's state, effects and actions into CommonScreen,
 * and both orientations render the same content.
 */
@Composable
fun ChooseMarketBottomSheet(
    viewModel: ChooseMarketBottomSheetViewModel = hiltViewModel(),
) {
    val navController = LocalNavResumedState.current
    val viewState = viewModel.uiState.collectAsStateWithLifecycle()
    val effect = viewModel.effects
    val onAction: (ChooseMarketBottomSheetUiActions) -> Unit = viewModel::sendAction
    CommonScreen(
        viewState = viewState,
        effectsFlow = effect,
        onAction = onAction,
        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
        showAppBar = true,
        canPop = false,
        navController = navController,
        portraitLayout = {
            ChooseMarketBottomSheetContent(
                model = viewModel.uiState.collectAsStateWithLifecycle().value,
                sendAction = viewModel::sendAction
            )
        },
        landscapeLayout = {
            ChooseMarketBottomSheetContent(
                model = viewModel.uiState.collectAsStateWithLifecycle().value,
                sendAction = viewModel::sendAction
            )
        }
    )

}

/**
 * Layout of the sheet from top to bottom: the search field, the category chips, a divider, the
 * column headers and then the paged list, which takes the remaining height.
 */
@Composable
fun ChooseMarketBottomSheetContent(
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Reports the indices of the items currently visible, e.g. [4, 5, 6, 7]. distinctUntilChanged
    // stops a repeat when a layout pass leaves the same items on screen.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.map { it.index }
        }.distinctUntilChanged().collect { index ->
            sendAction.invoke(ChooseMarketBottomSheetUiActions.UpdateVisibleItems(index))
        }
    }
    // derivedStateOf makes recomposition happen only when scrolling starts or stops, not on every
    // layout change while the list moves.
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    // The effect is keyed on the Boolean, so SetScrollState is sent once per start and once per
    // stop. It is also sent once with false on first composition.
    LaunchedEffect(isScrolling) {
        sendAction.invoke(ChooseMarketBottomSheetUiActions.SetScrollState(isScrolling))
    }
    // Unit as the key means this runs once for the life of the composable. StopSocket is sent when
    // the lifecycle drops below STARTED and again when the content leaves composition.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            sendAction.invoke(ChooseMarketBottomSheetUiActions.StopSocket)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SearchField(
            modifier = Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding,
            ),
            model = model,
            sendAction = sendAction
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        CoinCategoryList(
            modifier = null,
            model = model,
            sendAction = sendAction
        )
        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
        provideRtl {
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Bit24Theme.currentColorSystem.divider,
        )
        Spacer(Modifier.height(currentProDimensions().headerSpacing))
        Row(
            modifier = Modifier
                .padding(horizontal = currentProDimensions().horizontalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                modifier = null,
                text = stringResource(R.string.price_pro),
                style = currentTypography().headerLabel,
                color = Bit24Theme.currentColorSystem.headerText
            )
            Bit24ProText(
                modifier = null,
                text = stringResource(R.string.market_),
                style = currentTypography().headerLabel,
                color = Bit24Theme.currentColorSystem.headerText
            )
        }
        // The list is centred whenever there are no items yet or more pages can load. It is
        // top-aligned only when items exist and hasMore is false.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            verticalArrangement = if (model.pagingState.items.isNotEmpty() && !model.pagingState.hasMore) Arrangement.Top else Arrangement.Center,
            content = {

            }
        )
    }

}


/**
 * Category chips in their own list, laid out right-to-left through provideRtl. A tap reports the
 * chip's position in coinCategories, not the category itself.
 */
@Composable
fun CoinCategoryList(
    modifier: Modifier?,
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    provideRtl {
        LazyColumn(
            state = listState
        ) {
            // Each category object is its own key, so the categories must be distinct. Two equal
            // entries would give two items the same key, which LazyColumn rejects.
            itemsIndexed(
                model.coinCategories,
                key = { _, item ->
                    item
                }
            ) { index, item ->
                Bit24ProClickableItem(
                    onClick = {
                        focusManager.clearFocus()
                        sendAction(ChooseMarketBottomSheetUiActions.SelectCoinCategory(index))
                        coroutineScope.launch {
                            // The scroll target is the tapped index plus two, so tapping index 3
                            // animates towards item 5. A target past the end is clamped by the
                            // list state.
                            listState.animateScrollToItem(index = index + 2)
                        }
                    },
                    shape = RoundedCornerShape(currentProDimensions().chipCornerRadius)
                ) {
                    Box(
                        modifier = Modifier
                            .height(currentProDimensions().chipHeight)
                            .background(
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.selectedChipBackground else Color.Unspecified,
                                shape = RoundedCornerShape(currentProDimensions().chipCornerRadius)
                            )
                            .border(
                                width = currentProDimensions().borderWidth,
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.selectedChipBorder else Bit24Theme.currentColorSystem.chipBorder,
                                shape = RoundedCornerShape(currentProDimensions().chipCornerRadius),
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = currentProDimensions().horizontalPadding,
                                vertical = currentProDimensions().chipVerticalPadding
                            ),
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            Bit24ProText(
                                text = item.name.orEmpty(),
                                style = currentTypography().label,
                                color = if (model.selectedCoinCategoryIndex == index) Bit24Theme.currentColorSystem.selectedChipText else Bit24Theme.currentColorSystem.secondaryText,
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Search box bound to model.query. Only the IME search action sends anything back.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    model: ChooseMarketBottomSheetUiModel,
    sendAction: (ChooseMarketBottomSheetUiActions) -> Unit
) {
    // A null query is shown as an empty field.
    val text = model.query.orEmpty()
    Bit24ProNewTextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        hint = R.string.searchCoinNameEnFa,
        properties = createTextFieldProperties(
            size = TextFieldSize2.Small
        ),
        curveType = CurveType.Full,
        background = Bit24Theme.currentColorSystem.sheetBackground,
        onImeSearch = {
            sendAction(ChooseMarketBottomSheetUiActions.SelectCoinCategory(0))
        }
    )
}

/**
 * Clickable text tab with a rectangular touch area. Separate styles are accepted for the selected
 * and unselected states, and both default to the label style.
 */
@Composable
fun ChooseMarketTab(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    singleLine: Boolean = true,
    selectedColor: Color = Bit24Theme.currentColorSystem.primaryText,
    unselectedColor: Color = Bit24Theme.currentColorSystem.secondaryText,
    selectedStyle: TextStyle = currentTypography().label,
    unselectedStyle: TextStyle = currentTypography().label
) {
    // The text colour fades between the selected and unselected colours instead of switching at
    // once.
    val textColor by animateColorAsState(
        targetValue = if (selected) selectedColor else unselectedColor,
        label = "ticketsTab:AnimatedTextColor"
    )

    Bit24ProClickableItem(
        modifier = modifier,
        onClick = onClick,
        shape = RectangleShape,
    ) {
        Bit24ProText(
            text = text,
            style = when (selected) {
                true -> selectedStyle
                else -> unselectedStyle
            },
            singleLine = singleLine,
            color = textColor
        )
    }
}
