package com.cytario.bot.presentation.create.martingle

/**
 * Shared initial state, equal to a model built with every default.
 */
val defaultUiModel = CreateMartingaleUiModel()
