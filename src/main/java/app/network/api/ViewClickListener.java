/*
 * Receives the clicked View through a single onClick method.
 */
package app.network.api;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
