package com.example.myapplication.net;

import com.beltevio.jsbridge.core.CallBackFunction;

public class MainConstants {

    // Placeholder for the app's WeChat app id.
    public static final String APP_ID = "wx0000000000000000";

    public static CallBackFunction wxPayCallBack;
}
