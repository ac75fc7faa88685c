package com.cytario.gift_card.presentation;

public final class BuildConfig {
}
