package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StackTraceTrimmerTest {
    private static StackTraceElement[] trace(int n) {
        StackTraceElement[] t = new StackTraceElement[n];
        for (int i = 0; i < n; i++) t[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        return t;
    }

    @Test
    public void longTraceKeepsFirstAndLastFrames() {
        StackTraceElement[] in = trace(10);
        StackTraceElement[] out = new StackTraceLimiter(5).trim(in);
        assertEquals(5, out.length);
        assertSame(in[0], out[0]);
        assertSame(in[2], out[2]);
        assertSame(in[8], out[3]);
        assertSame(in[9], out[4]);
        StackTraceElement[] shortTrace = trace(3);
        assertSame(shortTrace, new StackTraceLimiter(5).trim(shortTrace));
    }

    @Test
    public void compositeFallsBackToLimiter() {
        StackTraceElement[] in = trace(2000);
        // a trimmer that cannot bring the trace under 1024 frames
        StackTraceTrimmer weak = t -> java.util.Arrays.copyOf(t, 1500);
        StackTraceElement[] out = new CompositeStackTrimmer(weak).trim(in);
        assertEquals(1024, out.length);
        assertSame(in[0], out[0]);
        assertSame(in[1499], out[1023]);
        ThrowableSnapshot snap = new ThrowableSnapshot(new RuntimeException("x", new Error("y")),
                new CompositeStackTrimmer());
        assertEquals("y", snap.cause.message);
    }
}
