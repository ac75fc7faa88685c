/*
 * Routes a user's authorization state to exactly one of four callbacks, so withdraw flows can
 * branch without inspecting the state themselves. Any state not listed below falls into the else
 * branch and invokes nothing.
 */
package com.cytario.multi_wallet.presentation.tabs.util

import com.cytario.core.domain.model.auth.AuthType

fun checkWithdrawAuthorization(
    authType: AuthType,
    onNotAuthorized: () -> Unit,
    onAuthorizationPending: () -> Unit,
    onAuthorizationRejected: () -> Unit,
    onAuthorized: () -> Unit
) {
    when (authType) {
        is AuthType.Accepted -> {
            onAuthorized()
        }

        is AuthType.NeedCall,
        is AuthType.Pending -> {
            onAuthorizationPending()
        }

        is AuthType.Rejected -> {
            onAuthorizationRejected()
        }

        is AuthType.Registered,
        is AuthType.CompleteAuthBaseInfo,
        is AuthType.AuthBaseInfo,
        is AuthType.SelfieImage -> {
            onNotAuthorized()
        }

        // Any other state triggers no callback
        else -> {}
    }
}
