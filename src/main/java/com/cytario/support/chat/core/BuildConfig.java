package com.cytario.support.chat.core;

public final class BuildConfig {
}
