/*
 * Declares an injectable class with an empty constructor and no members or behavior.
 */
package com.cytario.services.club.domain.giftcard.usecase

import javax.inject.Inject

class ReceiveGiftCardUseCase @Inject constructor() {
}
