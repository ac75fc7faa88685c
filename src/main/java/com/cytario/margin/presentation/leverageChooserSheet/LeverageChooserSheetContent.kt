/*
 * Draws the leverage sheet's top bar and body from LeverageChooserSheetViewModel's state. Minus,
 * plus, slider moves and the guide icon go to the view model as LeverageChooserSheetUiAction, and
 * only the view model changes the shown leverage, the slider position and the warning. Cancel,
 * close and confirm skip the view model and call the caller's lambdas. The caller supplies
 * maxLeverage, which sets both the slider's range and the step labels under it.
 */
package com.cytario.margin.presentation.leverageChooserSheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.leverageChooserSheet.component.HighLeverageWarning
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageCustomSlider
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageFAQItem
import com.cytario.margin.presentation.model.LeverageFAQ
import ir.myter.bit24.R
import java.math.BigDecimal

/** The leverage sheet's top bar: its title, the guide (the leverage FAQ page) and close. */
@Composable
fun LeverageChooserSheetTopBar(onDismissSheet: () -> Unit, sendAction: (LeverageChooserSheetUiAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all the width the two icons leave, which pushes the icons
        // to the row's end.
        Bit24ProText(modifier = Modifier.weight(1f), text = R.string.leverage_amount, style = currentTypography.title)
        // The guide tap goes through the view model, while close calls the caller's lambda
        // directly.
        Bit24ProNewIconButton(iconRes = R.drawable.question_circle, type = IconButtonType.Icon(), onClick = { sendAction(LeverageChooserSheetUiAction.OnGuideIconClicked) })
        Bit24ProNewIconButton(iconRes = R.drawable.close_icon_new, type = IconButtonType.Icon(), onClick = onDismissSheet)
    }
}

/**
 * The leverage sheet's body: minus, the chosen leverage and plus; the slider from 1 to the
 * maximum, laid right to left, with a label a whole step; the high-leverage warning; the leverage
 * FAQ; cancel, and confirm, which reports the chosen leverage.
 */
@Composable
fun LeverageChooserSheetContent(
    model: LeverageChooserSheetViewModel,
    maxLeverage: BigDecimal,
    onDismissSheet: () -> Unit,
    onSelectedLeverage: (BigDecimal) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. Until
    // uiModel is non-null, the early return draws nothing, not even the spacer below.
    val uiModel = model.uiState.collectAsStateWithLifecycle().value.uiModel ?: return
    Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StepButton(R.drawable.pro_ic_minus) { model.sendAction(LeverageChooserSheetUiAction.OnMinusClicked) }
            // toPlainString keeps the BigDecimal out of exponent form and keeps its scale. A
            // leverage stored as 1E+1 reads 10X, and 2.50 reads 2.50X.
            Bit24ProText(
                modifier = Modifier.width(currentProDimensions.valueWidth),
                text = uiModel.selectedLeverage.toPlainString() + "X",
                style = currentTypography.headline,
                textAlign = TextAlign.Center,
            )
            StepButton(R.drawable.pro_ic_plus) { model.sendAction(LeverageChooserSheetUiAction.OnPlusClicked) }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // The leverage control reads from the right, whatever the screen's direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The slider is driven entirely by state. onValueChange only sends the new value, and
            // the thumb moves when the view model writes a new sliderValue back. The range starts
            // at 1, so the lowest value the slider offers is 1X.
            LeverageCustomSlider(
                value = uiModel.sliderValue,
                valueRange = 1.0f..maxLeverage.toFloat(),
                onValueChange = { model.sendAction(LeverageChooserSheetUiAction.OnSliderValueChanged(it)) },
                modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // One label per whole step, from the maximum down to 1.
            for (step in maxLeverage.toInt() downTo 1) {
                Bit24ProText(text = step.toString() + "X", style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
            }
        }
        // The warning animates in and out as showHighLeverageWarning changes, so the content below
        // moves smoothly instead of jumping.
        AnimatedVisibility(visible = uiModel.showHighLeverageWarning) {
            HighLeverageWarning(Modifier.padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.itemSpacing))
        }
        // This divider sits above the first FAQ and, together with the one after each item, puts a
        // line at both ends of the list and between every pair. It spans the full width, while the
        // item dividers are inset.
        HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(top = currentProDimensions.sectionSpacing))
        // A divider follows every FAQ item.
        for (faq in LeverageFAQ.faqs) {
            LeverageFAQItem(title = stringResource(faq.title), content = stringResource(faq.content))
            HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.sectionSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.cancel, type = ButtonType.TextButton(), onClick = onDismissSheet)
            // Each button has weight 1f, so the two split the row evenly. Confirm passes the
            // selectedLeverage of the current composition and does not close the sheet itself, so
            // closing after a choice rests with onSelectedLeverage's owner.
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.confirm, onClick = { onSelectedLeverage(uiModel.selectedLeverage) })
        }
    }
}

/**
 * A round step button. clip comes before background, so the fill is drawn as a circle, and the
 * icon carries no content description.
 */
@Composable
private fun StepButton(icon: Int, onClick: () -> Unit) {
    ClickableItem(
        modifier = Modifier.clip(CircleShape).size(currentProDimensions.stepButtonSize)
            .background(Bit24Theme.currentColorSystem.stepButtonBackground),
        onClick = onClick,
    ) {
        Image(painter = painterResource(icon), contentDescription = null)
    }
}
