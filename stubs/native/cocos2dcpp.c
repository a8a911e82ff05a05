/* Stand-in for the game's native library, its C++ side (not rebuilt here). Each JNI function of
   Game's natives logs its name and argument through android.util.Log under the tag "native". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, const char *arg) {
    char text[256];
    snprintf(text, sizeof text, "%s(%s)", name, arg);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "native"), (*env)->NewStringUTF(env, text));
}

#define INT_NATIVE(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_##name(JNIEnv *env, jclass game, jint id) { \
        char arg[16]; \
        snprintf(arg, sizeof arg, "%d", id); \
        say(env, #name, arg); \
    }

INT_NATIVE(notifyItemBought)
INT_NATIVE(notifyOfferwallCoinsGot)
INT_NATIVE(notifyShowOurBigAd)
INT_NATIVE(sendVideoStatus)
INT_NATIVE(sendOfferwallStatus)

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoWatched(JNIEnv *env, jclass game, jstring m) {
    const char *text = (*env)->GetStringUTFChars(env, m, NULL);
    say(env, "sendVideoWatched", text);
    (*env)->ReleaseStringUTFChars(env, m, text);
}
