/*
 * Wraps fastjson for moving between JSON text, fastjson objects and Java beans. The convert
 * methods take an object that is already parsed, write it back to JSON text and parse that text
 * into the wanted class. This is how the network callbacks turn an untyped response body into a
 * typed model.
 */
package app.net.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {

    static {
        // Runs once when the class loads, before any parse through these methods, so the setting
        // applies to every conversion here.
        TypeUtils.compatibleWithJavaBean = true;// 使用FASTJSON 兼容JAVABEAN 序列化和反序列化注解配置
    }

    //转化成fastJson
    public static JSONObject parseJsonObject(String jsonText) {
        return JSON.parseObject(jsonText);
    }
    //java 对象转json对象
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
    //java 对象转JSONObject
    public static JSONObject toJsonObject(Object object) {
        return parseJsonObject(toJsonString(object));
    }
    //转化成集合
    public static <T> List<T> parseList(String jsonText, Class<T> type) {
        return JSON.parseArray(jsonText, type);
    }
    //转化成所传类型的实体
    public static <T> T parseBean(String jsonText, Class<T> type) {
        Object json = null;
        try {
            // Malformed text makes this method return null instead of throwing, so callers must
            // check for null.
            json = JSON.parseObject(jsonText, type);
        } catch (JSONException e) {
            e.fillInStackTrace();
        }
        return (T) json;
    }
    //转换成集合
    public static <T> List<T> convertToList(Object object, Class<T> type) {
        return JSON.parseArray(toJsonString(object), type);
    }
    //转换成所传的实体
    public static <T> T convertToBean(Object object, Class<T> type) {
        return JSON.parseObject(toJsonString(object), type);
    }

    public static <T> T parseBytes(byte[] bytes, Class<T> type) {
        return parseBean(new String(bytes), type);
    }

    // 泛型参数取值调用
    //拿到数据以后转化成所传类型的实体
    public static <T> T convertToParameterized(Object object, Class<T> rawType, Class<T> rawType2) {//参数一 返回的数据，第二个解析的类型，第三个指定的类型
        // The second class becomes the single type argument of the first. For example,
        // (BaseData.class, User.class) parses as BaseData<User>.
        return JSON.parseObject(toJsonString(object), parameterizedType(rawType, rawType2));
    }
    //包装类型
    public static ParameterizedType parameterizedType(Class rawType, Type... typeArguments) {
        return new ParameterizedTypeImpl(typeArguments, rawType);
    }
}
