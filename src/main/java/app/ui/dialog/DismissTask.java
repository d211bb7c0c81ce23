/*
 * Closes the refund dialog that owns the listener's adapter when the delayed post runs.
 */
package app.ui.dialog;

public class DismissTask implements Runnable {

    public final CheckChangeListener host;

    public DismissTask(CheckChangeListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.adapter.dialog.dismiss();
    }
}
