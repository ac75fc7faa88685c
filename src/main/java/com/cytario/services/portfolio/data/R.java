package com.cytario.services.portfolio.data;

public final class R {
}
