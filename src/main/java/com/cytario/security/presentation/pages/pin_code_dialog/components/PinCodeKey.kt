/*
 * Draws one key of a PIN pad as a circular, transparent clickable item whose content follows its
 * KeyType: a digit, a biometric icon or a delete image. A press passes the key's own KeyType to
 * onKeyClicked, so the caller decides what the press means. The biometric icon is picked from
 * isActivating, hasBiometricSupport and the system dark theme.
 */
package com.cytario.security.presentation.pages.pin_code_dialog.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.security.presentation.util.KeyType
import ir.myter.bit24.R

/**
 * keyType drives both the drawn content and the value handed to onKeyClicked; modifier goes
 * straight to ClickableItem, so size and placement come from the caller.
 */
@Composable
fun PinCodeKey(
    modifier: Modifier = Modifier,
    keyType: KeyType,
    isActivating: Boolean,
    hasBiometricSupport: Boolean,
    onKeyClicked: (keyType: KeyType) -> Unit,
) {
    // Only a Biometric key on a device without biometric support is disabled: Biometric with
    // hasBiometricSupport false gives enabled = !(true && true) = false, while Number and Delete
    // keys stay enabled. Digits are drawn with left-to-right text direction whatever the
    // surrounding layout direction.
    ClickableItem(
        modifier = modifier,
        onClick = { onKeyClicked(keyType) },
        enabled = !((keyType is KeyType.Biometric) && !hasBiometricSupport),
        shape = CircleShape,
        backgroundColor = Color.Transparent,
        contentColor = Bit24Theme.currentColorSystem.textPrimary,
        content = {
            when (keyType) {
                is KeyType.Number ->
                    Text(
                        text = keyType.num,
                        style = Bit24Theme.typography.h5.copy(
                            color = Bit24Theme.currentColorSystem.textPrimary,
                            textDirection = TextDirection.Ltr
                        )
                    )

                is KeyType.Biometric ->
                    if (isActivating)
                        // While activating, the icon shows whether biometrics is supported; both
                        // icons share the same content description.
                        if (hasBiometricSupport)
                            Icon(
                                painter = painterResource(id = R.drawable.material_symbols_activating_biometric),
                                contentDescription = stringResource(id = R.string.activating_biometric)
                            )
                        else
                            Icon(
                                painter = painterResource(id = R.drawable.material_symbols_biometric_deactivated),
                                contentDescription = stringResource(id = R.string.activating_biometric)
                            )

                    else
                        if (isSystemInDarkTheme())
                            // Outside activating, only the system dark theme picks the icon;
                            // hasBiometricSupport then affects just the enabled state.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_dark_biometric),
                                contentDescription = stringResource(id = R.string.biometric)
                            )
                        else
                            Icon(
                                painter = painterResource(id = R.drawable.ic_light_biometric),
                                contentDescription = stringResource(id = R.string.biometric)
                            )


                is KeyType.Delete ->
                    Image(
                        painter = painterResource(id = R.drawable.material_symbols_delete),
                        contentDescription = stringResource(id = R.string.delete)
                    )
            }
        },
    )
}
