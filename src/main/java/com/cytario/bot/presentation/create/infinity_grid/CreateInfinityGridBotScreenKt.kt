/*
 * Renders the infinity grid bot creation screen from the view model's state and sends user actions
 * back to it. On entry it registers a resume observer and sends CheckUserLoggedIn once, and when
 * the screen stops it sends CancelGetCoinRiskWarning. The collected uiState, the looseStateFlow
 * events and sendAction all go to CommonScreen, which calls back the top bar, content and sheet
 * lambdas. The only local state is the terms dialog flag. The pair sheet opens from the model's
 * coinChooserSheetState, and a card of the copied ranked bot shows whenever its details are
 * present.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Shows a copied ranked bot as a card: a header with an edit button and a title, then a panel with
 * the pair, the ROI and the shared rating rows. It holds no state, and a click on edit only calls
 * onEdit.
 */
@Composable
private fun BotDetailsSection(details: ProfitableBotDetails<*>, onEdit: () -> Unit) {
    // Padding comes before the clip, so it acts as an unpainted outer margin. The background and
    // border come after the clip and are cut to the rounded corners.
    Column(
        modifier = Modifier
            .padding(currentDimens().sectionPadding)
            .clip(RoundedCornerShape(currentDimens().spaceMedium))
            .background(Bit24Theme.colors.surfaceVariant)
            .border(currentDimens().borderWidth, Bit24Theme.colors.border)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentDimens().spaceMedium, vertical = currentDimens().spaceSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewButton(
                size = ButtonSize.XSmall,
                type = ButtonType.TextButton(Bit24Theme.colors.surfaceVariant),
                text = stringResource(id = R.string.edit_values),
                contentColor = Bit24Theme.colors.primary,
                onClick = { onEdit() }
            )
            Bit24ProText(
                text = stringResource(id = R.string.bots_detail_top_bar_title, ""),
                style = currentTypography().titleMedium
            )
        }
        // Here the padding comes last, so it sits inside this panel's border and background.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(currentDimens().spaceMedium))
                .background(Bit24Theme.colors.surface)
                .border(currentDimens().borderWidth, Bit24Theme.colors.border)
                .padding(horizontal = currentDimens().spaceMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //region Pair
            Row(
                modifier = Modifier.padding(vertical = currentDimens().spaceXSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The quote symbol with a leading space comes first, then the base symbol with a
                // slash, then the base logo. A base of BTC and a quote of USDT gives " USDT" and
                // "BTC/".
                Bit24ProText(text = " " + details.quoteCoinSymbol, style = currentTypography().bodyLarge)
                Bit24ProText(
                    text = details.baseCoinSymbol + "/",
                    style = currentTypography().bodyLarge,
                    color = Bit24Theme.colors.textSecondary
                )
                Spacer(Modifier.width(currentDimens().spaceXSmall))
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentDimens().iconSize),
                    model = details.baseCoinLogo,
                    filterEnabled = true
                )
            }
            //endregion Pair
            //region Total profit
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forcing left-to-right direction keeps the sign, number and percent in order
                // inside a right-to-left layout, so a roi of -12.5 reads as -12.5%.
                Bit24ProText(
                    text = "${details.roi}%",
                    style = currentTypography().titleMedium.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.colors.success
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Bit24ProInfoTooltip {}
                    Bit24ProText(
                        text = R.string.bots_total_profit,
                        style = currentTypography().labelSmall,
                        color = Bit24Theme.colors.textSubtle
                    )
                }
            }
            //endregion Total profit
            Spacer(Modifier.height(currentDimens().spaceMedium))
            HorizontalDivider(color = Bit24Theme.colors.surfaceVariant)
            Spacer(Modifier.height(currentDimens().spaceMedium))
            // The remaining rows come from the shared rating section. It gets the infinity grid
            // type, the info spacing and the same details object.
            RatingBotDetailsInfoSection(
                Modifier,
                BotType.INFINITY_GRID,
                false,
                currentDimens().infoSpacing,
                details
            )
            Spacer(Modifier.height(currentDimens().spaceLarge))
        }
    }
}

/**
 * initialTabName only reaches CheckUserLoggedIn, and navigateToCreateBots and reload only reach
 * the top bar. navHostController is shared by CommonScreen, the top bar and the pair sheet. The
 * view model defaults to hiltViewModel(), so it is scoped to the current ViewModelStoreOwner and
 * outlives recomposition.
 */
@Composable
fun CreateInfinityGridBotScreen(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    initialTabName: String?,
    resultRecipient: ResultRecipient<*, String>?,
    navigateToCreateBots: ((Any?) -> Unit)?,
    reload: (() -> Unit)?,
    viewModel: CreateInfinityGridViewModel = hiltViewModel(),
) {
    // Only a real value from the symbols screen selects a symbol; other results, such as a cancel,
    // are ignored.
    // (No symbols screen sends a result here: the pair comes from the pro pair picker, and the
    // view model has no symbol action.)
    resultRecipient?.observeResult { }
    //region Lifecycle resume update
    val localLifeCycleOwner = LocalLifecycleOwner.current
    // With Unit as its key, the observer is added once when the screen enters composition. It is
    // removed in onDispose, so after the screen leaves, the lifecycle no longer holds it or the
    // view model it wraps.
    DisposableEffect(key1 = Unit) {
        val observer = LifecycleResumeObserver(viewModel)
        localLifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            localLifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
    //endregion Lifecycle resume update
    //region Sheet
    val riskSheetState = rememberBottomSheetState()
    //endregion Sheet

    var showPopup by remember {
        mutableStateOf(false)
    }
    var selectedTab by remember {
        mutableStateOf(
            if (initialTabName == null) CreateAndRankingTabType.PROFITABLE_BOTS
            else CreateAndRankingTabType.CREATE_BOTS
        )
    }

    // Drops a pending coin risk warning request once the screen stops
    LifecycleStartEffect(null) {
        // onStopOrDispose runs on ON_STOP, and also if the effect leaves composition while
        // started. With a null key, recomposition never restarts the effect.
        onStopOrDispose {
            viewModel.sendActions(CreateInfinityGridBotUiAction.CancelGetCoinRiskWarning)
        }
    }

    // Runs once per entry into composition, not on each recomposition, so coming back after the
    // screen has left sends the check again.
    LaunchedEffect(Unit) {
        viewModel.sendAction(CreateInfinityGridBotUiAction.CheckUserLoggedIn(initialTabName))
    }

    // The State object is passed on as it is, and its value is not read in this function.
    val uiModel = viewModel.uiState.collectAsState()

    // CommonScreen routes both the looseStateFlow events and the viewModel::sendAction actions.
    // The content lambda's uiModel is the plain model and shadows the State above.
    CommonScreen(
        navController = navHostController,
        uiState = uiModel,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        secondaryNavController = mainNavHostController,
        topBar = {
            CreateBotTopBar(
                title = stringResource(id = R.string.create_bot_infinity_grid),
                navHostController = navHostController,
                navigateToCreateBots = navigateToCreateBots,
                reload = reload
            )
        },
        content = { uiModel ->
            // The terms of trade's link (the model has no info-shown flag: it is always shown).
            run {
                // A tap only sets showPopup, which TermsOfTrade below reads to show the dialog.
                TextWithRightIcon(modifier = Modifier.fillMaxWidth(), id = R.drawable.document, text = stringResource(id = R.string.terms), tint = Bit24Theme.colors.accent, spacing = 8.dp, size = 18.dp){
                    showPopup = true
                }
            }
            //region PopUp terms
            TermsOfTrade(
                show = showPopup,
                text = stringResource(id = R.string.terms),
                termsText = stringResource(id = R.string.bots_infinity_terms)
            ) {
                // Resetting the flag on dismiss lets the next tap open the dialog again. The flag
                // survives recomposition but not leaving composition.
                showPopup = false
            }
            //endregion PopUp terms
            Column(modifier = Modifier.fillMaxSize()) {
                // The form and, for a ranked bot copied, its card (edit makes a form of the copy).
                // (InnerBot, the tab row and the profitable bots tab's filters are of another
                // version; the hub's top bots tab lists the ranked bots, so the form shows on
                // either tab.)
                InfoSection(uiModel, viewModel::sendAction)
                // When profitableBotDetails is null, no card is drawn. Otherwise, the card's edit
                // button sends ChangeStateFromCopyToCreate.
                uiModel.profitableBotDetails?.let { details ->
                    BotDetailsSection(details = details, onEdit = {
                        viewModel.sendAction(CreateInfinityGridBotUiAction.ChangeStateFromCopyToCreate)
                    })
                }
            }
        },
        bottomSheetContent = { sheetUiModel ->
            if (sheetUiModel == null) return@CommonScreen
            //region Effects
            BottomSheetStateEffect(uiModel = sheetUiModel, bottomSheetState = riskSheetState)
            //endregion Effects
            BottomSheet(
                state = riskSheetState,
                backgroundColor = Bit24Theme.colors.sheetBackground,
            ) {
                // A null sheet model returns before the effect and the sheet are composed. Whether
                // the sheet is open comes from riskSheetState, which the effect drives from
                // coinChooserSheetState, so changing the model opens or closes the sheet. The
                // content sends its picks through the same sendAction.
                InfinityGridPairSheetContent(navHostController, viewModel::sendAction)
            }
        }
    )
}
