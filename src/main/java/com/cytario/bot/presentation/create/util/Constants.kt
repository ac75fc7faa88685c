package com.cytario.bot.presentation.create.util
