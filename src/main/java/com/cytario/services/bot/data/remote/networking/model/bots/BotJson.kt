package com.cytario.services.bot.data.remote.networking.model.bots

/** Marker of the JSON models of one bot of the user (spot grid, infinity grid, martingale, smart rebalance). */
interface BotJson
