/*
 * Runs a background poller that, once a second, has native code dispatch pending events while the
 * static flag dispatchMsg is set. Creating the service starts the DispatchThread; on each tick
 * with the flag set, it hops to the UI thread of the static mainActivity and from there queues
 * dispatchEvent onto the Cocos2dx GL surface's event queue. Both static fields are volatile so
 * writes from other threads reach the poller.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BackgroundMessageService extends Service {

    public static volatile boolean dispatchMsg = false;
    public static volatile Activity mainActivity = null;

    class DispatchThread extends Thread {
        public void run() {
            // The loop has no exit, so the thread runs for as long as the process does.
            while (true) {
                try {
                    Thread.sleep(1000);
                    // Checked after the sleep, so dispatching starts up to one second after the
                    // flag is set.
                    if (dispatchMsg) {
                        Log.d("dispatchThread", "dispatchThread");
                        // mainActivity must be assigned before dispatchMsg becomes true, or this
                        // throws NullPointerException on the worker thread.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Queued on the GL surface so dispatchEvent runs on its render
                                // thread rather than the UI thread.
                                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                    @Override
                                    public void run() {
                                        dispatchEvent();
                                    }
                                });
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ContentValues", "The service thread id = " + Thread.currentThread().getId() + "/n");

        return super.onStartCommand(intent, flags, startId);
    }

    private static native void dispatchEvent();

    @Override
    public void onCreate() {
        super.onCreate();
        // One polling thread per service: onCreate runs once, however many start commands follow.
        new DispatchThread().start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells the system that clients cannot bind; the service is used only
        // through start commands.
        return null;
    }
}
