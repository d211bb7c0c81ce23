/*
 * Retrofit asks this factory for response converters, and it returns a new StringBodyConverter
 * each time, so bodies arrive as strings. The constructor rejects a null string and keeps it in
 * gsonConfig.
 */
package app.net;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    public static StringConverterFactory withGson(String gson) {
        return new StringConverterFactory(gson);
    }

    public static StringConverterFactory create() {
        return withGson("");
    }

    public final String gsonConfig;

    public StringConverterFactory(String gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gsonConfig = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Type and annotations are ignored, so this converter answers for every response type,
        // ahead of any factory registered after it.
        return new StringBodyConverter(this);
    }
}
