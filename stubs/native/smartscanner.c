/*
 * Stand-in for the vendor's native libsmartscanner (module/ocr/impl/NativeApi); not the vendor's
 * code. It holds no key text: each function returns the value of a setting, the system property
 * smartscanner.native.<name> (a1, a2, b1, b2), or "" when it is not set. The stand-in servers
 * accept what the same setting gives.
 */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *name) {
    char key[64];
    snprintf(key, sizeof key, "smartscanner.native.%s", name);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_dp_smartscanner_module_ocr_impl_NativeApi_a1(JNIEnv *env, jobject self) {
    return setting(env, "a1");
}

JNIEXPORT jstring JNICALL Java_com_dp_smartscanner_module_ocr_impl_NativeApi_a2(JNIEnv *env, jobject self) {
    return setting(env, "a2");
}

JNIEXPORT jstring JNICALL Java_com_dp_smartscanner_module_ocr_impl_NativeApi_b1(JNIEnv *env, jobject self) {
    return setting(env, "b1");
}

JNIEXPORT jstring JNICALL Java_com_dp_smartscanner_module_ocr_impl_NativeApi_b2(JNIEnv *env, jobject self) {
    return setting(env, "b2");
}
