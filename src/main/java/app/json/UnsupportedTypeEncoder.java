/*
 * Fallback object encoder that rejects every value by throwing EncodingException with the
 * canonical name of its class.
 */
package app.json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectWriter;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
    @Override
    public final void encode(Object obj, ObjectWriter objectWriter) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
