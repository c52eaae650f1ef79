package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import encoders.FieldDescriptor;
import encoders.SerializationException;
import encoders.TypedSerializer;
import encoders.ValueSerializer;
import java.io.StringWriter;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    static final class Point { int x = 3; String label = "p"; }

    @Test
    public void writesThroughRegisteredSerializerAndFailsWithout() throws Exception {
        HashMap<Class<?>, ValueSerializer<?>> serializers = new HashMap<>();
        serializers.put(Point.class, (ValueSerializer<Point>) (p, w) -> {
            w.writeIntField(new FieldDescriptor("x"), p.x);
            w.writeObjectField(new FieldDescriptor("label"), p.label);
            w.writeObjectField(new FieldDescriptor("none"), null);
        });
        HashMap<Class<?>, TypedSerializer<?>> typed = new HashMap<>();
        typed.put(String.class, (TypedSerializer<String>) (s, w) -> w.writeString(s));
        StringWriter out = new StringWriter();
        JsonValueWriter writer = new JsonValueWriter(out, serializers, typed, new DefaultObjectSerializer(), true);
        writer.writeValue(new Point());
        writer.writer.flush();
        assertEquals("{\"x\":3,\"label\":\"p\"}", out.toString());

        try {
            new JsonValueWriter(new StringWriter(), serializers, typed,
                    new DefaultObjectSerializer(), true).writeValue(new StringBuilder("no serializer"));
            fail();
        } catch (SerializationException e) {
            assertTrue(e.getMessage().contains("StringBuilder"));
        }
    }
}
