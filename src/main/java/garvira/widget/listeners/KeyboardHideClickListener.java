/*
 * Hides the stored UPSaftyKeyboard on any click of the view it is attached to; which view was
 * clicked is ignored.
 */
package garvira.widget.listeners;

import android.view.View;

import com.unionpay.tsmservice.widget.UPSaftyKeyboard;

public final class KeyboardHideClickListener
  implements View.OnClickListener
{
  public final UPSaftyKeyboard keyboard;

  public KeyboardHideClickListener(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    keyboard = paramUPSaftyKeyboard;
  }

  public final void onClick(View paramView)
  {
    keyboard.hide();
  }
}
