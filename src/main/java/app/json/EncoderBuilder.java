/*
 * Collects the settings a JSON encoder uses: per-class object encoders, per-class value encoders,
 * a fallback that rejects unknown types and a null-skipping switch. String, Boolean and Date come
 * preset as value encoders. Each registration removes the class from the other map, so one class
 * keeps only one kind of encoder.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import config.Configurator;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueWriter;

public final class EncoderBuilder implements Configurator<EncoderBuilder> {
    public static final UnsupportedTypeEncoder UNSUPPORTED_ENCODER = new UnsupportedTypeEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public UnsupportedTypeEncoder fallbackEncoder = UNSUPPORTED_ENCODER;
    public boolean ignoreNullValues = false;

    public EncoderBuilder() {
        // Built-in types are written as plain values
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    public final Configurator registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        // Dropping the value entry lets a registered object encoder replace a preset such as Date.
        this.valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder<Date> {
        /**
         * Example: the epoch instant formats as "1970-01-01T00:00:00.000Z"; the zone is fixed to
         * UTC below so the literal Z matches the time written.
         */
        public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Date date, ValueWriter valueWriter) throws IOException {
            valueWriter.writeString(DATE_FORMAT.format(date));
        }
    }
}
