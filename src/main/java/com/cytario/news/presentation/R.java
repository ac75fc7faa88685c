package com.cytario.news.presentation;

public final class R {
}
