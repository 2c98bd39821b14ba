/*
 * Shows a non-cancelable consent dialog and records the user's answer. The constructor applies a
 * theme and layout found by name through ResourceManger. onCreate sizes the window by orientation,
 * binds the two buttons and the checkbox, and fills the title and content from application
 * meta-data when present. A button click passes the choice to HiAd.enableUserInfo, stores the
 * checkbox state and the agreement flag in SharedInfoService, notifies the optional callback and
 * dismisses.
 */
package com.renvanex.huaweiad.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvanex.huaweiad.common.DimensionUtils;
import com.renvanex.huaweiad.common.ResourceManger;
import com.renvanex.huaweiad.common.ShowDialogCallback;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.ymnsdk.util.Logger;
import com.huawei.openalliance.ad.inter.HiAd;

public class ShowPermissionDialog extends Dialog implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    private Button ok_btn;
    private Button cancel_btn;
    private TextView titleTv;
    private ShowDialogCallback mCallback;
    private CheckBox checkBox;
    private TextView contentTv;
    /**
     * Meta-data keys read from the application's manifest entry; when a key yields nothing, the
     * layout's own text stays.
     */
    private final String HUAWEIAD_PERMISSION_TITLE = "HUAWEIAD_PERMISSION_TITLE";
    private final String HUAWEIAD_PERMISSION_CONTENT = "HUAWEIAD_PERMISSION_CONTENT";

    /**
     * Optional: with no callback set, clicks still update HiAd and the stored flags but notify
     * nobody. The field is read at click time, so it must be set before the user clicks.
     */
    public void setCallback(ShowDialogCallback mCallback) {
        this.mCallback = mCallback;
    }

    public ShowPermissionDialog(Context context) {
        super(context, ResourceManger.getId(context, "R.style.DialogActivityTheme"));
        this.context = context;
        // The content view is set here, before onCreate, so the findViewById calls in onCreate can
        // reach the layout's views.
        this.setContentView(ResourceManger.getId(context,"R.layout.hw_activity_show_permission"));
    }

    /**
     * Shows the dialog with no callback attached, so the caller is not told which button was
     * pressed.
     */
    public static void start(Context context) {
        ShowPermissionDialog showPermissionDialog = new ShowPermissionDialog(context);
        showPermissionDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        // 设置窗口属性
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // With cancel disabled, the back key does not dismiss the dialog, leaving the two buttons
        // as the way to close it.
        this.setCancelable(false);
        if (DimensionUtils.isPortrait(context)) {
            // Portrait uses 55% of the height and 85% of the width: on a 1080x2340 screen that is
            // 1287 by 918 pixels, with the int cast truncating any fraction.
            params.height = (int) (dm.heightPixels * 0.55);
            params.width = (int) (dm.widthPixels * 0.85);
        } else {
            // Landscape uses 80% of the height and 60% of the width, so a 2340x1080 screen gives
            // 864 by 1404 pixels.
            params.height = (int) (dm.heightPixels * 0.8);
            params.width = (int) (dm.widthPixels * 0.6);
        }

        window.setAttributes(params);

        ok_btn = findViewById(ResourceManger.getId(context,"R.id.hw_show_permission_ok"));
        cancel_btn = findViewById(ResourceManger.getId(context,"R.id.hw_show_permission_cancel"));
        titleTv = findViewById(ResourceManger.getId(context,"R.id.hw_show_permission_title"));
        ok_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        checkBox = findViewById(ResourceManger.getId(context,"R.id.hw_show_permission_check_box"));
        checkBox.setOnCheckedChangeListener(this);
        contentTv = findViewById(ResourceManger.getId(context,"R.id.hw_center_content"));
        //设置隐私声明内容可滑动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Either lookup returns null when the key is missing or its value is not a String, and the
        // null checks below then keep the layout's text.
        String titleText = getMetaData(HUAWEIAD_PERMISSION_TITLE);
        String contentText = getMetaData(HUAWEIAD_PERMISSION_CONTENT);
        if(titleText != null){
            titleTv.setText(titleText);
        }
        if(contentText != null){
            contentTv.setText(contentText);
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 同意、确认退出按钮，回调华为广告id以及设置sp缓存
        if (id == ResourceManger.getId(context,"R.id.hw_show_permission_ok")) {
            HiAd.getInstance(context).enableUserInfo(true);
            SharedInfoService sharedInfoService = SharedInfoService.getInstance(context);
            // The checkbox is read only here, at click time; onCheckedChanged merely logs changes.
            sharedInfoService.setNotprompt(checkBox.isChecked());
            sharedInfoService.setIsAgreeProtocl(true);
            if (mCallback != null) {
                // This dialog always passes false to okCallback.
                mCallback.okCallback(false);
            }
            dismiss();
        }
        // 不同意、取消退出按钮，回调华为广告id以及设置sp缓存
        else if (id == ResourceManger.getId(context,"R.id.hw_show_permission_cancel")) {
            // Declining is stored the same way but with false for both enableUserInfo and the
            // agreement flag, so the checkbox state is saved whichever button is pressed.
            HiAd.getInstance(context).enableUserInfo(false);
            SharedInfoService sharedInfoService = SharedInfoService.getInstance(context);
            sharedInfoService.setNotprompt(checkBox.isChecked());
            sharedInfoService.setIsAgreeProtocl(false);
            if (mCallback != null) {
                mCallback.cancelCallback();
            }
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(id == ResourceManger.getId(context,"R.id.hw_show_permission_check_box")){
            Logger.i("onCheckedChanged " + isChecked);
        }

    }



    /**
     * Returns null when the manifest has no meta-data bundle, when the key is absent, or when the
     * value is not a String. The NullPointerException or ClassCastException is caught, leaving
     * value null.
     */
    @SuppressLint("WrongConstant")
    private String getMetaData(String key) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(applicationInfo.metaData.get(key)==null){
                return null;
            }
            value = (String) applicationInfo.metaData.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
