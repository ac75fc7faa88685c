package com.cytario.analytics.webengage.data.repository;

public final class R {
}
