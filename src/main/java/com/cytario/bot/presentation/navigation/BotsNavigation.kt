package com.cytario.bot.presentation.navigation
