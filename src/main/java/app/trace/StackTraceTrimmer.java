package app.trace;

/** Shortens a stack trace; implemented by StackTraceLimiter and CompositeStackTrimmer. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
