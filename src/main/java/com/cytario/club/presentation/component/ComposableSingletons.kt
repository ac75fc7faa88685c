/*
 * Holds one composable lambda that supplies tab row content. It is created once, on first access
 * of the nested object, and every caller shares that same instance.
 */
package com.cytario.club.presentation.component

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.bot.presentation.home.HomeContentLambda

object ComposableSingletons {
    object ClubScrollableTabRowKt {
        val tabRowContent: ComposableLambda = composableLambdaInstance(894141191, false, HomeContentLambda(8))
    }
}
