/*
 * Value encoder that writes a String as a bare JSON string through writeString.
 */
package app.json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueWriter;

public final class StringEncoder implements ValueEncoder<String> {
    @Override
    public final void encode(String str, ValueWriter valueWriter) throws IOException {
        valueWriter.writeString(str);
    }
}
