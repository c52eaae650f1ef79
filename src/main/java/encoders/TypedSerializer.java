package encoders;

import java.io.IOException;

/** Encodes a value of type T as one single value. */
public interface TypedSerializer<T> {
    void encode(T value, ValueWriter writer) throws IOException;
}
