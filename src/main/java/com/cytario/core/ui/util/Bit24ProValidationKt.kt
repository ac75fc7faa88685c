/*
 * Renders a column of validation rows for the given text, each showing the validation's title next
 * to an icon that reflects whether that validation accepts the text; results are recomputed on
 * every recomposition.
 */
package com.cytario.core.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.validation.Validation
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

@Composable
fun ProValidationList(
    modifier: Modifier,
    text: String,
    outlined: Boolean = false,
    validations: PersistentList<Validation>,
    horizontal: Alignment.Horizontal,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {


        // One row per validation in list order; an empty list renders an empty column.
        validations.forEach { v ->

            val isValid = rememberUpdatedState(v.isValid(text))

            Row(
                modifier = Modifier
                    .padding(
                        vertical = proDimensions().verticalPadding
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A validation without a title falls back to the shared title string, shown on one
                // line.
                plainText(
                    text = stringResource(v.title ?: R.string.title, 10),
                    textStyle = typography().caption,
                    color = Bit24Theme.color.secondaryText,
                    maxLines = 1,
                )

                Spacer(modifier = Modifier.width(proDimensions().itemSpacing))

                // A valid result shows a tick; an invalid one shows an outlined ball when outlined
                // is true, otherwise a close icon.
                renderImage(
                    modifier = Modifier
                        .size(proDimensions().iconSize),
                    resId = if (isValid.value) R.drawable.tick_check_fill else if (outlined) R.drawable.color_ball_outline else R.drawable.close_fill,

                )

            }
        }


    }


}
