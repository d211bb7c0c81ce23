/*
 * Handles the two buttons of FootOrderFragment's area picker popup. Submit commits the area at
 * selectindex and calls runPresenter.loadDistMoney. Point only closes the popup.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

/**
 * 跟单服务  省市区选择确定和关闭事件
 */
public class FootOrderClickListener implements View.OnClickListener{
   private final FootOrderFragment fragment;

    public FootOrderClickListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                this.fragment.popWindow.dismiss();
                // selectindex must be a valid index into mData. The picked item's id and name are
                // saved to areaId and area, and the name is shown in choress.
                this.fragment.areaId =this.fragment.mData.get(this.fragment.selectindex).getId();
                this.fragment.area =this.fragment.mData.get(this.fragment.selectindex).getName();
                this.fragment.choress.setText(this.fragment.area);
                this.fragment.ispop = false;
                // Runs after areaId is set, so the request uses the new area together with the
                // logged-in user id and pickId.
                this.fragment.runPresenter.loadDistMoney(App.getInstance().getLoginInfo().getId(),this.fragment.pickId,this.fragment.areaId);
              break;
            case R.id.point:
                this.fragment.popWindow.dismiss();
                break;
        }
    }
}
