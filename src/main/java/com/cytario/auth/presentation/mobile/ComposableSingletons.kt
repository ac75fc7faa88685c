/*
 * Holds a composable lambda that shows MobileScreen with locally remembered state, a string
 * resolver and callbacks that do nothing.
 */
package com.cytario.auth.presentation.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

val mobileScreenLambda = ComposableLambdaImpl(
    key = -1749249820,
    tracked = false,
    block = @Composable {
        // Remembered so the "+98" starting value survives recomposition, and the state lambda
        // below returns this same holder every time.
        val mobileState = remember { mutableStateOf("+98") }
        val mobileScreenStringResourceResolver = remember {
            MobileScreenStringResourceResolver()
        }
        MobileScreen(
          arguments = TODO("IMPLEMENT MY FUCKING BRAIN"),
            updateArguments = { _ -> },
            onNavigateToTwoFaConfirmation = { },
            state = { mobileState },
            handleAction = { },
            stringResourceResolver = mobileScreenStringResourceResolver
        )
    }
)
