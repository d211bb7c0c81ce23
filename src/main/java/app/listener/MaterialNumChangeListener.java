/*
 * Keeps a chosen material's quantity in step with its plus/minus counter on the appointment
 * screen: both buttons write the counter's new value into the material's select count.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.AppointmentFix;
import com.jallalix.anew.bean.SelectMateriaBean;
import com.jallalix.anew.view.NumberAddSubView;

/**
 * 功能描述: 材料 数量改变
 */
public class MaterialNumChangeListener implements NumberAddSubView.OnButtonClickListener {

    private final AppointmentFix fix;
    private final SelectMateriaBean material;

    public MaterialNumChangeListener(AppointmentFix fix, SelectMateriaBean material) {
        this.fix = fix;
        this.material = material;
    }

    @Override
    public void onAddClick(View view, int num) {
        material.setSelectNum(num);
    }

    @Override
    public void onSubClick(View view, int num) {
        // Name and price are written back with their own values, so only the select count actually
        // changes.
        material.setMaterianame(material.getMaterianame());
        material.setPrice(material.getPrice());
        material.setSelectNum(num);
    }
}
