/*
 * Describes a generic type such as BaseData<User> at runtime so that fastjson can parse JSON into
 * it. The raw class and the type-argument array are stored as given and returned unchanged.
 */
package app.net.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**-------------------------
 * <pre>
 * 格式化json数据成对应类型的实体类
 * -----------------------
 * </pre>
 */
public final class ParameterizedTypeImpl implements ParameterizedType {//参数类型
    public final Class rawType;//真正的类型
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type[] typeArguments, Class rawType) {
        this.typeArguments = typeArguments;
        this.rawType = rawType;
    }

    //参数化的类型数组
    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }
    //原始类型
    @Override
    public Type getRawType() {
        return rawType;
    }
    //所属类型，如果是顶级类型，就为null。如果是一个内部类型，那么所属的类型是外部类型。
    @Override
    public Type getOwnerType() {
        // A null owner marks the type as top level, not nested.
        return null;
    }
}
