/*
 * Lazily creates one shared hub holding a TaskExecutor, using double-checked locking on the class
 * with a volatile field so that threads see a fully built instance.
 */
package app.core;

import common.CommonBase;

public final class ServiceHub extends CommonBase {
    public final TaskExecutor executor;
    public static volatile ServiceHub instance;

    public ServiceHub() {
        this.executor = new TaskExecutor();
    }

    public static ServiceHub getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (ServiceHub.class) {
            if (instance == null) {
                instance = new ServiceHub();
            }
        }
        return instance;
    }
}
