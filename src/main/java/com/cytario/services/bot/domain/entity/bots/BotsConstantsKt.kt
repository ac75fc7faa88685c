package com.cytario.services.bot.domain.entity.bots
