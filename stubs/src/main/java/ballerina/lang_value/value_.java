// Stand-in for the lang.value module's JSON text calls: Gson reads and writes the text, and its
// tree is mapped to and from json values (maps, arrays, Long, Double, String, Boolean, nil).
package ballerina.lang_value;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value_ {

    /**
     * The json value that the text holds, or an error when it is not JSON text.
     */
    public static Object fromJsonString(Strand strand, String text, boolean textGiven) {
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setStrictness(Strictness.STRICT);
        try {
            JsonElement element = new Gson().getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                return BallerinaErrors.createError("not JSON text: more follows the value");
            }
            return toValue(element);
        } catch (IOException | JsonParseException e) {
            return BallerinaErrors.createError("not JSON text: " + e.getMessage());
        }
    }

    public static String toJsonString(Strand strand, Object value, boolean valueGiven) {
        return new Gson().toJson(toElement(value));
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            MapValue map = new MapValueImpl(new BMapType(BTypes.typeJSON));
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayValue array = new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1);
            for (JsonElement member : element.getAsJsonArray()) {
                array.append(toValue(member));
            }
            return array;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String number = primitive.getAsString();
        return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
    }

    private static JsonElement toElement(Object value) {
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add((String) entry.getKey(), toElement(entry.getValue()));
            }
            return object;
        }
        if (value instanceof ArrayValue) {
            JsonArray array = new JsonArray();
            for (long i = 0; i < ((ArrayValue) value).size(); i++) {
                array.add(toElement(((ArrayValue) value).get(i)));
            }
            return array;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
    }
}
