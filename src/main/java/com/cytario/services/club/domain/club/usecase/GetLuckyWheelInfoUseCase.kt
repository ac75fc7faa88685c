package com.cytario.services.club.domain.club.usecase

/**
 * Declares no constructor or members, so it holds no repository.
 */
class GetLuckyWheelInfoUseCase
