package org.cocos2dx.cpp.tongji;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the Constant.SP_SETTINGS preferences; a value is a Boolean or is kept as a String.
 */
public class SPUtils {

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constant.SP_SETTINGS, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    /**
     * The stored value, in the type of defaultObject.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP_SETTINGS, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, String.valueOf(defaultObject));
    }
}
