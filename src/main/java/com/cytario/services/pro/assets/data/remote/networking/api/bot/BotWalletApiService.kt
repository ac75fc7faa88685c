/*
 * Declares the empty interface that the bot wallet HTTP service implements.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.bot

interface BotWalletApiService
