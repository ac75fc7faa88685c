package com.cytario.services.pro.margin.domain.usecase.positions

/**
 * Declared with no body or constructor, so it holds no behaviour.
 */
class UpdatePositionICUseCase
