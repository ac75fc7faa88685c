/*
 * Renders the empty state for a score list: an illustration, then a title and a centred
 * description taken from the given ScoreType, then an optional action button. The caller picks the
 * type, decides whether the button shows and whether the column scrolls by itself, and receives
 * the button's clicks.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.cytario.club.presentation.core.ScoreType
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun ClubCustomEmptyContent(
    modifier: Modifier = Modifier,
    selectedType: ScoreType,
    showButton: Boolean = true,
    scrollable: Boolean,
    onButtonClick: () -> Unit = {}
) {
    val dimens = currentProDimensions
    val typography = currentTypography
    // Width and the screen's horizontal padding are applied before any scroll modifier, so the
    // padding stays outside the scrolled content.
    var localModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimens.screenPadding)
    // Leave scrollable false when this content already sits inside a vertically scrolling parent
    // such as a lazy list, because a nested verticalScroll is measured with unbounded height,
    // which Compose rejects.
    if (scrollable) {
        localModifier = localModifier.verticalScroll(rememberScrollState())
    }
    Column(
        modifier = localModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        renderImage(
            modifier = Modifier.size(dimens.illustrationSize),
            resId = R.drawable.not_found_light,
        )
        Spacer(
            modifier = Modifier.height(dimens.largeSpacing)
        )
        // Both texts fill the width so that TextAlign.Center centres them across the whole column
        // rather than within their own wrapped width.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textRes = selectedType.titleRes,
            style = typography.h5,
            textAlign = TextAlign.Center,
        )
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textRes = selectedType.descriptionRes,
            style = typography.body1,
            color = Bit24Theme.colors.outline,
            textAlign = TextAlign.Center,
        )
        // With showButton false, both the button and its top spacer are dropped, and only the
        // trailing spacer remains under the description.
        if (showButton) {
            Spacer(
                modifier = Modifier.height(dimens.itemSpacing)
            )
            // The label comes from the type's buttonText. onButtonClick defaults to a no-op, so a
            // button shown without a handler does nothing when tapped.
            ProNewButton(
                btnSurface = ButtonType.Fill(Bit24Theme.colors.primary),
                onClick = onButtonClick,
                textRes = selectedType.buttonText,
                iconRes = R.drawable.arrow_left,
                iconTint = Bit24Theme.colors.iconPrimary,
                curve = CurveType.Full.fullCurve,
                size = ButtonSize.Medium,
            )
        }
        Spacer(
            modifier = Modifier.height(dimens.largeSpacing)
        )
    }
}
