package com.cytario.bot.presentation.share_experience
