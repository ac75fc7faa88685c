package com.cytario.authorization.presentation;

public final class BuildConfig {
}
