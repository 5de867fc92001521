/*
 * Writes values as JSON through Android's JsonWriter and serves as both the object and the value
 * writer that encoders call back into. writeValue picks a form by type: null, numbers, byte arrays
 * as Base64 text, other arrays and collections as JSON arrays and string-keyed maps as objects.
 * After those come registered object encoders inside braces, registered value encoders bare, enums
 * by name and finally the fallback encoder. Field writers emit a name and then delegate, and many
 * writes first call ensureActive, which throws once the active flag is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectWriter;
import encoders.ValueEncoder;
import encoders.ValueWriter;

public final class JsonValueWriter implements ObjectWriter, ValueWriter {
    public boolean active = true;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        // The int is widened to long because JsonWriter has no int overload.
        this.writer.value((long) value);
        return this;
    }

    @Override
    public final ObjectWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectWriter writeNamedInt(int value, String name) throws IOException {
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value((long) value);
        return this;
    }

    @Override
    public final ObjectWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeString(String value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectWriter writeField(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        return writeObjectField(fieldDescriptor.name, value);
    }

    @Override
    public final ValueWriter writeBooleanValue(boolean value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        // A null top-level or element value always becomes JSON null; only named fields honour
        // ignoreNullValues.
        if (obj == null) {
            this.writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        } else {
            if (obj.getClass().isArray()) {
                // Example: new byte[]{1, 2, 3} is written as the string "AQID"; NO_WRAP keeps long
                // output free of line breaks.
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    ensureActive();
                    this.writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                } else {
                    this.writer.beginArray();
                    if (obj instanceof int[]) {
                        for (int element : (int[]) obj) {
                            this.writer.value((long) element);
                        }
                    } else {
                        if (obj instanceof long[]) {
                            for (long element : (long[]) obj) {
                                ensureActive();
                                this.writer.value(element);
                            }
                        } else if (obj instanceof double[]) {
                            for (double element : (double[]) obj) {
                                this.writer.value(element);
                            }
                        } else if (obj instanceof boolean[]) {
                            for (boolean element : (boolean[]) obj) {
                                this.writer.value(element);
                            }
                        } else if (obj instanceof Number[]) {
                            // Boxed elements go back through writeValue, so a null element becomes
                            // null and each element is dispatched on its own type.
                            for (Number element : (Number[]) obj) {
                                writeValue(element);
                            }
                        } else {
                            // Elements are written recursively, so nested arrays produce nested
                            // JSON arrays.
                            for (Object element : (Object[]) obj) {
                                writeValue(element);
                            }
                        }
                    }
                    this.writer.endArray();
                    return this;
                }
            } else if (obj instanceof Collection) {
                Collection<Object> collection = (Collection) obj;
                this.writer.beginArray();
                for (Object element : collection) {
                    writeValue(element);
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Map) {
                Map<Object, Object> map = (Map) obj;
                this.writer.beginObject();
                for (Map.Entry<Object, Object> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // Each entry takes the field path, so ignoreNullValues also drops entries
                        // whose value is null.
                        writeObjectField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        // Example: an Integer key of 5 fails the String cast and is reported with
                        // its value and its Integer class.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                this.writer.endObject();
                return this;
            } else {
                // Lookup is by exact runtime class, so a subclass of a registered type finds no
                // entry here.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    this.writer.beginObject();
                    // The object encoder fills the braces through this writer's field methods.
                    objectEncoder.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // A value encoder writes one bare value, so no braces are added.
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    ensureActive();
                    this.writer.value(name);
                    return this;
                } else {
                    ObjectEncoder objectEncoder2 = this.fallbackEncoder;
                    this.writer.beginObject();
                    // With the default fallback this throws EncodingException naming the type,
                    // after the opening brace has already been written.
                    objectEncoder2.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
            }
        }
    }

    @Override
    public final JsonValueWriter writeObjectField(String name, Object value) throws IOException {
        // Example: with ignoreNullValues set, a null value writes neither name nor value; with it
        // unset, it writes "name": null.
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }
            ensureActive();
            this.writer.name(name);
            return writeValue(value);
        }
        ensureActive();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        return writeValue(value);
    }

    public final void ensureActive() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
