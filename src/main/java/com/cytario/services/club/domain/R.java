package com.cytario.services.club.domain;

public final class R {
}
