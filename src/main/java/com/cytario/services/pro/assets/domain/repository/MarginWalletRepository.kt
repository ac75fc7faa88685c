package com.cytario.services.pro.assets.domain.repository

/**
 * Declares no members, so code cannot call anything through this type.
 */
interface MarginWalletRepository
