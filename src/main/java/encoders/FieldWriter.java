package encoders;

import java.io.IOException;

/** Writes the named fields of the object being encoded. */
public interface FieldWriter {
    FieldWriter writeObjectField(FieldDescriptor field, Object value) throws IOException;

    FieldWriter writeBooleanField(FieldDescriptor field, boolean value) throws IOException;

    FieldWriter writeLongField(FieldDescriptor field, long value) throws IOException;

    FieldWriter writeIntField(FieldDescriptor field, int value) throws IOException;
}
