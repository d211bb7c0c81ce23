/*
 * Reads a whole response body as a String, returning null instead when the body declares zero
 * length.
 */
package app.net;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/*
* 当body中的内容为空时，不解析
* */
public class StringBodyConverter implements Converter<ResponseBody, Object> {
    public final StringConverterFactory factory;

    public StringBodyConverter(StringConverterFactory factory) {
        this.factory = factory;
    }


    @Override
    public Object convert(ResponseBody value) throws IOException {
        // contentLength is -1 when unknown, so such bodies are still read; only an exact 0 yields
        // null.
        long contentLength = value.contentLength();
        if (contentLength == 0) return null;
        return value.string();
    }
}
