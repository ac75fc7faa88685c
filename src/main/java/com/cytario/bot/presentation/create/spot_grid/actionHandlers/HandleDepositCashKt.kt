package com.cytario.bot.presentation.create.spot_grid.actionHandlers
