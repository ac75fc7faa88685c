/*
 * Builds the prize details dialog and the shared dialog container it sits in. PrizeLinkAlertDialog
 * stacks the title, the optional HTML description, the prize code and its buttons inside
 * ClubDialogContainer. The container wraps them in a platform Dialog and spaces them evenly.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.cytario.core.presentation.HtmlText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The details of a prize from the prize history: its title, its description (whose links open
 * through [onOpenPrizeLink]) and its code, which can be copied.
 */
@Composable
fun PrizeLinkAlertDialog(
    prize: Prize,
    onOpenPrizeLink: (String) -> Unit,
    onCopyText: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    ClubDialogContainer(onDismiss = onDismiss) {
        plainText(text = prize.title.orPlaceholder("-"), style = currentTypography().titleStyle)
        // When the description is null it is skipped entirely, leaving no gap for it in the
        // column.
        prize.description?.let {
            HtmlText(text = it, color = Bit24Theme.currentColorSystem().textColor, style = currentTypography().bodyStyle, onLinkClick = onOpenPrizeLink)
        }
        // The prize's own code takes priority, and the nested prizeDetails code is used only when
        // it is null. With both null, "-" is shown and the copy button is left out, so onCopyText
        // never receives the placeholder.
        val code = prize.code ?: prize.prizeDetails?.prizeCode
        plainText(text = code.orPlaceholder("-"), style = currentTypography().bodyStyle)
        if (code != null) {
            Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.copy), onClick = { onCopyText(code) })
        }
        // Close calls the same onDismiss that a tap outside the dialog or the back key triggers
        // through onDismissRequest.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.close), onClick = onDismiss)
    }
}

/** The club's dialog container: a full-width column on the theme's background, rounded and padded. */
@Composable
fun ClubDialogContainer(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem().background, RoundedCornerShape(currentProDimensions().cornerRadius))
                .padding(currentProDimensions().screenPadding),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
            content = content,
        )
    }
}
