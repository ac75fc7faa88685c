package com.cytario.services.bot.data.remote.networking.api.bots

interface BotsApiService
