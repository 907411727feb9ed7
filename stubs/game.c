/* Stand-in for the game's C++ library (libcocos2dcpp.so): the native methods that the Java half
 * calls, each logging what it got through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logd(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_BackgroundMessageService_dispatchEvent(JNIEnv *env, jclass cls) {
    jclass thread = (*env)->FindClass(env, "java/lang/Thread");
    jobject current = (*env)->CallStaticObjectMethod(env, thread,
            (*env)->GetStaticMethodID(env, thread, "currentThread", "()Ljava/lang/Thread;"));
    jstring name = (*env)->CallObjectMethod(env, current,
            (*env)->GetMethodID(env, thread, "getName", "()Ljava/lang/String;"));
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    char msg[128];
    snprintf(msg, sizeof msg, "dispatchEvent on %s", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
    logd(env, msg);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniHelper_showPayResult(JNIEnv *env, jclass cls, jint payResult) {
    char msg[32];
    snprintf(msg, sizeof msg, "showPayResult %d", (int) payResult);
    logd(env, msg);
}
