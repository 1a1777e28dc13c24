/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi.defaultvalue;

import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads a JSON object of default values; each field is read by the view's own getDefaultValue. */
public abstract class VoDefaultValueDeserializer extends JsonDeserializer<VoDefaultValue> {
    protected abstract String getFSType();

    protected abstract VoDefaultValue createDefaultValue();

    protected abstract Object getDefaultValue(String propertyName, Object propertyValue);

    @Override
    public VoDefaultValue deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        VoDefaultValue defaultValue = createDefaultValue();
        if (parser.currentToken() == JsonToken.START_OBJECT) {
            parser.nextToken();
        }
        while (parser.currentToken() == JsonToken.FIELD_NAME) {
            String name = parser.getCurrentName();
            parser.nextToken();
            defaultValue.getValues().put(name, getDefaultValue(name, parser));
            parser.nextToken();
        }
        return defaultValue;
    }

    protected String readString(JsonParser parser) {
        try {
            return parser.currentToken() == JsonToken.VALUE_NULL ? null : parser.getText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected Integer readInt(JsonParser parser) {
        try {
            return parser.currentToken() == JsonToken.VALUE_NULL ? null : parser.getIntValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
