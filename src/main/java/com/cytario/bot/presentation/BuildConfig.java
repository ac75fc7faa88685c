package com.cytario.bot.presentation;

public final class BuildConfig {
}
