/*
 * Shows AuthContent for the current authType and animates the change whenever authType changes,
 * while the modifier and all three click callbacks pass through untouched.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.auth.AuthType

@Composable
fun ProfileAuthContent(
    modifier: Modifier,
    authType: AuthType,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
) {
    // The body reads targetAuthType, not authType, so each outgoing copy keeps its own type while
    // the transition runs.
    AnimatedContent(
        targetState = authType,
        label = "profileAuthContent:animatedAuthContent"
    ) { targetAuthType ->
        AuthContent(
            modifier = modifier,
            authType = targetAuthType,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onTertiaryClick = onTertiaryClick,
        )
    }
}
