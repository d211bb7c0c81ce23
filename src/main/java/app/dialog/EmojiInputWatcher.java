/*
 * Stops emoji from being typed into a ContainsEmojiEditText by putting back the text saved just
 * before the change. The watcher and the edit text share three fields: resetText, cursorPos and
 * inputAfterText. resetText is set before the restoring setText, so the callbacks fired by that
 * setText skip the snapshot and the check. The onTextChanged from that same setText then clears
 * the flag again.
 */
package app.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.jallalix.me.widget.ContainsEmojiEditText;

public class EmojiInputWatcher implements TextWatcher{
    public final ContainsEmojiEditText editText;

    public EmojiInputWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skipped while a restore is in progress, so the saved text stays the version from before
        // the emoji.
        if(!editText.resetText) {
            editText.cursorPos = editText.getSelectionEnd();
            // 保存一份副本，用于输入表情时还原
            editText.inputAfterText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!editText.resetText) {
            // Only checked when the change grows the text by two or more characters. Replacing one
            // character with three, for example, gives 2 and is checked.
            if(count - before >= 2){
                CharSequence input = s.subSequence(before + start, start + count);
                if(ContainsEmojiEditText.containsEmoji(input.toString())){
                    editText.resetText = true;
                    editText.setText(editText.inputAfterText);

                    CharSequence text = editText.getText();

                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable)text;
                        // After a restore the cursor goes to the end of the text, not to the saved
                        // cursorPos.
                        Selection.setSelection(spanText, text.length());
                    }
                }
            }
        } else {
            editText.resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
