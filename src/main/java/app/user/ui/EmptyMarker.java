package app.user.ui;

/**
 * 空标记类
 **/
public class EmptyMarker {
}
