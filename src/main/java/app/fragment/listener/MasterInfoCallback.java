/*
 * Parses a MasterInfoBean response and writes the master's school, regular, service phone and star
 * level into MasterMyFragment. It also fills the service count, honor point and salary text views.
 */
package app.fragment.listener;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.MasterInfoBean;
import com.jallalix.anew.fragment.MasterMyFragment;

public class MasterInfoCallback implements ResultCallback{

    public final MasterMyFragment fragment;

    public MasterInfoCallback( MasterMyFragment masterMyFragment ) {
        super();
        fragment = masterMyFragment;
    }

    @Override
    public void onResult(int status, String response) {
        if (status == 0) {
            MasterInfoBean accountBean = JsonUtil.parseBean(response, MasterInfoBean.class);
            MasterInfoBean.DataBean data = accountBean.getData();
            // A null data block leaves all fields and views as they were.
            if(data!=null){
                fragment.mySchool = data.getMYSchool();
                fragment.myRegular = data.getMYRegular();
            int fuwuci = data.getServiceCount();
                // Concatenating with an empty string turns the int count into text; passing the
                // int to setText directly would be read as a string resource id.
                fragment.fuwu.setText(""+fuwuci);
            int starLevel =    data.getStarLevel();
                fragment.servicePhone = data.getServicePhone();
            int balance = 	data.getMasterSalary();
           int     evaluatePoint =  data.getHonorPoint();
                fragment.xinyon.setText(""+evaluatePoint);
                fragment.masterMoneyCount.setText(balance+"元");
                fragment.setStar(starLevel);

            }

        }
    }

}
