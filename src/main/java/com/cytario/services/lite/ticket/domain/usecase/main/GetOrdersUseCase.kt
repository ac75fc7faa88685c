/*
 * Declares an injectable use case with an empty constructor and no members.
 */
package com.cytario.services.lite.ticket.domain.usecase.main

import javax.inject.Inject

class GetOrdersUseCase @Inject constructor()
