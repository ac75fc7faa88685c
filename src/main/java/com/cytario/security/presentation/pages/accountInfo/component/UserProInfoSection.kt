package com.cytario.security.presentation.pages.accountInfo.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.security.presentation.pages.accountInfo.ProUserInfoState
import com.cytario.security.presentation.pages.accountInfo.SheetKeyValueRow
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import ir.myter.bit24.R

/**
 * Shows the pro-user block for the screen, cross-fading whenever the load state of the pro info
 * changes.
 */
@Composable
internal fun UserProInfoSection(
    proState: ProUserInfoState,
    onRetryGetUserProInfo: () -> Unit
) {
    // Keyed on viewState only, so a change elsewhere in proState does not start a new transition;
    // the whole proState is still passed down for the content.
    AnimatedContent(
        targetState = proState.viewState,
        label = "userProConfig:animatedContent"
    ) { state ->
        ProUserInfoContent(state, onRetryGetUserProInfo, proState)
    }
}

@Composable
internal fun ProUserFeeRows(info: ProUserInfo?) {
    // Read during composition because LocalUriHandler cannot be read inside the click lambda.
    val handler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header row opens the pro page in the browser through the platform URI handler.
        ClickableItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                handler.openUri("https://exchange.example/pro")
            },
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null info is not treated as expired, so it shows the pro label until data
                    // says otherwise.
                    SubText24(
                        text = if (info?.expired == true) "کاربر عادی" else "کاربر پرو",
                        color = Bit24Theme.currentColorSystem.White
                    )
                    Spacer(Modifier.width(Umpires24Unit.px16))

                    SubText24(
                        text = "دریافت سطح حرفه ای",
                        color = Bit24Theme.currentColorSystem.PrimaryPure
                    )
                    Spacer(Modifier.width(Umpires24Unit.px4))

                    ProQuicCustomIcon(
                        Modifier
                            .padding(
                                bottom = Umpires24Unit.px2
                            )
                            .size(Umpires24Unit.px12),
                        Bit24Theme.currentColorSystem.PrimaryPure
                    )

                }

            })
        // --- Fee list rows ---
        SheetKeyValueRow(
            keyText = stringResource(R.string.takerFeeAmount),
            value = info?.level?.takerFee ?: "-",
            keyText2 = stringResource(R.string.makerFeeAmount),
            value2 = info?.level?.makerFee ?: "-"
        )
        // Closes the fee rows; both fee values fall back to "-" when info or its level is null.
        Divider(color = Bit24Theme.currentColorSystem.Divider)
    }
}
