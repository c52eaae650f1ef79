package app.json;

import encoders.FieldWriter;
import encoders.SerializationException;
import encoders.ValueSerializer;

/** The serializer of last resort: a class with no registered serializer cannot be written. */
public final class DefaultObjectSerializer implements ValueSerializer<Object> {
    @Override
    public void encode(Object value, FieldWriter writer) {
        throw new SerializationException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
