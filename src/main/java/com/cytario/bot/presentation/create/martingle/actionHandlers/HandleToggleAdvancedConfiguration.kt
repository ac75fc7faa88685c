package com.cytario.bot.presentation.create.martingle.actionHandlers
