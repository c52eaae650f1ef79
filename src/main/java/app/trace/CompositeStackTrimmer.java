package app.trace;

/**
 * Chain of stack trace trimmers.
 * Will try to trim stack trace by providing them to each trimmer. In case of failure will move
 * to next trimmer in chain.
 */
public final class CompositeStackTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final StackTraceLimiter fallbackTrimmer = new StackTraceLimiter();

    public CompositeStackTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] previousStackTrace) {
        // Traces of 1024 elements or fewer are returned unchanged without consulting any trimmer.
        if (previousStackTrace.length <= 1024) {
            return previousStackTrace;
        }

        StackTraceElement[] lastStacktrace = previousStackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (lastStacktrace.length <= 1024) {
                break;
            }
            // Each trimmer receives the untrimmed input; the loop stops once a result fits within
            // 1024.
            lastStacktrace = trimmer.trim(previousStackTrace);
        }

        // Ensures the result never exceeds 1024 elements, even with no trimmers or when every
        // trimmer falls short.
        if (lastStacktrace.length > 1024) {
            lastStacktrace = fallbackTrimmer.trim(lastStacktrace);
        }

        return lastStacktrace;
    }
}
