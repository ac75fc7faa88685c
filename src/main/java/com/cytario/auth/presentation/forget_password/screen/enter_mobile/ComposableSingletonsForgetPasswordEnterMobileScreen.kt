/*
 * Holds two reusable composable lambdas: one renders ForgetPasswordEnterMobileScreenContent and
 * the other ForgetPasswordEnterMobileScreenPreview, each passing 0 as the changed flags.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

@JvmField
val screenContent = ComposableLambdaImpl(
    { composer: Composer, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            ForgetPasswordEnterMobileScreenContent(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    },
    false,
    -1223092910
)

@JvmField
val screenPreview = ComposableLambdaImpl(
    { composer: Composer, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            ForgetPasswordEnterMobileScreenPreview(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    },
    false,
    -287990508
)
