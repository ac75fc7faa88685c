package com.cytario.services.lite.otc.domain.usecase

/**
 * Declares no constructor and no invoke operator.
 */
class GetFavoriteCoinsListUseCase
