/*
 * Keeps two objects of shared composable-lambda values, four fields in each, built like the
 * wallet's navigation singletons: a lambda instance made from a small integer, wrapped in
 * ComposableLambdaImpl with false and a fixed integer.
 */
package com.cytario.wallet.presentation.smallBalance

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.reminder.presentation.component.dialog.delete_reminder.ComposeScreenLambda
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingComposeContent
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

/**
 * The wrapped classes here and below come from the reminder, ticket and security packages, not
 * from this one. AllMessagesContentLambda takes 23 through 27 across both objects, each once.
 */
object `ComposableSingletons$SmallBalanceDestinationKt` {
    @JvmField
    val smallBalanceScreenLambda1 = ComposableLambdaImpl(ComposeScreenLambda(28), false, 1113650631)

    @JvmField
    val smallBalanceDestinationLambda2 = ComposableLambdaImpl(AllMessagesContentLambda(23), false, 391182340)

    @JvmField
    val smallBalanceDestinationLambda3 = ComposableLambdaImpl(AllMessagesContentLambda(24), false, -1473521491)

    @JvmField
    val smallBalanceDestinationLambda4 = ComposableLambdaImpl(AllMessagesContentLambda(25), false, -1000002548)
}

object `ComposableSingletons$SmallBalanceScreenKt` {
    @JvmField
    val smallBalanceScreenLambda2 = ComposableLambdaImpl(ComposeScreenLambda(29), false, 814741915)

    @JvmField
    val smallBalanceScreenLambda3 = ComposableLambdaImpl(AllMessagesContentLambda(26), false, -1239563368)

    @JvmField
    val smallBalanceScreenLambda4 = ComposableLambdaImpl(AntiPhishingComposeContent(17), false, -437617573)

    @JvmField
    val smallBalanceScreenLambda5 = ComposableLambdaImpl(AllMessagesContentLambda(27), false, 1001735425)
}
