/*
 * Shows a full-screen deposit warning with a heading, the caller's description and an OK button,
 * stacked in one column over the theme's warning background. Pressing the button calls onClose,
 * which is the only signal this composable sends back, so the caller decides whether to remove it.
 * Spacing comes from the theme's current dimensions plus fixed dp values.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun DepositPlus25Warning(
    modifier: Modifier,
    description: String,
    onClose: () -> Unit,
) {
    // Background is applied before padding, so the warning colour also covers the padded screen
    // edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.warningBackground)
            .padding(
                horizontal = currentProDimensions.screenPaddingHorizontal,
                vertical = currentProDimensions.screenPaddingVertical,
            ),
    ) {
        // The target state is always ViewState.Content, so the lambda receives that value each
        // time and shows the same column.
        AnimatedContent(
            targetState = ViewState.Content,
            label = "depositWarning:animatedContent",
            content = { statusItem ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The heading is a fixed literal and does not come from the description
                    // parameter.
                    Text(
                        text = "deposit",
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 20.sp,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )

                    // A fixed 10dp gap keeps the description apart from the heading even when the
                    // weighted spacers get no leftover height.
                    Spacer(modifier = Modifier.height(10.dp))

                    // This spacer and the one above the button have equal weight, so leftover
                    // column height is split evenly between them, which keeps the description
                    // midway between heading and button.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = description,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 30.sp,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )

                    Spacer(modifier = Modifier.weight(1f))
                    // The container uses the primary text colour and the label uses the warning
                    // background colour, so the button stands out in reverse against the screen;
                    // the 24dp vertical padding adds space above and below it.
                    Button(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(vertical = 24.dp),
                        onClick = onClose,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Bit24Theme.currentColorSystem.textPrimary,
                            disabledContainerColor = Bit24Theme.currentColorSystem.warningBackground,
                        ),
                        shape = RoundedCornerShape(12.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
                        enabled = true,
                    ) {
                        Text(
                            text = "OK",
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 18.sp,
                            color = Bit24Theme.currentColorSystem.warningBackground,
                        )
                    }
                }
            },
        )
    }
}
