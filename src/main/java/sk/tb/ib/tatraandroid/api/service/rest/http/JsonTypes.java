package sk.tb.ib.tatraandroid.api.service.rest.http;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.gson.Gson;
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

/**
 * Lets Gson read and write the polymorphic sk.tb.mobapp types as their Jackson annotations
 * describe them: a class under {@code @JsonTypeInfo(use = NAME)} carries its type name in the
 * "@type" property, the name being its {@code @JsonTypeName} or else its simple class name, and
 * is read back as the subtype of that name listed in {@code @JsonSubTypes}.
 */
final class JsonTypes implements TypeAdapterFactory {

    static final String TYPE_PROPERTY = "@type";

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        final Class<? super T> raw = type.getRawType();
        if (typedBase(raw) == null) {
            return null;
        }
        final TypeAdapterFactory self = this;
        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<T> runtime = (Class<T>) value.getClass();
                JsonElement tree = gson.getDelegateAdapter(self, TypeToken.get(runtime)).toJsonTree(value);
                JsonObject object = new JsonObject();
                object.addProperty(TYPE_PROPERTY, typeName(runtime));
                for (java.util.Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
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
                JsonElement name = tree.getAsJsonObject().remove(TYPE_PROPERTY);
                Class<?> target = raw;
                if (name != null) {
                    target = subtype(raw, name.getAsString());
                    if (target == null) {
                        throw new JsonParseException("Unknown " + TYPE_PROPERTY + " " + name + " for " + raw.getName());
                    }
                }
                return (T) gson.getDelegateAdapter(self, TypeToken.get(target)).fromJsonTree(tree);
            }
        };
    }

    /** The nearest class or interface above (or equal to) c that has @JsonTypeInfo. */
    private static Class<?> typedBase(Class<?> c) {
        if (c == null || c == Object.class) {
            return null;
        }
        if (c.isAnnotationPresent(JsonTypeInfo.class)) {
            return c;
        }
        for (Class<?> i : c.getInterfaces()) {
            Class<?> base = typedBase(i);
            if (base != null) {
                return base;
            }
        }
        return typedBase(c.getSuperclass());
    }

    static String typeName(Class<?> c) {
        JsonTypeName name = c.getAnnotation(JsonTypeName.class);
        return name != null && !name.value().isEmpty() ? name.value() : c.getSimpleName();
    }

    /** Finds the class named name among the subtypes listed from c down, c included. */
    private static Class<?> subtype(Class<?> c, String name) {
        if (typeName(c).equals(name)) {
            return c;
        }
        JsonSubTypes subTypes = c.getAnnotation(JsonSubTypes.class);
        if (subTypes != null) {
            for (JsonSubTypes.Type t : subTypes.value()) {
                if (t.value() == c) {
                    continue;
                }
                if (t.name().equals(name)) {
                    return t.value();
                }
                Class<?> found = subtype(t.value(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
