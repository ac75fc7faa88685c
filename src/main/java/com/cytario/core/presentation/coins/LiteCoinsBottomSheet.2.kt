package com.cytario.core.presentation.coins

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.bot.presentation.home.HomeContentLambda
import com.cytario.club.presentation.tab.mission.MissionTabItemContent

/**
 * Each constant is a composable body with a fixed key; the number identifies the lambda for
 * recomposition and must stay stable.
 */
val primaryLambda = ComposableLambdaImpl(MissionTabItemContent(contentIndex = 4), false, -780560344)
val secondaryLambda = ComposableLambdaImpl(HomeContentLambda(contentIndex = 16), false, 1458150851)
