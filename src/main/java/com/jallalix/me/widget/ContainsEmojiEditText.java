/*
 * EditText meant to refuse emoji: each constructor attaches an EmojiInputWatcher bound to this
 * view. The public fields are state for outside code such as that watcher, since this class never
 * reads them.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.dialog.EmojiInputWatcher;

/**
 * 禁止输入表情的EditText: EmojiInputWatcher restores the text saved before an emoji was entered.
 */
public class ContainsEmojiEditText extends EditText {

    /** 输入表情前的光标位置 */
    public int cursorPos;
    /** 输入表情前EditText中的文本 */
    public String inputAfterText;
    /** 是否重置了EditText的内容 */
    public boolean resetText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    private void initEditText() {
        addTextChangedListener(new EmojiInputWatcher(this));
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Returns true as soon as any char lies outside the ranges isEmojiCharacter accepts. Those
        // ranges leave out the UTF-16 surrogate halves that characters above U+FFFF, most emoji
        // among them, are stored as. They also leave out C0 controls other than NUL, tab, line
        // feed and carriage return, plus 0xFFFE and 0xFFFF.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符 (true: not part of an emoji)
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));
    }
}
