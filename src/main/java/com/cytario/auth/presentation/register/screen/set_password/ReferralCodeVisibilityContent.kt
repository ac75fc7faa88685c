/*
 * Supplies a row slot that shows a filled check-circle icon, animating in and out, only while the
 * UI model marks the referral code as valid.
 */
package com.cytario.auth.presentation.register.screen.set_password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ReferralCodeVisibilityContent(
    private val uiModel: RegisterSetPasswordScreenUiModel,
) : @Composable (
        RowScope,
    ) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // Comparing with true hides the icon both for false and for null, the unchecked state; the
        // model is fixed when this object is built.
        androidx.compose.animation.AnimatedVisibility(uiModel.isReferralCodeValid == true) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
            )
        }
    }
}
