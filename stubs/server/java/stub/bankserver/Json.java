package stub.bankserver;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * The server stand-in's JSON, as the app's REST clients write it: Gson field names, dates as
 * yyyy-MM-dd'T'HH:mm:ss.SSSZ, and each class under Jackson's {@code @JsonTypeInfo} carrying its
 * type name ({@code @JsonTypeName}, else the simple class name) in "@type", read back as the
 * subtype of that name listed in {@code @JsonSubTypes}.
 */
final class Json implements TypeAdapterFactory {

    static final String TYPE = "@type";

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new Json())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!typed(raw)) {
            return null;
        }
        TypeAdapterFactory self = this;
        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<T> runtime = (Class<T>) value.getClass();
                JsonObject object = new JsonObject();
                object.addProperty(TYPE, name(runtime));
                for (Map.Entry<String, JsonElement> e : gson.getDelegateAdapter(self, TypeToken.get(runtime))
                        .toJsonTree(value).getAsJsonObject().entrySet()) {
                    object.add(e.getKey(), e.getValue());
                }
                Streams.write(object, out);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                JsonElement tree = Streams.parse(in);
                if (tree.isJsonNull()) {
                    return null;
                }
                JsonElement name = tree.getAsJsonObject().remove(TYPE);
                Class<?> target = name == null ? raw : subtype(raw, name.getAsString());
                if (target == null) {
                    throw new JsonParseException("Unknown " + TYPE + " " + name + " for " + raw.getSimpleName());
                }
                return (T) gson.getDelegateAdapter(self, TypeToken.get(target)).fromJsonTree(tree);
            }
        };
    }

    private static boolean typed(Class<?> c) {
        if (c == null || c == Object.class) {
            return false;
        }
        if (c.isAnnotationPresent(JsonTypeInfo.class)) {
            return true;
        }
        for (Class<?> i : c.getInterfaces()) {
            if (typed(i)) {
                return true;
            }
        }
        return typed(c.getSuperclass());
    }

    private static String name(Class<?> c) {
        JsonTypeName name = c.getAnnotation(JsonTypeName.class);
        return name != null && !name.value().isEmpty() ? name.value() : c.getSimpleName();
    }

    private static Class<?> subtype(Class<?> c, String name) {
        if (name(c).equals(name)) {
            return c;
        }
        JsonSubTypes subTypes = c.getAnnotation(JsonSubTypes.class);
        if (subTypes != null) {
            for (JsonSubTypes.Type t : subTypes.value()) {
                Class<?> found = t.value() == c ? null : t.name().equals(name) ? t.value() : subtype(t.value(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
