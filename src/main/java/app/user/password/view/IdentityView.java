/*
 * Callback a view implements to receive identity info after a successful validation.
 */
package app.user.password.view;

import com.jallalix.me.model.entity.IdentityInfo;

public interface IdentityView {

    void onValidateIdentitySuccess(IdentityInfo identityInfo);
}
