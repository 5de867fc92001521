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

    public JsonValueWriter(Writer writer2, HashMap hashMap, HashMap hashMap2, UnsupportedTypeEncoder unsupportedTypeEncoder, boolean z) {
        this.writer = new JsonWriter(writer2);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unsupportedTypeEncoder;
        this.ignoreNullValues = z;
    }

    @Override
    public final ObjectWriter writeInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value((long) i);
        return this;
    }

    @Override
    public final ObjectWriter writeLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value(j);
        return this;
    }

    @Override
    public final ObjectWriter writeNamedInt(int i, String str) throws IOException {
        ensureActive();
        this.writer.name(str);
        ensureActive();
        this.writer.value((long) i);
        return this;
    }

    @Override
    public final ObjectWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String name = fieldDescriptor.name;
        ensureActive();
        this.writer.name(name);
        ensureActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ValueWriter writeString(String str) throws IOException {
        ensureActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ObjectWriter writeField(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return writeObjectField(fieldDescriptor.name, obj);
    }

    @Override
    public final ValueWriter writeBooleanValue(boolean z) throws IOException {
        ensureActive();
        this.writer.value(z);
        return this;
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        if (obj == null) {
            this.writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        } else {
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    ensureActive();
                    this.writer.value(Base64.encodeToString(bArr, 2));
                    return this;
                } else {
                    this.writer.beginArray();
                    if (obj instanceof int[]) {
                        for (int valueOf : (int[]) obj) {
                            this.writer.value((long) valueOf);
                        }
                    } else {
                        if (obj instanceof long[]) {
                            for (long j2 : (long[]) obj) {
                                ensureActive();
                                this.writer.value(j2);
                            }
                        } else if (obj instanceof double[]) {
                            for (double valueOf2 : (double[]) obj) {
                                this.writer.value(valueOf2);
                            }
                        } else if (obj instanceof boolean[]) {
                            for (boolean valueOf3 : (boolean[]) obj) {
                                this.writer.value(valueOf3);
                            }
                        } else if (obj instanceof Number[]) {
                            for (Number writeValue : (Number[]) obj) {
                                writeValue(writeValue);
                            }
                        } else {
                            for (Object writeValue2 : (Object[]) obj) {
                                writeValue(writeValue2);
                            }
                        }
                    }
                    this.writer.endArray();
                    return this;
                }
            } else if (obj instanceof Collection) {
                Collection<Object> collection = (Collection) obj;
                this.writer.beginArray();
                for (Object writeValue3 : collection) {
                    writeValue(writeValue3);
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Map) {
                Map<Object, Object> map = (Map) obj;
                this.writer.beginObject();
                for (Map.Entry<Object, Object> next : map.entrySet()) {
                    Object key = next.getKey();
                    try {
                        writeObjectField((String) key, next.getValue());
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                this.writer.endObject();
                return this;
            } else {
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    this.writer.beginObject();
                    objectEncoder.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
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
                    objectEncoder2.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
            }
        }
    }

    @Override
    public final JsonValueWriter writeObjectField(String str, Object obj) throws IOException {
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            ensureActive();
            this.writer.name(str);
            return writeValue(obj);
        }
        ensureActive();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        return writeValue(obj);
    }

    public final void ensureActive() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
