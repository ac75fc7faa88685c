package com.cytario.bot.presentation.create.infinity_grid.actionHandlers
