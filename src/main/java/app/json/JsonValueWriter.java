/*
 * Serializes Java values into JSON through an Android JsonWriter. The same instance is both the
 * value sink and the field sink that registered serializers write into. writeValue picks an
 * encoding by runtime type: JSON null, numbers, Base64 strings for byte arrays, arrays for other
 * arrays and collections, and objects for maps. Other types go to registered serializers, then
 * enum names, then the default object serializer. Nested values recurse through writeValue and
 * writeNamedValue, so a serializer calling back into this instance writes inside the object its
 * caller opened. The active flag is shared state: once it is cleared, every call that checks it
 * throws IllegalStateException.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.FieldDescriptor;
import encoders.FieldWriter;
import encoders.SerializationException;
import encoders.TypedSerializer;
import encoders.ValueSerializer;
import encoders.ValueWriter;

/**
 * A {@link ValueWriter} and {@link FieldWriter} that writes JSON using a {@link JsonWriter}.
 * Once {@link #active} is cleared, any further write throws an {@link IllegalStateException}.
 */
public final class JsonValueWriter implements FieldWriter, ValueWriter {
    /**
     * Wraps the Writer given to the constructor; every output token goes through it, and it tracks
     * object and array nesting.
     */
    public final JsonWriter writer;
    /**
     * Looked up by the exact runtime class of a value, so a subclass does not match its parent's
     * entry; checked before typedSerializers.
     */
    public final Map<Class<?>, ValueSerializer<?>> serializers;
    public final Map<Class<?>, TypedSerializer<?>> typedSerializers;
    public final ValueSerializer<Object> objectSerializer;
    /**
     * When true, a named value that is null is left out entirely, name included; when false it is
     * written as JSON null.
     */
    public final boolean ignoreNullValues;
    public boolean active = true;

    /**
     * The maps are stored as given, not copied, so entries added to them later are seen by this
     * writer.
     */
    public JsonValueWriter(Writer writer, HashMap<Class<?>, ValueSerializer<?>> serializers,
                           HashMap<Class<?>, TypedSerializer<?>> typedSerializers,
                           DefaultObjectSerializer objectSerializer, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.serializers = serializers;
        this.typedSerializers = typedSerializers;
        this.objectSerializer = objectSerializer;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public FieldWriter writeObjectField(FieldDescriptor field, Object value)
            throws IOException {
        // Goes through writeNamedValue, so ignoreNullValues applies to object fields: with it set,
        // a null field emits no name.
        return writeNamedValue(value, field.name);
    }

    /**
     * Returns this so calls can be chained. Branch order matters. A byte[] is tested before the
     * general array case. The class-keyed serializer maps are tested before Enum, so a registered
     * serializer overrides an enum's name.
     */
    public JsonValueWriter writeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkNotClosed();
                // NO_WRAP keeps the Base64 text on one line; for example the three bytes 1, 2, 3
                // become the string "AQID".
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }

            writer.beginArray();
            if (value instanceof int[]) {
                int[] array = (int[]) value;
                for (int i : array) {
                    writer.value(i);
                }
            } else if (value instanceof long[]) {
                long[] array = (long[]) value;
                for (long i : array) {
                    checkNotClosed();
                    writer.value(i);
                }
            } else if (value instanceof double[]) {
                double[] array = (double[]) value;
                for (double i : array) {
                    writer.value(i);
                }
            } else if (value instanceof boolean[]) {
                boolean[] array = (boolean[]) value;
                for (boolean i : array) {
                    writer.value(i);
                }
            } else if (value instanceof Number[]) {
                Number[] array = (Number[]) value;
                for (Number i : array) {
                    writeValue(i);
                }
            } else {
                Object[] array = (Object[]) value;
                for (Object i : array) {
                    writeValue(i);
                }
            }

            writer.endArray();
        } else if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;

            writer.beginArray();
            for (Object item : collection) {
                writeValue(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;

            writer.beginObject();
            // Each entry becomes a member named by its key via writeNamedValue, so a null value is
            // dropped or written as null according to ignoreNullValues.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is rethrown as a SerializationException
                    // naming the key and its class; an Integer key 5 gives "got 5 of type class
                    // java.lang.Integer".
                    String keyStr = (String) key;

                    writeNamedValue(entry.getValue(), keyStr);
                } catch (ClassCastException e) {
                    throw new SerializationException(
                            String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()), e);
                }
            }
            writer.endObject();
        } else {
            //noinspection unchecked
            ValueSerializer<Object> serializer =
                    (ValueSerializer<Object>) serializers.get(value.getClass());
            if (serializer != null) {
                writer.beginObject();
                serializer.encode(value, this);
                writer.endObject();
                return this;
            }

            @SuppressWarnings("unchecked")
            TypedSerializer<Object> typedSerializer =
                    (TypedSerializer<Object>) typedSerializers.get(value.getClass());
            if (typedSerializer != null) {
                typedSerializer.encode(value, this);
                return this;
            }

            if (value instanceof Enum) {
                checkNotClosed();
                // An enum with no registered serializer is written as its constant name, so a
                // constant RED becomes "RED".
                writer.value(((Enum<?>) value).name());
                return this;
            }

            // Fallback for every other type: the default object serializer fills in the fields of
            // a new JSON object.
            writer.beginObject();
            objectSerializer.encode(value, this);
            writer.endObject();
        }

        return this;
    }

    @Override
    public ValueWriter writeString(String value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public ValueWriter writeBoolean(boolean value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public FieldWriter writeBooleanField(FieldDescriptor field, boolean value) throws IOException {
        // Primitive fields are written with their name whatever ignoreNullValues says, since they
        // cannot be null.
        String name = field.name;
        checkNotClosed();
        writer.name(name);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public FieldWriter writeLongField(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkNotClosed();
        writer.name(name);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public FieldWriter writeIntField(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkNotClosed();
        writer.name(name);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    public JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        // With nulls kept, the name is written first and a null becomes JSON null: name "a" and
        // null give "a":null. With ignoreNullValues set, the same call writes nothing.
        if (!ignoreNullValues) {
            checkNotClosed();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            return writeValue(value);
        }

        if (value == null) {
            return this;
        }
        checkNotClosed();
        writer.name(name);
        return writeValue(value);
    }

    /**
     * Throws the unchecked IllegalStateException once active is false and does nothing otherwise.
     */
    public void checkNotClosed() throws IOException {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created."
                    + " Cannot use this context anymore.");
        }
    }
}
