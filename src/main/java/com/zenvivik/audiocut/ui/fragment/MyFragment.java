/*
 * Profile and settings page: shows the user's avatar, name, id and VIP status and a list of
 * setting rows. initView fills each setting row through initItemView and hides the VIP row, the
 * login button and the zhuxiao row. refreshUser rebuilds the user area from UserManager and
 * VipManager; it runs on every resume and when a "user_login_out" string arrives on the RxBus.
 * onClick sends each row to its action, and the ivTsKg switch state is kept in SpUtil under the
 * "about" file and key "tskg".
 */
package com.zenvivik.audiocut.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivik.audiocut.R;
import com.syrifen.imageloader.ImageLoader;
import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.db.sp.SpUtil;
import com.syrifen.liblibrary.helper.CoppyHelper;
import com.syrifen.liblibrary.helper.DataHelper;
import com.syrifen.liblibrary.helper.ui.UiHelper;
import com.syrifen.liblibrary.http.rx.RxBusCallback;
import com.syrifen.liblibrary.http.rx.RxBusInit;
import com.syrifen.liblibrary.ui.fmt.BaseFragment;
import com.syrifen.liblibrary.utils.ToastUtils;
import com.login.UserManager;
import com.login.VipManager;
import com.login.acticity.AboutActivity;
import com.login.acticity.H5Activity;
import com.login.acticity.LoginActivity;
import com.login.acticity.VipActivity;

@BindLayout(R.layout.fragment_my)
public class MyFragment extends BaseFragment {

    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_id;
    private Button login_btn;
    private TextView tv_vip_time;
    private View ivTsKg;
    private View set_zhuxiao;
    private View setting_vip;

    /**
     * Sets up one setting row: a negative iconRes hides the icon, a non-empty subTitle replaces
     * the next arrow with the subtitle text, the row gets this fragment's click listener, and
     * isHide removes it from the layout.
     */
    private void initItemView(View view, int iconRes, String title, String subTitle, boolean isHide) {
        ImageView icon = view.findViewById(R.id.iv_item_setting_icon);
        if (iconRes < 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        }

        TextView titleTv = view.findViewById(R.id.tv_item_setting_title);
        titleTv.setText(title);

        // Only a non-empty subtitle changes the row, so rows passed "" keep their arrow and the
        // subtitle view is left as the layout defines it.
        if (!TextUtils.isEmpty(subTitle)) {
            TextView subTitleTv = view.findViewById(R.id.tv_item_setting_subtitle);
            ImageView next = view.findViewById(R.id.iv_item_setting_next);
            next.setVisibility(View.GONE);
            subTitleTv.setVisibility(View.VISIBLE);
            subTitleTv.setText(subTitle);
        }
        // Rows hidden by isHide still get the listener, so showing them later needs no extra
        // wiring.
        setOnClickListener(view);
        if (isHide) {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Has to run after initView, since it writes to the views found there.
     */
    private void refreshUser() {
        if (UserManager.getInstance().isLogin()) {
            // The logged-in state also marks login_btn as selected; onClick reads that flag to
            // tell log-out from log-in.
            ImageLoader.newConfig(iv_head).circle(true).load(UserManager.getInstance().getHeadUrl());
            tv_name.setText(UserManager.getInstance().getNickName());
            tv_id.setText(UserManager.getInstance().getUserId());
            tv_id.setVisibility(View.VISIBLE);
            set_zhuxiao.setVisibility(View.VISIBLE);
            login_btn.setText("退出登录");
            login_btn.setSelected(true);
            if (VipManager.getInstance().isVip()) {
                // VIP type 4 shows a fixed permanent-member label instead of an end date.
                if (VipManager.getInstance().getVipType() == 4) {
                    tv_vip_time.setVisibility(View.VISIBLE);
                    tv_vip_time.setText("永久会员");
                } else {
                    String time = VipManager.getInstance().getVipEndTime();
                    if (TextUtils.isEmpty(time)) {
                        tv_vip_time.setVisibility(View.GONE);
                    } else {
                        // Only the text before the first space is kept, so an end time written as
                        // date, space, time shows just the date after the "vip到期时间:" prefix.
                        tv_vip_time.setText(TextUtils.concat("vip到期时间:", time.split(" ")[0]));
                        tv_vip_time.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Logged in without VIP hides the end-time line completely.
                tv_vip_time.setVisibility(View.GONE);
            }
        } else {
            // Logged-out state resets every field refreshUser may have filled, so no data from the
            // previous user stays on screen.
            iv_head.setImageResource(R.mipmap.head_defaut);
            tv_name.setText("登录");
            tv_id.setVisibility(View.GONE);
            set_zhuxiao.setVisibility(View.GONE);
            login_btn.setText("登录");
            login_btn.setSelected(false);
            tv_vip_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initClick() {
        setOnClickListener(R.id.ll_user);
        setOnClickListener(login_btn);
        setOnClickListener(ivTsKg);

        // Only the "user_login_out" string is handled; any other string on the bus is ignored.
        new RxBusInit<String>(String.class, this, new RxBusCallback<String>() {
            @Override
            public void onEvent(String string) {
                switch (string) {
                    case "user_login_out":
                        refreshUser();
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Restores the switch from storage, defaulting to off when nothing was saved yet.
        ivTsKg.setSelected(SpUtil.getBoolean("about", "tskg", false));
    }

    @Override
    protected void initView() {
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);
        tv_vip_time = findViewById(R.id.tv_vip_time);
        login_btn = findViewById(R.id.login_btn);
        ivTsKg = findViewById(R.id.ivTsKg);
        set_zhuxiao = findViewById(R.id.setting_zhuxiao);
        setting_vip = findViewById(R.id.setting_vip);

        // Every row is built without an icon; only the kf row gets a subtitle, so it is the only
        // row without a next arrow.
        initItemView(findViewById(R.id.setting_about), -1, "关于我们", "", false);
        initItemView(findViewById(R.id.setting_kf), -1, "反馈交流群QQ群", "123456789", false);
        initItemView(findViewById(R.id.setting_xieyi), -1, "用户协议", "", false);
        initItemView(findViewById(R.id.setting_yinsi), -1, "隐私政策", "", false);
        initItemView(set_zhuxiao, -1, "注销", "", false);
        initItemView(setting_vip, -1, "会员中心", "", false);
        // These three are hidden after initItemView wires them; refreshUser shows set_zhuxiao
        // again when a user is logged in, and login_btn stays hidden.
        setting_vip.setVisibility(View.GONE);
        login_btn.setVisibility(View.GONE);
        set_zhuxiao.setVisibility(View.GONE);

    }

    /**
     * Copies the fixed group number to the clipboard and shows a toast saying it was copied, then
     * returns false.
     */
    public boolean joinQQGroup(String key) {
        CoppyHelper.copy("123456789");
        ToastUtils.show("QQ群已复制");
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up logins and VIP changes made in other activities.
        refreshUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user:
                UserManager.getInstance().isLogin();
                break;
            case R.id.login_btn:
                // The selected flag set by refreshUser means the user is logged in, so only then
                // does a tap log out.
                if (v.isSelected()) {//退出登录
                    UserManager.getInstance().logout(mContext);
                }
                break;
            case R.id.setting_zhuxiao:
                UserManager.getInstance().isLogin();
                break;
            case R.id.setting_kf:
                joinQQGroup("123456789");
                break;
            case R.id.setting_about:
                UiHelper.with(this).start(AboutActivity.class);
                break;
            case R.id.ivTsKg:
                // The new state is saved immediately, so initData restores it the next time the
                // view is built.
                ivTsKg.setSelected(!ivTsKg.isSelected());
                SpUtil.putBoolean("about", "tskg", ivTsKg.isSelected());
                break;
            case R.id.setting_vip:
                // Checks login before VIP: logged-out users go to LoginActivity, logged-in non-VIP
                // users to VipActivity, and VIP users only get a toast.
                if (UserManager.getInstance().isLogin()) {
                    if (VipManager.getInstance().isVip()) {
                        ToastUtils.show("您已是VIP会员");
                    } else {
                        UiHelper.with(this).start(VipActivity.class);
                    }
                } else {
                    UiHelper.with(this).start(LoginActivity.class);
                }
                break;
            case R.id.setting_xieyi: {
                // Agreement and privacy rows open the same H5Activity, passing the URL from the
                // shared config and a page title.
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().XIEYI).putExtra("key_title", "用户协议").start(H5Activity.class);
            }
            break;
            case R.id.setting_yinsi:
                UiHelper.with(this).putExtra("key_url", DataHelper.getInstance().getConfig().ZHEENGCE).putExtra("key_title", "隐私政策").start(H5Activity.class);
                break;
        }
    }

}
