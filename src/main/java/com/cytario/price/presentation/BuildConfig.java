package com.cytario.price.presentation;

public final class BuildConfig {
}
