/*
 * The app's native checks (libantsandpizza), loaded by utils/XposedDetector.
 * getXposedStat reports 2 when the Xposed framework (de.robv.android.xposed.XposedBridge) is loaded
 * in this process, else 0.
 */
#include <jni.h>

#define XPOSED_LOADED 2
#define XPOSED_ABSENT 0

static int xposed_class_loaded(JNIEnv *env, const char *name) {
    jclass cls = (*env)->FindClass(env, name);
    if (cls == NULL) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    (*env)->DeleteLocalRef(env, cls);
    return 1;
}

/* FindClass from a native method searches the loader of the class that declares it: the app's own. */
JNIEXPORT jint JNICALL
Java_com_garvolio_idlefishfeeding_utils_XposedDetector_getXposedStat(JNIEnv *env, jobject thiz) {
    (void) thiz;
    if (xposed_class_loaded(env, "de/robv/android/xposed/XposedBridge")) {
        return XPOSED_LOADED;
    }
    return XPOSED_ABSENT;
}
