/* Stand-in for the engine's native core: prints each alert result to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_cydevan_fusion_ShowAlertResultRunnable_nativeAlertResult(JNIEnv *env, jclass cls, jlong dialog, jlong listener, jint type, jint result) {
    fprintf(stderr, "alert %lld %lld %d %d\n", (long long) dialog, (long long) listener, type, result);
}
