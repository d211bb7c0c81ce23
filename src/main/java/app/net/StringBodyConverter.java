package app.net;

import h.V;

import java.io.IOException;

import retrofit2.Converter;

/*
* 当body中的内容为空时，不解析
* */
public class StringBodyConverter implements Converter<V, Object> {
    public final StringConverterFactory factory;

    public StringBodyConverter(StringConverterFactory factory) {
        this.factory = factory;
    }


    @Override
    public Object convert(V value) throws IOException {
        // Only a reported length of exactly zero yields null; any other value, including a
        // negative one, reads the whole body as text.
        long contentLength = value.contentLength();
        if (contentLength == 0) return null;
        return value.string();
    }
}
