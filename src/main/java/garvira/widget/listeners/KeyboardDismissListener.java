/*
 * Passes a popup window's dismissal on to the keyboard: when the popup closes, onHide is called on
 * whatever UPSaftyKeyboard.b returns for the stored keyboard, and skipped when that is null.
 */
package garvira.widget.listeners;

import android.widget.PopupWindow;

import com.unionpay.tsmservice.widget.UPSaftyKeyboard;

public final class KeyboardDismissListener
  implements PopupWindow.OnDismissListener
{
  public final UPSaftyKeyboard keyboard;

  public KeyboardDismissListener(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    keyboard = paramUPSaftyKeyboard;
  }

  public final void onDismiss()
  {
    if (UPSaftyKeyboard.b(this.keyboard) != null)
      UPSaftyKeyboard.b(this.keyboard).onHide();
  }
}
