/*
 * Renders the crypto calculator screen. CalculatorScreen hands the view model's lifecycle-aware UI
 * state, its event flow and its action sender to CommonScreen, and passes coins chosen in the
 * coin-selection bottom sheet back to the model. Content draws a CalculatorUiModel as these parts:
 * an editable from-amount field, a swap button that spins while a calculation runs, a read-only
 * to-amount field, price info, two trade buttons, markets and a guide. User input leaves only as
 * CalculatorUiActions through onAction. The composables keep no screen data of their own, only the
 * rotation angle, the formatter and the input regex.
 */
package com.cytario.pages.presentation.calculator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.observeResult
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.pages.presentation.calculator.component.CoinSelectorItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pages.presentation.calculator.component.CalculatorGuideSection
import com.cytario.pages.presentation.calculator.component.CalculatorMarketsSection
import com.cytario.pages.presentation.calculator.component.CalculatorTradeButton
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun CalculatorScreen(
    resultRecipientCoin: ResultRecipient<NavRoutes.Trade.SelectCoinBottomSheetRoute, Coin>,
    model: CalculatorViewModel = hiltViewModel()
) {
    // The safe cast lets only NavResult.Value results reach onCoinSelected. Any other NavResult is
    // dropped without an action.
    resultRecipientCoin.observeResult { (it as? NavResult.Value)?.let { model.onCoinSelected(it.value) } }

    // The top bar gets the whole view model, because the back action is built from it. The content
    // slot gets only the UI model and the action callback, so Content can be driven by any state
    // plus a lambda.
    CommonScreen(
        modifier = Modifier,
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { CalculatorToolbarContent(model) },
        content = { uiModel -> Content(uiModel, model::sendAction) }
    )

}

/**
 * Stateless over the model: every displayed amount and coin comes from the model, and every change
 * goes back out through onAction.
 */
@Composable
fun Content(
    model: CalculatorUiModel,
    onAction: (CalculatorUiActions) -> Unit
) {
    val focusManager = LocalFocusManager.current

    val isRotating = remember { mutableStateOf(false) }
    val inDegreeStarted = remember { mutableStateOf(false) }
    // Current rotation of the swap icon in degrees. The animation block writes it on every frame
    // and the button's rotate modifier reads it. It keeps growing past 360 rather than wrapping,
    // so each new spin starts from wherever the last one stopped.
    val animation = remember { mutableFloatStateOf(0f) }
    // Seeded from the stored angle and remembered with it, so the animation and the angle stay in
    // step across recompositions.
    val rotationState = remember { Animatable(animation.floatValue) }

    val thousandSeparatedTransformation = remember { ThousandSeparatorTransformation() }
    // Accepts digits with at most one dot in any position. For example, "12.5", ".5" and "12."
    // match, while "1.2.3", "-1" and "1,000" do not. Clearing the field still matches.
    val digitPattern = remember { Regex("^\\d*\\.?\\d*$") }


    val fromCoinAmount = model.fromCoinAmount
    val fromCoin = model.fromCoin

    val toCoinAmount = model.toCoinAmount
    val toCoin = model.toCoin

    // Keyed on fromCoin, so it is recomputed only when the selected coin changes. It is true while
    // no from-coin is chosen, which hides that trade button.
    val fromCoinSwitchDisabled by remember(key1 = fromCoin) {
        derivedStateOf { model.fromCoin == null }
    }

    // Same rule for the to-coin and its trade button.
    val toCoinSwitchDisabled by remember(key1 = toCoin) {
        derivedStateOf { model.toCoin == null }
    }

    val isCallingApi = model.isCallingApi

    // Spins the swap icon while a calculation is running, then eases it to rest.
    LaunchedEffect(isCallingApi) {
        // LaunchedEffect restarts whenever isCallingApi flips, and starting again cancels the
        // running coroutine. The infinite animateTo below therefore suspends until the call ends.
        // Each 700 ms cycle runs from the start angle A to A + 360 and then restarts at A. The
        // jump back is a full turn, so it does not show.
        if (model.isCallingApi) {
            rotationState.animateTo(
                targetValue = animation.floatValue + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(700, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                block = { animation.floatValue = value }
            )
        } else {
            // After a call ends, the icon eases 50 degrees further with decelerating motion
            // instead of stopping dead. For example, if it was stopped at 200°, it glides to 250°
            // over 700 ms. On the first composition the angle is still 0, so no animation runs.
            if (animation.floatValue > 0f) {
                rotationState.animateTo(
                    targetValue = animation.floatValue + 50,
                    animationSpec = tween(700, easing = LinearOutSlowInEasing),
                    block = { animation.floatValue = value }
                )
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(currentProDimensions().spaceLarge))

        // Shows only the model's fromCoinAmount. Input that fails digitPattern sends no action, so
        // the field keeps showing the previous amount. Tapping the coin selector clears focus
        // first, which closes the keyboard before the coin picker opens.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().spaceMedium),
            text = fromCoinAmount,
            placeholderRes = R.string.numberPlaceHolder,
            properties = createTextFieldProperties(TextFieldSize.Large),
            visualTransformation = thousandSeparatedTransformation,
            keyboardType = KeyboardType.Decimal,
            singleLine = true,
            leadingContent = {
                CoinSelectorItem(
                    symbol = fromCoin?.symbol.orPlaceholder("-"),
                    name = fromCoin?.faName,
                    onClick = { focusManager.clearFocus(); onAction(CalculatorUiActions.ChooseFromCoin) },
                )
            },
            onValueChanged = { value ->
                if (digitPattern.matches(value))
                    onAction(CalculatorUiActions.OnEnteredAmount(value))
            }
        )



        Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))

        // Rotated by the shared angle, so the icon spins during calculations. A tap only sends
        // OnSwapCoins; the actual exchange of the coins is left to whoever handles that action.
        Bit24ProNewIconButton(
            modifier = Modifier.align(alignment = Alignment.End).rotate(animation.floatValue),
            type = IconButtonType.Fill(Bit24Theme.currentColorSystem().iconButtonBackground),
            icon = R.drawable.ic_rotate_arrow,
            size = IconButtonSize.Custom(
                currentProDimensions().spaceLarge,
                currentProDimensions().iconSize,
                currentProDimensions().spaceLarge
            ),
            tint = Bit24Theme.currentColorSystem().iconTint,
            shape = CurveType.Full,
            onClick = { onAction(CalculatorUiActions.OnSwapCoins) }
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spaceSmall))

        // Display-only: onValueChanged ignores edits and the cursor is transparent. The text
        // always comes from the model's computed toCoinAmount, formatted with the same thousand
        // separators as the from field.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().spaceMedium),
            text = toCoinAmount,
            backgroundColor = Bit24Theme.currentColorSystem().fieldBackground,
            placeholderRes = R.string.numberPlaceHolder,
            properties = createTextFieldProperties(TextFieldSize.Large),
            visualTransformation = thousandSeparatedTransformation,
            viewState = ViewState.Content,
            cursorBrush = SolidColor(Color.Transparent),
            singleLine = true,
            leadingContent = {
                CoinSelectorItem(
                    symbol = toCoin?.symbol.orPlaceholder("-"),
                    name = toCoin?.faName,
                    onClick = { focusManager.clearFocus(); onAction(CalculatorUiActions.ChooseToCoin) },
                )
            },
            onValueChanged = {}
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spaceMedium))

        // Price info appears only once the from amount has non-blank text. Clearing the field
        // animates it away.
        androidx.compose.animation.AnimatedVisibility(
            visible = fromCoinAmount.isNotBlank(),
            content = { CalculatorPriceInfo(model) }
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spaceLarge))

        // Shown only when a from-coin is selected. The click still checks the coin for null, so a
        // tap can never send a trade action without a coin. CoinType marks which side the trade is
        // for.
        CalculatorTradeButton(
            showButton = !fromCoinSwitchDisabled,
            symbol = model.fromCoin?.faName.orPlaceholder("-"),
            buttonHeight = currentProDimensions().spaceMedium.value,
            viewState = model.fromCoinButtonViewState,
            action = { model.fromCoin?.let { onAction(CalculatorUiActions.OnNavigateToTrade(it, CoinType.FromCoin)) } }
        )

        // The to-coin counterpart. It reads the toCoin local captured in this composition rather
        // than model.toCoin.
        CalculatorTradeButton(
            showButton = !toCoinSwitchDisabled,
            symbol = toCoin?.faName.orPlaceholder("-"),
            buttonHeight = currentProDimensions().spaceXSmall.value,
            viewState = model.toCoinButtonViewState,
            action = { toCoin?.let { onAction(CalculatorUiActions.OnNavigateToTrade(it, CoinType.ToCoin)) } }
        )

        // A single retry sends both market requests, from-coin first and then to-coin. A failed
        // load therefore re-fetches both lists, not just the one that failed.
        CalculatorMarketsSection(
            markets = model.markets,
            viewState = model.marketsViewState,
            onRetry = { onAction(CalculatorUiActions.GetFromCoinMarkets); onAction(CalculatorUiActions.GetToCoinMarkets) },
            onNavigateToProTradeScreen = { onAction(CalculatorUiActions.OnNavigateToProTrade) }
        )

        CalculatorGuideSection()

        Spacer(modifier = Modifier.height(currentProDimensions().spaceXLarge))

    }

}

/** What the amount is worth in tether and in toman, as the last calculation gave it. */
@Composable
fun CalculatorPriceInfo(model: CalculatorUiModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().spaceMedium)) {
        // The values are interpolated exactly as the model holds them. No formatting or separators
        // are applied here, unlike the amount fields.
        Bit24ProText(text = "${model.valueInUsd} USDT")
        Bit24ProText(text = "${model.valueInIrt} IRT")
    }
}

/** The calculator's toolbar: its title and the back button. */
@Composable
fun CalculatorToolbarContent(model: CalculatorViewModel) {
    // The back action is built from the view model by backClickAction.
    Bit24ProToolbar(titleResId = R.string.cryptoCalculator, onStartClick = backClickAction(model))
}
