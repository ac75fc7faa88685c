package com.cytario.bot.presentation.details.component
