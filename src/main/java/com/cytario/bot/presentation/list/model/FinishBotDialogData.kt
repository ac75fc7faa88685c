package com.cytario.bot.presentation.list.model

/** The bot a my-bots list asks to finish: its name for the dialog, its id for the request. */
data class FinishBotDialogData(val botName: String, val botId: String)
