package com.cytario.services.bot.data.remote.source.botHistory

/**
 * Declares no members, so a value typed as this exposes no calls.
 */
interface BotHistoryRemoteDataSource
