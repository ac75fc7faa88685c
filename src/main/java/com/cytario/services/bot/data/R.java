package com.cytario.services.bot.data;

public final class R {
}
