package app.trace;

public final class ThrowableSnapshot {

    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;

    public final ThrowableSnapshot cause;
    /**
     * Captures the class name, localized message (possibly null) and trimmed stack.
     */
    public ThrowableSnapshot(Throwable throwable, StackTraceTrimmer trimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = trimmer.trim(throwable.getStackTrace());

        Throwable causeThrowable = throwable.getCause();
        // Each cause is snapshotted recursively with the same trimmer; a null cause ends the
        // chain.
        this.cause = causeThrowable != null ? new ThrowableSnapshot(causeThrowable, trimmer) : null;
    }
}
