package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: loads the game's native library (stubs/game.c here)
 * and shows the GL view. No engine runs.
 */
public class Cocos2dxActivity extends Activity {

    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        System.loadLibrary("cocos2dcpp");
        setContentView(new Cocos2dxGLSurfaceView(this));
    }

    public static Context getContext() {
        return sContext;
    }
}
