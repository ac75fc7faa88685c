/*
 * Lays out one row with a deposit-coin status area at the start and an available-balance label
 * pushed to the end. The status area follows depositCoinViewState: it shows text on success, a
 * placeholder while loading, or the error message on failure, and it animates the switch whenever
 * the state value changes.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ErrorType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun CoinAssetDetails(
    modifier: Modifier = Modifier,
    asset: String,
    symbol: String,
    depositCoinViewState: ViewState,
    onDepositCoinClicked: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // AnimatedContent starts a transition each time targetState becomes a different value.
        // During the transition both the old and the new content are shown, and the branches read
        // the lambda's viewState rather than depositCoinViewState, so the outgoing content keeps
        // showing its own state.
        AnimatedContent(
            targetState = depositCoinViewState,
            content = {viewState->

                when(viewState){

                    is ViewState.Success ->{

                        Bit24ProText(
                            text = "0.005",
                            fontSize = currentTypography.bodyMedium,
                            color = Bit24Theme.currentColorSystem.textEmphasis,
                            textAlign = TextAlign.Left,
                            modifier = Modifier
                        )

                    }

                    is ViewState.Loading ->{

                        // Three dots fill the status slot while the state is Loading.
                        Bit24ProText(
                            text = "...",
                            fontSize = currentTypography.bodyMedium,
                            color = Bit24Theme.currentColorSystem.textEmphasis,
                            textAlign = TextAlign.Left,
                            modifier = Modifier
                        )

                    }


                    is ViewState.Error ->{

                        // All three error kinds render the error message the same way, as plain
                        // Text without the font size and color the other branches set.
                        when(viewState.error){

                            is ErrorType.ApiError->{

                                Text(
                                    text=viewState.error.message
                                )

                            }

                            is ErrorType.NoInternetError->{

                                Text(
                                    text=viewState.error.message
                                )
                            }

                            is ErrorType.UnknownError->{

                                Text(
                                    text=viewState.error.message
                                )
                            }

                        }

                    }

                }


            }
        )


        // The weighted spacer takes all the width the status text and the label leave free, which
        // pushes the label to the end of the row; spacedBy also puts spacingSmall on each side of
        // the spacer.
        Spacer(modifier = Modifier.weight(1f))

        Bit24ProText(
            text = R.string.available_balance,
            fontSize = currentTypography.bodySmall,
            color = Bit24Theme.currentColorSystem.textSecondary
        )

    }

}
