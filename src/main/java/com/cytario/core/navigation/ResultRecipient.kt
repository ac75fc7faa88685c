/*
 * A result recipient typed by a destination route as well as its result.
 */
package com.cytario.core.navigation

import androidx.compose.runtime.Stable

@Stable
interface ResultRecipient<Destination : NavRoutes, Result> :
    OpenResultRecipient<Result>
