package com.cytario.bot.presentation.create.view
