package com.cytario.services.club.domain.club.usecase

class GetMissionScoresListUseCase
