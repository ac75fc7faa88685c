/*
 * Holds two composable lambda instances, each built from ScreenContentBuilder with its own
 * argument, 23 or 24.
 */
package com.cytario.invite_friends.presentation.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import navigation.screens.ScreenContentBuilder

internal val `lambda-1` = composableLambdaInstance(2112098106, false, ScreenContentBuilder(23))

internal val `lambda-2` = composableLambdaInstance(-1610140445, false, ScreenContentBuilder(24))
