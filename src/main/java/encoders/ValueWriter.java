/*
 * Writes single values one call at a time; each write returns a ValueWriter.
 */
package encoders;

import java.io.IOException;

/** Writes one single value. */
public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
