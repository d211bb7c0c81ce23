/*
 * Fetches a key once the TSM service connects: onTsmConnected calls getPubKey with 1001 on the
 * object that UPSaftyKeyboard.a returns, then passes the first string of the results back to the
 * keyboard. onTsmDisconnected does nothing.
 */
package garvira.widget.listeners;

import android.os.RemoteException;

import com.unionpay.tsmservice.UPTsmAddon;
import com.unionpay.tsmservice.widget.UPSaftyKeyboard;

public final class KeyboardTsmConnectionListener
  implements UPTsmAddon.UPTsmConnectionListener
{
  public final UPSaftyKeyboard keyboard;

  public KeyboardTsmConnectionListener(UPSaftyKeyboard paramUPSaftyKeyboard)
  {
    keyboard = paramUPSaftyKeyboard;
  }

  public final void onTsmConnected()
  {
    try
    {
      // getPubKey reports its result through this one-element array; if it writes nothing, slot 0
      // stays null and null is passed to the keyboard.
      String[] arrayOfString = new String[1];
      UPSaftyKeyboard.a(keyboard).getPubKey(1001, arrayOfString);
      UPSaftyKeyboard.a(keyboard, arrayOfString[0]);
      return;
    }
    catch (RemoteException localRemoteException)
    {
      // After a RemoteException the keyboard never receives a key; the stack trace is printed and
      // the callback returns normally.
      localRemoteException.printStackTrace();
    }
  }

  public final void onTsmDisconnected()
  {
  }
}
