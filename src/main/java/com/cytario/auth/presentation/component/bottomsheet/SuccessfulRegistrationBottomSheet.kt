/*
 * Shows the bottom sheet that appears after registration. It is a scrollable column with a success
 * image and title, right-aligned rows of allowed actions with tick icons, one row of a
 * still-blocked action with a cross icon, a hint, and two buttons. The public entry composable
 * passes its two callbacks straight to the content composable. The content composable calls those
 * callbacks only from the button clicks. Both row composables extend ColumnScope so they can align
 * themselves to the column's end edge, and they differ only in their trailing icon drawable.
 */
package com.cytario.auth.presentation.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * Thin wrapper with no layout or state of its own; both callbacks reach
 * SuccessfulRegistrationContent unchanged.
 */
@Composable
fun SuccessfulRegistrationBottomSheet(
    onGoToAppClicked: () -> Unit,
    onGoToVerifyIdentityClicked: () -> Unit,
) {
    SuccessfulRegistrationContent(
        onGoToAppClicked = onGoToAppClicked,
        onGoToVerifyIdentityClicked = onGoToVerifyIdentityClicked,
    )
}

/**
 * Successful registration bottom sheet content with feature list.
 */
@Composable
fun SuccessfulRegistrationContent(
    onGoToAppClicked: () -> Unit,
    onGoToVerifyIdentityClicked: () -> Unit,
) {
    // The column fills the width and scrolls vertically, so all content and the buttons stay
    // reachable when the sheet is shorter than its content. Bottom padding reuses
    // dimens().iconSize rather than a spacing value.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = dimens().screenHorizontalPadding,
                top = dimens().sectionSpacing,
                end = dimens().screenHorizontalPadding,
                bottom = dimens().iconSize,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Bit24ProImage(Modifier.size(dimens().successImageSize), R.drawable.green_tick)
        Spacer(Modifier.height(dimens().iconSize))
        Bit24ProText(
            text = stringResource(R.string.registrationCompleted),
            style = typography().title,
            color = Bit24Theme.colorSystem().textPrimary,
        )
        Spacer(Modifier.height(dimens().textSpacing))
        // This text fills the width and uses TextAlign.Right, which is absolute and ignores layout
        // direction. The feature rows below use Alignment.End, which follows layout direction.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.actionsAllowed),
            style = typography().body,
            color = Bit24Theme.colorSystem().textPrimary,
            textAlign = TextAlign.Right,
        )
        // Each row overrides the column's CenterHorizontally with its own end alignment, so the
        // three labels stack against the same edge.
        CheckedFeatureRow(text = stringResource(R.string.unlimitedTomanDeposit))
        CheckedFeatureRow(text = stringResource(R.string.unlimitedCryptoWithdraw))
        CheckedFeatureRow(text = stringResource(R.string.unlimitedCryptoTrade))
        // Equal dividerSpacing above and below the divider separates the allowed actions from the
        // blocked one.
        Spacer(Modifier.height(dimens().dividerSpacing))
        HorizontalDivider(color = Bit24Theme.colorSystem().divider)
        Spacer(Modifier.height(dimens().dividerSpacing))
        NotAllowedFeatureRow(text = stringResource(R.string.cryptoAndRialWithdraw))
        Spacer(Modifier.height(dimens().textSpacing))
        // Unlike the actionsAllowed text, this hint keeps the default text alignment even though
        // it also fills the width.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.completeAuthenticationHint),
            style = typography().body,
            color = Bit24Theme.colorSystem().textPrimary,
        )
        Spacer(Modifier.height(dimens().sectionSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens().textSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // This outline button has no weight, so it measures at its own width. The filled
            // button after it, with weight(1f), takes all remaining row width after the
            // textSpacing gap.
            Bit24ProNewButton(
                size = ButtonSize.Large,
                type = ButtonType.Outline(
                    Bit24Theme.colorSystem().buttonOutline,
                    Bit24Theme.colorSystem().buttonOutlineBackground,
                ),
                text = stringResource(R.string.enterToApplication),
                textStyle = typography().button,
                textColor = Bit24Theme.colorSystem().buttonText,
                onClick = { onGoToAppClicked() },
            )
            // The filled button calls onGoToVerifyIdentityClicked on every click. No guard against
            // repeated taps appears here.
            Bit24ProNewButton(
                modifier = Modifier.weight(1.0f),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.colorSystem().buttonFill),
                text = stringResource(R.string.completeAuth),
                textStyle = typography().button,
                textColor = Bit24Theme.colorSystem().buttonText,
                onClick = { onGoToVerifyIdentityClicked() },
            )
        }
    }
}

/**
 * Checked feature row for registration completion.
 */
@Composable
fun ColumnScope.CheckedFeatureRow(
    modifier: Modifier = Modifier,
    text: String,
) {
    // align(Alignment.End) is available only because this is a ColumnScope extension. The caller's
    // modifier is applied first, then the alignment and vertical padding.
    Row(
        modifier = modifier
            .align(Alignment.End)
            .padding(vertical = dimens().rowVerticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is limited to one line, and it comes before the icon under Arrangement.Start,
        // so the icon trails the text in reading order.
        Bit24ProText(
            text = text,
            style = typography().body,
            color = Bit24Theme.colorSystem().textSecondary,
            maxLines = 1,
        )
        Spacer(Modifier.width(dimens().iconSpacing))
        Bit24ProImage(Modifier.size(dimens().iconSize), R.drawable.tick_check_fill)
    }
}

/**
 * Not allowed feature row for registration completion.
 */
@Composable
fun ColumnScope.NotAllowedFeatureRow(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Layout identical to CheckedFeatureRow. Any spacing or text change must be made in both
    // places to keep the two kinds of row aligned.
    Row(
        modifier = modifier
            .align(Alignment.End)
            .padding(vertical = dimens().rowVerticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProText(
            text = text,
            style = typography().body,
            color = Bit24Theme.colorSystem().textSecondary,
            maxLines = 1,
        )
        Spacer(Modifier.width(dimens().iconSpacing))
        // The close_fill icon is the only visual difference that marks this action as still
        // unavailable.
        Bit24ProImage(Modifier.size(dimens().iconSize), R.drawable.close_fill)
    }
}
