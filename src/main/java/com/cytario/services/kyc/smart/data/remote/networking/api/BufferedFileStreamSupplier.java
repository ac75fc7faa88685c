/*
 * On each invoke, opens the stored file with a new FileInputStream, passes it with the file to
 * SentryFileInputStream.Factory.a, buffers that in 8192-byte chunks and returns what StreamsKt.a
 * makes of it. All six switch branches build the same stream, so selector never changes the
 * result.
 */
package com.cytario.services.kyc.smart.data.remote.networking.api;

import io.ktor.utils.io.streams.StreamsKt;
import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function0;

public final class BufferedFileStreamSupplier implements Function0 {
    /**
     * Switch key read by invoke; 0 through 4 and every other value reach identical code.
     */
    public final int selector;
    public final File file;

    public BufferedFileStreamSupplier(File file, int i) {
        this.selector = i;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        File file = this.file;
        try {
            switch (i) {
                case 0:
                    // A fresh FileInputStream per call means each returned stream starts at the
                    // file's first byte.
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
                case 1:
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
                case 2:
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
                case 3:
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
                case 4:
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
                default:
                    return StreamsKt.a(new BufferedInputStream(SentryFileInputStream.Factory.a(file, new FileInputStream(file)), 8192));
            }
        } catch (Throwable thrown) {
            // Throws the original Throwable unwrapped; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
