package com.cytario.services.pro.assets.domain.repository

/**
 * Empty marker interface; it declares no members, so it constrains nothing.
 */
interface BotWalletRepository
