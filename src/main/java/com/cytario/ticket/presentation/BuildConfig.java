package com.cytario.ticket.presentation;

public final class BuildConfig {
}
