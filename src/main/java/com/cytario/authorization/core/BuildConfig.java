package com.cytario.authorization.core;

public final class BuildConfig {
}
