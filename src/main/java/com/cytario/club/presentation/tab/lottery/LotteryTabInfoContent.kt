/*
 * Chooses the lottery info text for a given index. Index 0 shows the lottery rules, and every
 * other index shows the active-lottery description with the needed score filled in. Both branches
 * force-unwrap model.lotteryData, so callers must only compose this after lottery data has loaded,
 * or it throws.
 */
package com.cytario.club.presentation.tab.lottery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun LotteryTabInfoContent(
    index: Int,
    model: LotteryTabUiModel
                         ) {
    // Only 0 is special; 1, 2 and negative indices all take the else branch.
    when (index) {
        0 -> plainText(
            text = model.lotteryData!!.lotteryData?.rules.orPlaceholder("-"),
            style = currentTypography().body,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
                      )

        else -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Formats activeLotteryDesc with lotteryNeedScore as its single argument, or "-" when
            // that score is missing.
            plainText(
                text = stringResource(
                    id = R.string.activeLotteryDesc,
                    model.lotteryData!!.lotteryNeedScore.orPlaceholder("-")
                                     ),
                style = currentTypography().caption,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
                      )
        }
    }
}
