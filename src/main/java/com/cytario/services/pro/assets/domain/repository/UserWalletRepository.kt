package com.cytario.services.pro.assets.domain.repository

/**
 * Empty interface; any class may implement it without adding methods.
 */
interface UserWalletRepository
