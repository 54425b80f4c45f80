/*
 * Handles uncaught thread exceptions by logging them as "Job execution failed" through the
 * container's logger; when that logger is null the throwable is dropped without any output.
 */
package app.tagmanager;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final SearchConditionBundleCompat container;

    public UncaughtExceptionLogger(SearchConditionBundleCompat container) {
        this.container = container;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Logger2 logger = this.container.logger;
        if (logger != null) {
            logger.logErrorValue("Job execution failed", e);
        }
    }
}
