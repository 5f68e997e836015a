package app.core;

import android.os.Looper;

import common.CommonBase;

import java.util.concurrent.Executors;

public final class TaskExecutor extends CommonBase {

    public Object payload;

    public TaskExecutor() {
        // the pool is not kept; no task is ever submitted to it
        Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    /**
     * True only when called on the thread that runs the main looper.
     */
    public final boolean isMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return true;
        }
        return false;
    }
}
