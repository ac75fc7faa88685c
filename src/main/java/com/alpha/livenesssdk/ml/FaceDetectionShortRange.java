package com.alpha.livenesssdk.ml;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.InterpreterApi;
import org.tensorflow.lite.support.common.internal.SupportPreconditions;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;

public final class FaceDetectionShortRange {
    public final Model model;

    public FaceDetectionShortRange(Context context, Model.Options options) {
        try {
            SupportPreconditions.checkNotNull(context, "Context should not be null.");
            MappedByteBuffer buffer;
            // The model must be stored uncompressed in assets, since openFd and the memory map
            // need a plain byte range.
            try (AssetFileDescriptor descriptor = context.getAssets().openFd("face_detection_short_range.tflite")) {
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                try (FileInputStream stream = SentryFileInputStream.Factory.create(
                        new FileInputStream(fileDescriptor), fileDescriptor)) {
                    FileChannel channel = stream.getChannel();
                    long startOffset = descriptor.getStartOffset();
                    long declaredLength = descriptor.getDeclaredLength();
                    // The map stays valid after the stream and descriptor close, so the buffer can
                    // outlive both try blocks.
                    buffer = channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
                }
            }
            InterpreterApi.Options interpreterOptions = new InterpreterApi.Options();
            interpreterOptions.b = 1;
            InterpreterApi interpreter = InterpreterApi.create(buffer, interpreterOptions);
            // The same mapped buffer backs both the interpreter and the Model; it must not be
            // changed while either is in use.
            model = new Model(buffer, interpreter, null);
            new MetadataExtractor(buffer);
        } catch (IOException e) {
            // IOException from opening or mapping the asset escapes unchecked, so callers see it
            // without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class Outputs {
    }
}
