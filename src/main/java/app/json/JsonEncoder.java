/*
 * Runs one encoding: builds a writer over the builder's current encoder maps and settings, writes
 * the value, checks the writer is still usable and flushes the stream.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {
    public final EncoderBuilder config;

    public JsonEncoder(EncoderBuilder encoderBuilder) {
        this.config = encoderBuilder;
    }

    public final void encode(Object obj, Writer writer) throws IOException {
        EncoderBuilder encoderBuilder = this.config;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, encoderBuilder.objectEncoders, encoderBuilder.valueEncoders, encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNullValues);
        jsonValueWriter.writeValue(obj);
        jsonValueWriter.ensureActive();
        jsonValueWriter.writer.flush();
    }
}
