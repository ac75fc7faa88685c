/*
 * Lays out a header block inside a Box: a row with a back button at one edge and a balance label
 * with a wallet image at the other, then a full-width title and a gap below it. The constructor
 * holds the two string resource ids, the view state and the back callback. The operator invoke,
 * called with a BoxScope receiver from a Box's content, reads them while composing. Only the back
 * button sees the view state, and its click is the only event passed back to the caller.
 */
package com.cytario.spot_trade.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Image
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.google.android.gms.internal.mlkit_common.a_2
import ir.myter.bit24.R

class InsufficientBalanceSheetContent(
    @param:StringRes private val titleRes: Int,
    private val state: ViewState,
    private val onBackClick: () -> Unit,
    @param:StringRes private val balanceRes: Int,
) {
    /**
     * Declaring this on BoxScope means it can only be called from inside a Box's content, for
     * example content.run { invoke() }. The body uses no BoxScope members, so the receiver only
     * limits where the call can be made.
     */
    @Composable
    operator fun BoxScope.invoke(

    ) {
        // Padding comes after fillMaxWidth, so the Column spans the full width while its children
        // are inset by horizontalPadding at the sides and spacingMedium at the top and bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().spacingMedium
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // SpaceBetween pushes the back button to the start edge and the balance group to the
            // end edge, and any spare width goes between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The ViewState is forwarded only here, so it governs the back button alone; 180f
                // is passed as iconMirrorDegree for the arrow drawable.
                IconButton(
                    iconId = R.drawable.ic_arrow_back,
                    buttonSize = IconButtonSize.Small,
                    curveType = CurveType.Normal,
                    iconMirrorDegree = 180f,
                    onClick = onBackClick,
                    activeIconColor = Bit24Theme.currentColorSystem().iconInvertedPrimary,
                    type = IconButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimary),
                    state = state
                )

                // The balance text and wallet image are kept itemVerticalPadding apart and centred
                // on each other vertically.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemVerticalPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    stringResourceText(
                        textRes = balanceRes,
                        style = currentTypography().subtitle3,
                    )
                    Image(
                        modifier=Modifier
                            .size(size = currentProDimensions().largeIconSize),
                        iconId=R.drawable.wallet_with_coin
                    )
                }
            }
            // The title sits below the header row at full width in textSecondary. Its style is the
            // p of what a_2.d returns when given the raw itemSpacing value and the current
            // composer twice.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                style = a_2.d(
                    Modifier,
                    currentProDimensions().itemSpacing.value,
                    currentComposer,
                    currentComposer
                ).p,
                textRes = titleRes,
                textColor = Bit24Theme.currentColorSystem().textSecondary,
            )
            // Leaves itemSpacing of empty space under the title, inside the Column's own vertical
            // padding.
            Spacer(modifier= Modifier.height(
                currentProDimensions().itemSpacing
            ))
        }
    }
}
