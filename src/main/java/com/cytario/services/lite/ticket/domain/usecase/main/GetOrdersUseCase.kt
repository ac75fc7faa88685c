package com.cytario.services.lite.ticket.domain.usecase.main

class GetOrdersUseCase
