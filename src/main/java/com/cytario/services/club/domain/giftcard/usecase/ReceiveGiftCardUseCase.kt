package com.cytario.services.club.domain.giftcard.usecase

/**
 * Has no constructor dependencies and no members, so it performs no action when created.
 */
class ReceiveGiftCardUseCase {
}
