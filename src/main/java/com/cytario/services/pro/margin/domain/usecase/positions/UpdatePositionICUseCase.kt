/*
 * Declares an injectable use case that has no dependencies and no members.
 */
package com.cytario.services.pro.margin.domain.usecase.positions

import javax.inject.Inject

class UpdatePositionICUseCase @Inject constructor()
