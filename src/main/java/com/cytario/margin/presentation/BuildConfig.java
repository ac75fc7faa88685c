package com.cytario.margin.presentation;

public final class BuildConfig {
}
