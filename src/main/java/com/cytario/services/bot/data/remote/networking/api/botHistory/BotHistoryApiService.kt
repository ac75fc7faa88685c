/*
 * Interface with no members, so the implementation's fetch methods can't be reached through it.
 */
package com.cytario.services.bot.data.remote.networking.api.botHistory

interface BotHistoryApiService
