package com.jallalix.me.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框构建器.
 */
public class DialogBuilders {

    /**
     * AlertDialog.Builder that also takes its title as plain text through a chainable
     * {@link #setTitleText(String)}.
     */
    public static class DialogBuilder extends AlertDialog.Builder {

        public DialogBuilder(Context context) {
            super(context);
        }

        public DialogBuilder setTitleText(String title) {
            setTitle(title);
            return this;
        }
    }
}
