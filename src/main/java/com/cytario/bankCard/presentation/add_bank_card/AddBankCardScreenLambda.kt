/*
 * Builds composable lambdas that other screens take as slots: a toolbar for the add-card screen
 * and one for the add-IBAN screen, a border modifier and the content of an info item. Each toolbar
 * shows a close icon, and its click dispatches OnBackClick to the view model passed in. The border
 * width comes from currentProDimensions and the text style from currentTypography, so both follow
 * the current theme. For the info item, a set textRes always wins over the raw text.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenUiActions
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenUiModel
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenViewModel
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.InfoModel
import ir.myter.bit24.R

// Toolbar of the add-card screen, painted with the given color
internal fun addBankCardToolbar(
    viewModel: AddBankCardScreenViewModel,
    primaryColor: Color
): @Composable (AddBankCardScreenUiModel) -> Unit = {
    Bit24ProToolbar(
        modifier = Modifier.drawBehind {
            // drawBehind paints before the toolbar's own content, and drawRect with no size fills
            // the whole drawing area, so the toolbar sits on a full background of primaryColor.
            drawRect(primaryColor)
        },
        title = R.string.addBankCard,
        iconRes = R.drawable.ic_close,
        onNavigationClick = { viewModel.dispatch(AddBankCardScreenUiActions.OnBackClick) }
    )
}

// Toolbar of the add-IBAN screen, painted with the given color
internal fun addBankIbanToolbar(
    viewModel: AddBankIbanScreenViewModel,
    primaryColor: Color
): @Composable (AddBankIbanScreenUiModel) -> Unit = {
    Bit24ProToolbar(
        modifier = Modifier.drawBehind {
            // This is the same background as the card toolbar; only the title and the view model
            // that gets the click differ.
            drawRect(primaryColor)
        },
        title = R.string.addBankIban,
        iconRes = R.drawable.ic_close,
        onNavigationClick = { viewModel.dispatch(AddBankIbanScreenUiActions.OnBackClick) }
    )
}

// Border applied through a conditional modifier, width taken from the theme
internal fun themedBorder(
    color: Color,
    shape: Shape
): @Composable Modifier.() -> Modifier = {
    border(currentProDimensions.borderWidth, color, shape)
}

// Content of a clickable info item: the string resource if set, else the raw text or "-"
internal fun infoItemContent(
    info: InfoModel,
    color: Color
): @Composable BoxScope.() -> Unit = {
    val textRes = info.textRes
    val text = if (textRes != null) stringResource(textRes) else info.text.orPlaceholder("-")
    plainText(text = text, style = currentTypography.body, color = color)
}
