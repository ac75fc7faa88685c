package com.cytario.bankCard.presentation;

public final class BuildConfig {
}
