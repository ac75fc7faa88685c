/*
 * Declares the bots remote data source as an interface with no members.
 */
package com.cytario.services.bot.data.remote.source.bots

interface BotsRemoteDataSource
