/*
 * Forwards requests from native code to the Android side by posting Messages to the Handler given
 * to init. init must run first, or the posting methods throw NullPointerException. Each message
 * carries a what code: 1 for a payment request with a MessageBean, 4 for vibration with the
 * duration in arg1.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Message;

import org.cocos2dx.cpp.model.MessageBean;
import org.cocos2dx.cpp.utils.AppUtils;

public class JniHelper {

    private static Handler mHandler;

    public static void init(Handler mHandler) {
        JniHelper.mHandler = mHandler;
    }

    public static void android_weChatPay(int eventId, int uid) {
        Message msg = mHandler.obtainMessage();
        MessageBean dm = new MessageBean();
        dm.setEventId(eventId);
        dm.setUid(uid);
        msg.what = 1;
        msg.obj = dm;
        msg.sendToTarget();
    }

    public static void android_weChatPayResult() {
    }

    public static String android_version() {
        return AppUtils.getVersionName();
    }

    public static void vibrate(int millisecond) {
        Message msg = mHandler.obtainMessage();
        msg.what = 4;
        msg.arg1 = millisecond;
        msg.sendToTarget();
    }

    public static native void showPayResult(int payResult);

}
