package com.cytario.services.portfolio.domain;

public final class R {
}
