/*
 * Reads the app's version name from the package manager, using the context that
 * Cocos2dxActivity.getContext returns.
 */
package org.cocos2dx.cpp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppUtils {

    /**
     * The versionName of the app's manifest.
     */
    public static String getVersionName() {
        Context context = Cocos2dxActivity.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives the empty string instead of an exception.
            return "";
        }
    }
}
