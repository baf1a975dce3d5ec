/*
 * Receives WeChat SDK results: onCreate and onNewIntent pass the incoming intent to the SDK, which
 * calls onResp on this handler. For pay responses, onResp turns errCode into a JSON object with
 * success and text fields, hands it to the static MainConstants.wxPayCallBack and closes the
 * activity.
 */
package com.example.myapplication.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.net.MainConstants;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MainConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one rather than the
        // intent that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("coyc", "onPayFinish, errCode = " + baseResp.errCode);
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only code 0 counts as success; any other value, such as -2, takes the failure
            // branch.
            if(baseResp.errCode==0){
                map.put("success",true);
                map.put("text","支付成功");
                String result=gson.toJson(map);
                MainConstants.wxPayCallBack.onCallBack(result);
            }else{
                map.put("success",false);
                map.put("text","支付失败");
                String result=gson.toJson(map);
                MainConstants.wxPayCallBack.onCallBack(result);
            }
                finish();
        }
    }
}
