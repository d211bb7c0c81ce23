/*
 * Runs the authentication center screen. Each onResume reloads the available channels for the
 * logged-in user, and when the cached real-name status is 1 it also requests the latest
 * authentication record. The channel callback fills the passed-auth count, the enabled channel
 * names and the grid of auth items. The record callback sets flags, which initPop later reads,
 * together with the cached real-name status, to pick the images in its two-option dialog.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.AuthAdapter;
import app.account.AvailableChannelPresenter;
import app.bankcard.auth.LatelyAuthPresenter;
import app.bankcard.view.LatelyAuthView;
import app.auth.listener.AuthCenterDiscernClickListener;
import app.auth.listener.AuthCenterItemClickListener;
import app.auth.listener.AuthCenterOcrClickListener;
import app.cache.UserSession;
import app.callback.AvailableChannelListener;
import app.net.AppUtils;
import app.net.json.JsonUtil;
import app.ui.dialog.CenteredDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.AuthItem;
import com.jallalix.me.model.entity.AuthStatus;
import com.jallalix.me.model.entity.AvailableChannel;
import com.jallalix.me.model.entity.ChannelAuthStatus;
import com.jallalix.me.model.entity.RealNameAuthInfo;
import com.jallalix.me.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证中心
 */
public class AuthCenterActivity extends BaseActivity implements
    AvailableChannelListener, LatelyAuthView{

  public TextView auth_num;
  public GridView gv_auth_item;

  public TextView tv_enable_channel;
  public AuthAdapter authListAdapter;
  public AvailableChannelPresenter availableChannelPresenter;
  /**
   * Created in initData; onResume calls it, so initData must run before the first onResume.
   */
  public LatelyAuthPresenter getLatelyAuthPresenter;
  public RealNameAuthInfo realNameAuthInfo;


  /**
   * Sizes the inner layout from the screen: height one fifth, width four fifths, so a 1080x1920
   * screen gives 864x384. The window itself is then set to 0.8 of the window width.
   */
  public final void initPop() {
    int width = DeviceUtil.getScreenWidth(context);
    int height = DeviceUtil.getScreenHeight(context);
    View view = LayoutInflater.from(context).inflate(R.layout.perz_dailog, null);
    CenteredDialog dialog = new CenteredDialog(context, 0, 0, view, R.style.dialog);
    ImageView iv_name = (ImageView) view.findViewById(R.id.sauto);
    ImageView photo = (ImageView) view.findViewById(R.id.photo);
    AuthStatus authmap = UserSession.getInstance().getUserInfo().getAuthMap();

    Log.e("123", "师傅--" + authmap.toString());
    // Only -1 picks the first image; any other real-name status, including 1, shows the second.
    if (authmap.getRealauth() == -1) {
    	iv_name.setBackgroundResource(R.mipmap.persboiy);
    } else {
    	iv_name.setBackgroundResource(R.mipmap.hasape);
    }
    // Reflects the last record answer. If none has arrived, for example when real-name status is
    // not 1, it stays false.
    if (flags) {
    	photo.setBackgroundResource(R.mipmap.lsrzpho);
    } else {
    	photo.setBackgroundResource(R.mipmap.huizpt);
    }


    RelativeLayout item_left = (RelativeLayout) view.findViewById(R.id.left);
    RelativeLayout item_right = (RelativeLayout) view.findViewById(R.id.right);
    LinearLayout pop = (LinearLayout) view.findViewById(R.id.pop);


    pop.getLayoutParams().height = height / 5;
    pop.getLayoutParams().width = width* 4/5;



    // The back key does not dismiss the dialog, but a tap outside it does.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    // The attributes are changed after show(), once the dialog's window has been set up.
    WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
    wlp.width = (int) (AppUtils.getWindowWidth(context) * 0.8); //宽度设置为屏幕的0.8
    dialog.getWindow().setAttributes(wlp);

    // Both listeners receive the dialog so they can close it when an option is chosen.
    item_left.setOnClickListener(new AuthCenterDiscernClickListener(this, dialog));
    item_right.setOnClickListener(new AuthCenterOcrClickListener(this, dialog));
  }


  /**
   * Written only by onGetLatelyAuth and read only by initPop.
   */
  public boolean flags = false;
  @Override
  public void onGetLatelyAuth(Object obj, int calltag) {
    realNameAuthInfo = JsonUtil.convertToBean(obj, RealNameAuthInfo.class);
    // flags is true only when the qualification exists and card1 is non-null and non-empty; card2
    // and card3 do not affect it.
    RealNameAuthInfo.QualificationBean qualification1 = realNameAuthInfo.getQualification();
    if (qualification1 != null) {
      String text1 = qualification1.getCard1();
      String text2 = qualification1.getCard2();
      String text3 = qualification1.getCard3();
      if (text1 != null) {
        if (text1.length() > 0) {
          flags = true;
        } else {
          flags = false;
        }
      } else {
        flags = false;
      }

    } else {
      flags = false;
    }
  }


  @Override
  public void onResume() {
    availableChannelPresenter.loadAvailableChannels(App.getInstance().getLoginInfo().getId());
    /**刷新本地用户信息的实名认证**/
    UserSession.getInstance().fetchUserInfo(null, null);
    AuthStatus authmap = UserSession.getInstance().getUserInfo().getAuthMap();
    Log.e("123", "师傅--" + authmap.toString());
    //已实名
    if (authmap.getRealauth() == 1) {
      // Asks for the latest record with tag 1; the answer arrives in onGetLatelyAuth and updates
      // flags.
      getLatelyAuthPresenter.getLatelyAuth(App.getInstance().getLoginInfo().getId(), 1);
    }
    super.onResume();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, AuthCenterActivity.class));
  }

  @Override
  public void findViewsId() {
    gv_auth_item = (GridView) findViewById(R.id.auth_center_gv_auth_item);
    auth_num = (TextView) findViewById(R.id.auth_center_auth_num);
    tv_enable_channel = (TextView) findViewById(R.id.auth_center_tv_enable_channel);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_auth_center);
  }

  @Override
  public void initData() {
    navigationbar.setTitle(getString(R.string.auth_center_title));

    getLatelyAuthPresenter = new LatelyAuthPresenter(this, this, this);
    availableChannelPresenter = new AvailableChannelPresenter(this, this, this);
    authListAdapter = new AuthAdapter();
    gv_auth_item.setAdapter(authListAdapter);
    authListAdapter.setListener(new AuthCenterItemClickListener(this));
  }

  /**
   * Grid clicks are set through the adapter's listener in initData, so nothing is bound here.
   */
  @Override
  public void bindListener() {

  }


  /**
   * Reused across calls: it is cleared and refilled on each channel result, and the same list is
   * handed to the adapter.
   */
  public List<AuthItem> ItemList = new ArrayList<>();

  @Override
  public void resultAvailableChannel(List<AvailableChannel> availableChannels,
                                        List<AuthItem> authItems, ChannelAuthStatus status) {

    auth_num.setText(String.valueOf(status.getCount()));

    StringBuilder stringBuilder = new StringBuilder();
    // Joins available channel names with a trailing comma, e.g. A and B give "A,B,", then cut to
    // "A,B". If none is available, the label keeps its previous text.
    for (AvailableChannel channel : availableChannels) {
      if (channel.isAvailable())
        stringBuilder.append(channel.getChannelName()).append(",");

    }

    if (!TextUtils.isEmpty(stringBuilder.toString())) {
      tv_enable_channel.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
    }


    ItemList.clear();
    // The filter is set from the merchant auth type before the items are given to the adapter.
    authListAdapter.setStatusFilter(status.getMerchantauthType());

    for (int i = 0; i < authItems.size(); i++) {
      // Items named 店铺认证 or 商家认证 are left out of the grid; all others keep their order.
      if(!authItems.get(i).getName().equals("店铺认证")&&
              !authItems.get(i).getName().equals("商家认证"))
      {
        ItemList.add(authItems.get(i));
      }
    }
    authListAdapter.setItems(ItemList, true);

  }

}
