/*
 * Builds one shared Gson once in a static initializer and routes every parse and serialization
 * through it. That Gson reads String fields with a lenient adapter and adds a collection factory
 * built by reflection. fromJsonSafe returns null on syntax errors, and fromJsonList turns a null
 * result into an empty list.
 */
package app.text;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    /**
     * Lenient String adapter. JSON null reads as "", a boolean reads as "true" or "false", and
     * numbers come back as their text. An object or array is skipped and reads as "". Any other
     * read error yields "" instead of throwing.
     */
    public final static TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) {
            try {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String read(JsonReader in) {
            try {
                String value = "";
                // A JSON null must be consumed with nextNull so the reader moves past it; value
                // keeps its initial empty string.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (in.peek() == JsonToken.BOOLEAN) {
                    value = String.valueOf(in.nextBoolean());
                } else if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                    // skipValue consumes the whole nested structure, so the enclosing object keeps
                    // parsing; for example {"name":{"a":1}} gives name an empty string.
                    in.skipValue();
                } else {
                    // Numbers and strings both land here, and nextString returns a number's
                    // literal text, so 42 reads as "42".
                    value = in.nextString();
                }
                return value;
            } catch (Exception e) {
                LogUtils.logError("json to String erro; -> " + e+ in.toString());
                return "";
            }
        }
    };

    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered before create() so that String fields, and String elements inside lists, use
        // the lenient adapter.
        gsonBuilder.registerTypeAdapter(String.class, stringAdapter);
        try {
            Field factories = null;
            // Reads the builder's private instanceCreators map by reflection, so the collection
            // factory below constructs collections with the creators registered on this same
            // builder.
            factories = GsonBuilder.class.getDeclaredField("instanceCreators");
            factories.setAccessible(true);
            Map<Type, InstanceCreator<?>> val = null;
            val = (Map<Type, InstanceCreator<?>>) factories.get(gsonBuilder);
            ConstructorConstructor constructor = new ConstructorConstructor(val);
            TypeAdapterFactory factory=new CollectionTypeAdapterFactory(constructor);
            // Factories registered on the builder are consulted before Gson's built-in ones, so
            // this factory handles collection types.
            gsonBuilder.registerTypeAdapterFactory(factory);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        gson=gsonBuilder.create();
    }

    public static <T> T fromJsonSafe(String errData, Type type) {
        Type token = $Gson$Types.canonicalize(type);
        T t=null;
        try {
            t= fromJson(errData, token);
        }catch (JsonSyntaxException e) {
            LogUtils.logError("errData :"+errData+" type:"+type.toString() );
        }
        return t;
    }
    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json,typeOfT);
    }
    public static <T> List<T> fromJsonList(String errData, Class elementClass) {
        // The explicit List<elementClass> type tells Gson the element type, which erasure would
        // otherwise hide, so elements deserialize as elementClass.
        ParameterizedType type=new ListType(elementClass);
        List<T> list= gson.fromJson(errData,type);
        // Input "null" or an empty string parses to null, which becomes an empty mutable list;
        // syntax errors still throw.
        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    private static class ListType implements ParameterizedType{

        Class elementType;

        public ListType(Class elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

}
