package com.cytario.services.kyc.manual.data;

public final class R {
}
