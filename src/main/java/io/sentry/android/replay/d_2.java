/*
 * Runs one capture pass for a ScreenshotRecorder. It sets up a Canvas over recorder.i, transformed
 * by the Matrix held in the Lazy recorder.k. It then hands a ScreenshotRecorder$capture$1$1$1
 * built from the recorder, an empty list and that canvas to the captured ViewHierarchyNode.
 * Finally it passes recorder.i to recorder.e.t and sets flags n and l.
 */
package io.sentry.android.replay;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import java.util.ArrayList;

import kotlin.Lazy;

public final class d_2 implements Runnable {
    public final ScreenshotRecorder a;
    public final ViewHierarchyNode b;
    public final View c;

    public d_2(ScreenshotRecorder recorder, ViewHierarchyNode viewHierarchyNode, View view) {
        this.a = recorder;
        this.b = viewHierarchyNode;
        this.c = view;
    }

    @Override
    public final void run() {
        ArrayList result = new ArrayList<>();
        ScreenshotRecorder recorder = a;
        Canvas canvas = new Canvas(recorder.i);
        canvas.setMatrix((Matrix) ((Lazy) recorder.k).getValue());
        ScreenshotRecorder$capture$1$1$1 visitor = new ScreenshotRecorder$capture$1$1$1(
            recorder,
            result,
            canvas
        );
        ViewHierarchyNode node = b;
        node.a(visitor);
        recorder.b.getReplayController().getClass();
        // Runs only after node.a(visitor) has returned, so recorder.e.t sees recorder.i after the
        // whole node walk.
        recorder.e.t(recorder.i);
        recorder.n.set(true);
        recorder.l.set(false);
    }
}
