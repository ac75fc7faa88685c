/*
 * Declares an interface with no members, so implementing it requires overriding nothing.
 */
package com.cytario.pro.markets.data.source

interface MarketsRemoteDataSource
