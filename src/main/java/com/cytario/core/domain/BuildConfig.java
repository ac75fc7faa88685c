package com.cytario.core.domain;

public final class BuildConfig {
}
