/*
 * Injectable use case with no dependencies and no members.
 */
package com.cytario.services.portfolio.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetWalletPortfolioUseCase @Inject constructor()
