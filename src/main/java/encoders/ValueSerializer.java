package encoders;

import java.io.IOException;

/** Encodes a value of type T as the fields of an object. */
public interface ValueSerializer<T> {
    void encode(T value, FieldWriter writer) throws IOException;
}
