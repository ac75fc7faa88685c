package com.cytario.services.portfolio.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Has no constructor or members, so nothing can invoke it.
 */
@StabilityInferred(parameters = 0)
class GetWalletPortfolioUseCase
