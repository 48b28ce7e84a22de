/*
 * Holds up to three untyped arguments and, on run, casts them to the types the kind expects and
 * passes them on. Depending on the kind it runs one of two runnables based on a processor flag, or
 * queues a future-completing task on an executor. It can also bind a camera view, call a database
 * helper, update a surface node, or cancel a surface update.
 */
package com.dp.smartscanner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import androidx.room.QueryInterceptorDatabase;

import com.dp.smartscanner.weight.DpCameraView;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred actions, selected by kind.
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object obj;
    public final Object obj2;
    public final Object obj3;

    public DispatchRunnable2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.obj = obj;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are copied into locals in reverse order: local obj is field obj3, and local
        // obj3 is field obj. Every case below uses the locals, so a constructor's first object is
        // what gets cast to the receiver type.
        Object obj = this.obj3;
        Object obj2 = this.obj2;
        Object obj3 = this.obj;
        switch (this.kind) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) obj3;
                // When the processor's j flag is true the second argument runs, otherwise the
                // third. Exactly one of the two runs.
                if (defaultSurfaceProcessor.j) {
                    ((Runnable) obj2).run();
                    return;
                } else {
                    ((Runnable) obj).run();
                    return;
                }
            case 1:
                // The task is built from 10, the future and the completer. It is only handed to
                // the executor here and is not run inline.
                ExecutorTaskRunnable task = new ExecutorTaskRunnable(10, (ListenableFuture) obj2, (CallbackToFutureAdapter.Completer) obj);
                ((Executor) obj3).execute(task);
                return;
            case 2:
                DpCameraView.invokeBindCamera((DpCameraView) obj3, (ListenableFuture) obj2, (AppCompatActivity) obj);
                return;
            case 3:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) obj3, (String) obj2, (Object[]) obj);
                return;
            case 4:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) obj3, (String) obj2, (List) obj);
                return;
            case 5:
                ((SurfaceProcessorNode) obj3).a((SurfaceEdge) obj2, (Map.Entry) obj);
                return;
            // Any kind above 5 ends up here. The precondition check with the main-thread message
            // runs first. Then the flag is set to true before o is called on the builder with the
            // callback.
            default:
                VideoCapture.Defaults defaults = VideoCapture.y;
                Preconditions.g("Surface update cancellation should only occur on main thread.", Threads.b());
                ((AtomicBoolean) obj3).set(true);
                ((SessionConfig.Builder) obj2).o((CameraCaptureCallback) obj);
                return;
        }
    }
}
