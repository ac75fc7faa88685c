package com.cytario.services.pro.margin.data.source.orders

/**
 * Declares no members, so an implementing class has nothing it must override.
 */
interface MarginOrdersRemoteDataSource
