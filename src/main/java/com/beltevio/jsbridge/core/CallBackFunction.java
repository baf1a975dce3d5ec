/*
 * Single-method callback through which a result string is delivered.
 */
package com.beltevio.jsbridge.core;

public interface CallBackFunction {

    void onCallBack(String data);
}
