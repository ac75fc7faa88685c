/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.cytario.services.club.domain.club.usecase

import javax.inject.Inject

class GetMissionScoresListUseCase @Inject constructor()
