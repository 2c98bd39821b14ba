/*
 * Checks the consent functions: the protocol dialog's title, text and buttons, the stored
 * agreement and "don't prompt" flags, and the personalisation setting. Each test starts the
 * plug-in on a fresh activity, answers through real view clicks, and reads the results and
 * SharedPreferences back.
 */
package com.renvanex.huaweiad;

import static com.renvanex.huaweiad.HuaweiAdStart.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvenix.zhanlangII.fddz.R;
import com.renvanex.huaweiad.utils.SharedInfoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private static final String DIALOG = "get_huawei_protocl\uff3fdialog";
    private static final String AGREE_FLAG = "get_huawei_agree_protocl";
    private Activity activity;
    private HuaweiAdInterface plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = HuaweiAdStart.start(activity);
    }

    /** Opens the dialog, ticks "don't prompt" and presses the button. */
    private Dialog answerDialog(int button) throws Exception {
        call(plugin, DIALOG);
        // Takes the most recently shown dialog, so the call just before must have opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.hw_show_permission_check_box)).setChecked(true);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    private boolean notPrompt() {
        return activity.getSharedPreferences("huaweiad_info", Context.MODE_PRIVATE).getBoolean("not_prompt", false);
    }

    @Test
    public void dialogOkStoresTheAgreementWithTitleFromMetaData() throws Exception {
        // Puts the title into the app's manifest metadata before the dialog reads it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("HUAWEIAD_PERMISSION_TITLE", "游戏隐私说明");
        Dialog dialog = answerDialog(R.id.hw_show_permission_ok);
        assertEquals("游戏隐私说明", ((TextView) dialog.findViewById(R.id.hw_show_permission_title)).getText().toString());
        assertEquals(activity.getString(R.string.hw_permission_content),
                ((TextView) dialog.findViewById(R.id.hw_center_content)).getText().toString());
        // Pressing OK closes the dialog.
        assertFalse(dialog.isShowing());
        assertTrue(SharedInfoService.getInstance(activity).getIsAgreeProtocol());
        // The ticked box is stored as not_prompt true.
        assertTrue(notPrompt());
        assertEquals(List.of("98020 同意协议"), plugin.getResults());
    }

    @Test
    public void dialogCancelStoresTheRefusal() throws Exception {
        // Grants the agreement first, so the test can see the later refusal overwrite it.
        call(plugin, "get_huawei_ueser_permission");
        answerDialog(R.id.hw_show_permission_cancel);
        assertTrue(notPrompt());
        call(plugin, AGREE_FLAG);
        // The lines are the grant, the cancel, and then the flag query, which now reports the
        // refusal.
        assertEquals(List.of("98020 同意协议", "98021 不同意协议", "98021 不同意协议"), plugin.getResults());
    }

    @Test
    public void userPermissionSetsTheAgreeFlag() throws Exception {
        // Before any answer, the flag reads as not agreed.
        call(plugin, AGREE_FLAG);
        call(plugin, "get_huawei_ueser_permission");
        call(plugin, AGREE_FLAG);
        assertEquals(List.of("98021 不同意协议", "98020 同意协议", "98020 同意协议"), plugin.getResults());
    }

    @Test
    public void personalisationIsOffOnlyForFalse() throws Exception {
        SharedInfoService service = SharedInfoService.getInstance(activity);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("ad_personal_flag", false);
        // A Boolean false in the map turns personalisation off.
        plugin.setPersoanal(map);
        assertFalse(service.getIsPersonal());
        // Through call the value is the String "FALSE", not Boolean false, and the setting goes
        // back to on.
        call(plugin, "set_huaweiad_personal", "ad_personal_flag=FALSE");
        assertTrue(service.getIsPersonal());
        // A map without ad_personal_flag is rejected, and the setting stays as it was.
        call(plugin, "set_huaweiad_personal", "other=false");
        assertTrue(service.getIsPersonal());
        assertEquals(List.of("98023 设置成功", "98023 设置成功", "98024 设置失败，传参没有ad_personal_flag"), plugin.getResults());
    }
}
