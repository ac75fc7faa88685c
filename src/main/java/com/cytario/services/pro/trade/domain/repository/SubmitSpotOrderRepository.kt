package com.cytario.services.pro.trade.domain.repository

/**
 * Places spot orders; the implementation exposes its remote source to the use case.
 */
interface SubmitSpotOrderRepository
