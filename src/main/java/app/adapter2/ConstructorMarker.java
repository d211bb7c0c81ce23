package app.adapter2;

/**
 * 类说明：构造方法标记类*/

public class ConstructorMarker {
}
