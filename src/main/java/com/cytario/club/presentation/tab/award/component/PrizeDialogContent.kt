/*
 * Picks which dialog body to show from a numeric kind and an untyped content value, and returns it
 * as a composable lambda for the caller to place. Kind 0 builds an inline "cannot activate this
 * prize" card with the message and an acknowledge button. Kind 1 delegates to PrizeErrorDialog,
 * and any other kind delegates to PrizeItem. Every branch routes dismissal to the one onDismiss
 * callback it was given.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.club.domain.club.entities.Prize
import ir.myter.bit24.R

/**
 * The caller must pair kind with the matching content type: a String for 0 and 1, and a Prize for
 * anything else. The when runs once per call, so changing kind means calling again for a new
 * lambda.
 */
private fun invoke(
    kind: Int,
    modifier: Modifier,
    content: Any,
    onDismiss: () -> Unit,
): @Composable () -> Unit = when (kind) {
    0 -> {
        {
            // The cast runs when the lambda is composed, not when the branch is chosen, so a wrong
            // content type shows up later as a ClassCastException during composition.
            val text = content as String
            // Padding comes before clip and background, so the rounded card is inset from the
            // edges. Clipping before background makes the fill follow the rounded corners.
            Column(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(Bit24Theme.dimensions.horizontalPadding)
                    .clip(RoundedCornerShape(Bit24Theme.dimensions.verticalPadding))
                    .background(Bit24Theme.color.dialogBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top bar's close action and the button below both call onDismiss, so both
                // paths close the dialog the same way.
                PrizeDialogTopBar { onDismiss() }
                // A fresh Modifier is used here, so the caller's modifier affects only the outer
                // card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(Bit24Theme.dimensions.horizontalPadding, Bit24Theme.dimensions.verticalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = R.string.youAreNotAbleToActiveThisPrize,
                        textStyle = Bit24Theme.typoGraphy.title,
                    )
                    Spacer(modifier = Modifier.height(Bit24Theme.dimensions.itemSpacing))
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = text,
                        textStyle = Bit24Theme.typoGraphy.body,
                        color = Bit24Theme.color.bodyText
                    )
                    Spacer(modifier = Modifier.height(Bit24Theme.dimensions.iconSize))
                    // This alignment centres only the button and overrides the column's Start
                    // alignment for it alone.
                    Bit24ProNewButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = ButtonType.Fill(Bit24Theme.color.buttonBackground),
                        size = ButtonSize.Medium,
                        textStyle = Bit24Theme.typoGraphy.button,
                        curve = CurveType.Full,
                        text = R.string.understood,
                        textColor = Bit24Theme.color.buttonText
                    ) {
                        onDismiss()
                    }
                }
            }
        }
    }
    1 -> {
        {
            // The content is cast to String here as well, so kind 1 needs the same content type as
            // kind 0.
            PrizeErrorDialog(
                modifier = modifier,
                errorMessage = content as String,
                onDismiss = onDismiss
            )
        }
    }
    else -> {
        {
            // This is the fallback for every kind other than 0 and 1, and it needs a Prize; a
            // String here would fail the cast.
            PrizeItem(
                modifier = modifier,
                prize = content as Prize,
                onDismiss = onDismiss
            )
        }
    }
}
