/*
 * Holds four composable lambdas, each built once when ChatScreenKt is first accessed and then
 * shared, so callers reuse the same instances.
 */
package com.cytario.ticket.presentation.chat

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.security.presentation.components.ComponentContentLambda

object ComposableSingletons {

    object ChatScreenKt {

        /**
         * The first argument is each lambda's fixed key, and false marks the lambda as not
         * tracked.
         */
        val lambda1: ComposableLambda = composableLambdaInstance(-98784354, false, ComponentContentLambda(25))
        val lambda2: ComposableLambda = composableLambdaInstance(815024386, false, ComponentContentLambda(26))
        val lambda3: ComposableLambda = composableLambdaInstance(-1261013859, false, ComponentContentLambda(27))
        val lambda4: ComposableLambda = composableLambdaInstance(-790243463, false, ComponentContentLambda(28))
    }

}
