package app.ui.dialog;

/**
 * 仅用于区分 RefundReasonAdapter 构造方法的标记类
 */
public class UnusedTag {
}
