package com.cytario.services.support.chat.data;

public final class BuildConfig {
}
