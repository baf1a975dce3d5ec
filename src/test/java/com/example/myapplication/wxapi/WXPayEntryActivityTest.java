/*
 * Robolectric tests that turn WeChat SDK responses into launch intents for WXPayEntryActivity and
 * check what it reports through MainConstants.wxPayCallBack, captured in the reported field. A pay
 * response must be reported as a JSON success or failure result and close the activity. Any other
 * response leaves it open and silent until a pay response arrives through onNewIntent.
 */
package com.example.myapplication.wxapi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import com.example.myapplication.net.MainConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private String reported;

    /**
     * Serializes the response with errCode, sends it through the SDK message channel and returns
     * the intent Robolectric recorded as started.
     */
    private Intent send(BaseResp resp, int errCode) {
        var app = RuntimeEnvironment.getApplication();
        var args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.errCode = errCode;
        resp.toBundle(args.bundle);
        args.bundle.putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // Installed on every send, before the activity handles the intent, so each report lands in
        // reported.
        MainConstants.wxPayCallBack = data -> reported = data;
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private WXPayEntryActivity start(BaseResp resp, int errCode) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, send(resp, errCode)).setup().get();
    }

    @Test
    public void reportsPayResultAndCloses() {
        assertTrue(start(new PayResp(), 0).isFinishing());
        assertEquals("{\"success\":true,\"text\":\"支付成功\"}", reported);
        assertTrue(start(new PayResp(), -2).isFinishing());
        assertEquals("{\"success\":false,\"text\":\"支付失败\"}", reported);
    }

    @Test
    public void leavesOtherResponsesAloneUntilAPayResult() {
        var screen = start(new SendAuth.Resp(), 0);
        assertFalse(screen.isFinishing());
        assertNull(reported);
        screen.onNewIntent(send(new PayResp(), 0));
        assertTrue(screen.isFinishing());
        assertNotNull(reported);
    }
}
