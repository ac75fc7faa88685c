/*
 * Draws an empty-state column with an illustration, a title, a centered secondary hint and a
 * create button. It keeps no state and only forwards the button click to the caller.
 */
package com.cytario.bot.presentation.component.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
fun BotRankingIsDisableComponent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Size comes from the caller's modifier; Arrangement.Center centers vertically only when the
    // column gets more height than its children need.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProEmptyView()
        ResourceText(
            text = stringResource(R.string.bots_ranking_not_available),
            style = Bit24Theme.typography.title
        )
        ResourceText(
            text = stringResource(R.string.create_bots_or_try_again_for_ranking),
            style = Bit24Theme.typography.body,
            color = Bit24Theme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        // Separates the text block from the button by the theme's section spacing.
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimensions.sectionSpacing)
        )
        // The button forwards the click to onClick, so navigation is left to the caller.
        Bit24ProNewButton(
            textId = R.string.bots_create_bot,
            onClick = onClick
        )
    }

}
