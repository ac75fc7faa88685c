package com.cytario.core.presentation;

public final class BuildConfig {
}
