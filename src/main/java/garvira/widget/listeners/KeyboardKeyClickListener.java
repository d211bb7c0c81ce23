/*
 * Handles each key press on the keyboard: vibrates when c allows, sorts the pressed view's id into
 * hide (10), the key-20 action, or input, and then reports the change to the listener h returns.
 */
package garvira.widget.listeners;

import android.view.View;

import com.unionpay.tsmservice.widget.UPSaftyKeyboard;

public final class KeyboardKeyClickListener
  implements View.OnClickListener
{
  public final UPSaftyKeyboard keyboard;

  public KeyboardKeyClickListener(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    keyboard = paramUPSaftyKeyboard;
  }

  public final void onClick(View paramView)
  {
    // The vibration runs before the id is checked, so it happens for every key, including 10 and
    // an input key refused at six.
    if (UPSaftyKeyboard.c(this.keyboard))
      UPSaftyKeyboard.d(this.keyboard).vibrate(new long[] { 0L, 100L }, -1);
    int id = paramView.getId();
    // key 10 hides the keyboard without notifying the key listener
    if (id == 10)
    {
      this.keyboard.hide();
      return;
    }
    // Key 20 acts only while e is above zero; at zero nothing changes, but the listener below is
    // still notified.
    if (id == 20)
    {
      if (UPSaftyKeyboard.e(this.keyboard) > 0)
      {
        UPSaftyKeyboard.a();
        UPSaftyKeyboard.f(this.keyboard);
      }
    }
    else
    {
      // any other key is taken as input, at most six of them
      if (UPSaftyKeyboard.e(this.keyboard) == 6)
        return;
      UPSaftyKeyboard.a(Integer.toString(id));
      UPSaftyKeyboard.g(this.keyboard);
    }
    // Reached after key 20 or an accepted input key, so onEditorChanged receives e as read after a
    // and f, or a and g, have run; a refused seventh input returned above and sends no report.
    if (UPSaftyKeyboard.h(this.keyboard) != null)
      UPSaftyKeyboard.h(this.keyboard).onEditorChanged(UPSaftyKeyboard.e(this.keyboard));
  }
}
