package com.cytario.support.chat.presentation;

public final class BuildConfig {
}
