/*
 * Holds two composable lambda singletons, each built from a shared lambda class chosen by a
 * number.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.cytario.bot.presentation.home.HomeContentLambda
import com.cytario.club.presentation.tab.mission.MissionTabItemContent

/**
 * Wraps MissionTabItemContent built with 18 under a fixed key.
 */
@JvmField
val termsContentLambda: ComposableLambdaImpl = ComposableLambdaImpl(MissionTabItemContent(18), false, -1786274390)

/**
 * Same pattern, with HomeContentLambda built with 24.
 */
@JvmField
val bottomSheetContentLambda: ComposableLambdaImpl = ComposableLambdaImpl(HomeContentLambda(24), false, -1983009904)
