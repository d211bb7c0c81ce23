/*
 * Click handler for a shop's checkbox in the cart list. It writes the box's new checked state into
 * the CompanyInfo and passes the group position and that state to the owner's checkListener.
 */
package app.shop;

import android.view.View;
import android.widget.CheckBox;

import com.jallalix.me.model.mall.CompanyInfo;

/**
 * 点击公司选择框
 */
public class CompanyCheckListener implements View.OnClickListener {
    public final int position;
    public final CompanyInfo company;

    public final ExpandableCartAdapter owner;

    public CompanyCheckListener(ExpandableCartAdapter owner, CompanyInfo company, int position) {
        this.owner = owner;
        this.company = company;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // v must be the CheckBox itself. A CheckBox toggles before its click listener runs, so
        // isChecked already gives the new state.
        CheckBox checkBox = (CheckBox) v;
        company.setChoosed(checkBox.isChecked());
        owner.checkListener.checkGroup(position, checkBox.isChecked());
    }
}
