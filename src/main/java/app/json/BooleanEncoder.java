/*
 * Value encoder that unboxes a Boolean and writes it as a bare JSON true or false.
 */
package app.json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueWriter;

public final class BooleanEncoder implements ValueEncoder<Boolean> {
    @Override
    public final void encode(Boolean bool, ValueWriter valueWriter) throws IOException {
        valueWriter.writeBooleanValue(bool.booleanValue());
    }
}
