/*
 * Loads the face_detection_short_range.tflite asset by memory-mapping its region of the packaged
 * file and builds a TensorFlow Lite Model from that buffer with the caller's options. The model is
 * held in one field, and both process and close use it. process hands one input tensor's buffer to
 * the model and writes the results into a fresh Outputs holder. That holder's two FLOAT32 buffers
 * are sized from the model's output tensor shapes. Any IOException from opening or mapping the
 * asset is rethrown without being declared.
 */
package com.alpha.livenesssdk.ml;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.internal.SupportPreconditions;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FaceDetectionShortRange {
    public final Model model;

    public FaceDetectionShortRange(Context context, Model.Options options) {
        try {
            SupportPreconditions.checkNotNull(context, "Context should not be null.");
            MappedByteBuffer buffer;
            // Try-with-resources closes the descriptor and stream once mapping is done; a
            // FileChannel mapping stays valid after its channel closes.
            try (AssetFileDescriptor descriptor = context.getAssets().openFd("face_detection_short_range.tflite")) {
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                // The stream goes through Sentry's factory so that the file read is instrumented.
                try (FileInputStream stream = SentryFileInputStream.Factory.create(
                        new FileInputStream(fileDescriptor), fileDescriptor)) {
                    FileChannel channel = stream.getChannel();
                    // The descriptor covers the whole packaged file, so the asset's start offset
                    // and declared length are needed to map only its bytes.
                    long startOffset = descriptor.getStartOffset();
                    long declaredLength = descriptor.getDeclaredLength();
                    buffer = channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
                }
            }
            model = Model.createModel(buffer, "face_detection_short_range.tflite", options);
            new MetadataExtractor(buffer);
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword tells the compiler this branch ends, so
            // the final field model is not reported as unassigned.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original IOException propagates unchanged.
        throw (T) thrown;
    }

    /** Runs the model on one input image; the two outputs are the boxes with keypoints and the scores. */
    public Outputs process(TensorBuffer inputFeature0) {
        // A new holder is made on each call, so a later call never overwrites an earlier result.
        Outputs outputs = new Outputs(model);
        // The array position sets input tensor 0, and the map keys 0 and 1 name the output tensors
        // to fill.
        model.run(new Object[] {inputFeature0.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public void close() {
        model.close();
    }

    public class Outputs {
        private final TensorBuffer outputFeature0;
        private final TensorBuffer outputFeature1;

        private Outputs(Model model) {
            // Sizing each buffer from its output tensor's shape makes its capacity match what run
            // writes.
            outputFeature0 = TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32);
            outputFeature1 = TensorBuffer.createFixedSize(model.getOutputTensorShape(1), DataType.FLOAT32);
        }

        public TensorBuffer getOutputFeature0AsTensorBuffer() {
            return outputFeature0;
        }

        public TensorBuffer getOutputFeature1AsTensorBuffer() {
            return outputFeature1;
        }

        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, outputFeature0.getBuffer());
            outputs.put(1, outputFeature1.getBuffer());
            return outputs;
        }
    }
}
