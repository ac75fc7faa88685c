/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.cytario.services.lite.otc.domain.usecase

import javax.inject.Inject

class GetFavoriteCoinsListUseCase @Inject constructor()
