/*
 * Stand-in for the device maker's native library ble_jni (libble_jni.so), which the app loads with
 * ReLinker. It implements every native method of de.dalvezo.adevital.corelib by forwarding the call
 * to the static method of the same name in de.dalvezo.adevital.corelib.BleJni (stubs/), which does
 * the work; BleJni.newProxy makes the Java proxies of the library's objects. The build compiles it
 * with gcc against the headers that javac -h writes (see pom.xml).
 */
#include <stdarg.h>
#include <jni.h>
#include "de_dalvezo_adevital_corelib_BleJni.h"
#include "de_dalvezo_adevital_corelib_DeviceCommunication.h"
#include "de_dalvezo_adevital_corelib_DeviceCommunication_CppProxy.h"
#include "de_dalvezo_adevital_corelib_OperationHandle_CppProxy.h"
#include "de_dalvezo_adevital_corelib_PushGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_CallGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_AlarmClocksGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_NamedRemindersGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_FindPhoneGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_PeriodicSyncGateway_CppProxy.h"
#include "de_dalvezo_adevital_corelib_IBleCallback_CppProxy.h"
#include "de_dalvezo_adevital_corelib_IUserChoiceCallback_CppProxy.h"

#define PKG "de/dalvezo/adevital/corelib/"
#define T(name) "L" PKG #name ";"
#define STR "Ljava/lang/String;"
#define FN(type, cls, name) FN_(type, cls, name)
#define FN_(type, cls, name) JNIEXPORT type JNICALL Java_de_dalvezo_adevital_corelib_##cls##_##name
#define PROXY(cls) cls##_00024CppProxy

/* BleJni of the class loader that loaded this copy of the library. */
static jclass impl;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass c = (*env)->FindClass(env, PKG "BleJni");
    if (c == NULL) return JNI_ERR;
    impl = (*env)->NewGlobalRef(env, c);
    return JNI_VERSION_1_6;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig) {
    return (*env)->GetStaticMethodID(env, impl, name, sig);
}

static jobject obj(JNIEnv *env, const char *name, const char *sig, ...) {
    jmethodID m = method(env, name, sig);
    if (m == NULL) return NULL;
    va_list args;
    va_start(args, sig);
    jobject result = (*env)->CallStaticObjectMethodV(env, impl, m, args);
    va_end(args);
    return result;
}

static jboolean flag(JNIEnv *env, const char *name, const char *sig, ...) {
    jmethodID m = method(env, name, sig);
    if (m == NULL) return JNI_FALSE;
    va_list args;
    va_start(args, sig);
    jboolean result = (*env)->CallStaticBooleanMethodV(env, impl, m, args);
    va_end(args);
    return result;
}

static void call(JNIEnv *env, const char *name, const char *sig, ...) {
    jmethodID m = method(env, name, sig);
    if (m == NULL) return;
    va_list args;
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, impl, m, args);
    va_end(args);
}

static jobject gateway(JNIEnv *env, jlong ref, const char *kind) {
    return obj(env, "gateway", "(J" STR ")Ljava/lang/Object;", ref, (*env)->NewStringUTF(env, kind));
}

FN(jobject, BleJni, newProxy)(JNIEnv *env, jclass self, jstring className, jlong ref) {
    const char *name = (*env)->GetStringUTFChars(env, className, NULL);
    jclass c = (*env)->FindClass(env, name);
    (*env)->ReleaseStringUTFChars(env, className, name);
    if (c == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, c, "<init>", "(J)V");
    return init == NULL ? NULL : (*env)->NewObject(env, c, init, ref);
}

/* DeviceCommunication: the static helpers and createWith */

FN(jboolean, DeviceCommunication, isAdeDevice)(JNIEnv *env, jclass c, jshort id) {
    return flag(env, "isAdeDevice", "(S)Z", id);
}

FN(jobject, DeviceCommunication, determineDeviceProtocol)(JNIEnv *env, jclass c, jshort id) {
    return obj(env, "determineDeviceProtocol", "(S)" T(DeviceProtocol), id);
}

FN(jobject, DeviceCommunication, determineDeviceType)(JNIEnv *env, jclass c, jstring name) {
    return obj(env, "determineDeviceType", "(" STR ")" T(DeviceType), name);
}

FN(jobject, DeviceCommunication, getDeviceModelFrom)(JNIEnv *env, jclass c, jstring name) {
    return obj(env, "getDeviceModelFrom", "(" STR ")" T(SupportedDeviceModel), name);
}

FN(jboolean, DeviceCommunication, isPairingMode)(JNIEnv *env, jclass c, jstring name) {
    return flag(env, "isPairingMode", "(" STR ")Z", name);
}

FN(jboolean, DeviceCommunication, isAttachedToCurrentAccount)(JNIEnv *env, jclass c, jobject record, jstring id) {
    return flag(env, "isAttachedToCurrentAccount", "(" T(IDeviceRecord) STR ")Z", record, id);
}

FN(jobject, DeviceCommunication, createWith)(JNIEnv *env, jclass c, jobject db, jobject logger) {
    return obj(env, "createWith", "(" T(IDbApi) T(Logger) ")" T(DeviceCommunication), db, logger);
}

/* The proxies of the library's objects: every nativeDestroy frees the object behind the ref */

#define DESTROY(cls) FN(void, PROXY(cls), nativeDestroy)(JNIEnv *env, jobject self, jlong ref) { \
    call(env, "destroy", "(J)V", ref); }

DESTROY(DeviceCommunication)
DESTROY(OperationHandle)
DESTROY(PushGateway)
DESTROY(CallGateway)
DESTROY(AlarmClocksGateway)
DESTROY(NamedRemindersGateway)
DESTROY(FindPhoneGateway)
DESTROY(PeriodicSyncGateway)
DESTROY(IUserChoiceCallback)

FN(jobject, PROXY(DeviceCommunication), native_1pairDevice)(JNIEnv *env, jobject self, jlong ref, jobject scan,
                                                            jobject client, jobject callback) {
    return obj(env, "pairDevice", "(J" T(ScanData) T(IBleClient) T(IPairingCallback) ")" T(OperationHandle),
               ref, scan, client, callback);
}

FN(jboolean, PROXY(DeviceCommunication), native_1unpairDevice)(JNIEnv *env, jobject self, jlong ref, jstring address) {
    return flag(env, "unpairDevice", "(J" STR ")Z", ref, address);
}

FN(jobject, PROXY(DeviceCommunication), native_1syncDevice)(JNIEnv *env, jobject self, jlong ref, jobject record,
                                                            jobject client, jobject callback) {
    return obj(env, "syncDevice", "(J" T(IDeviceRecord) T(IBleClient) T(IOperationCallback) ")" T(OperationHandle),
               ref, record, client, callback);
}

FN(void, PROXY(OperationHandle), native_1cancel)(JNIEnv *env, jobject self, jlong ref) {
    call(env, "cancel", "(J)V", ref);
}

FN(jobject, PROXY(OperationHandle), native_1deviceProtocol)(JNIEnv *env, jobject self, jlong ref) {
    return obj(env, "deviceProtocol", "(J)" T(DeviceProtocol), ref);
}

FN(jobject, PROXY(OperationHandle), native_1deviceType)(JNIEnv *env, jobject self, jlong ref) {
    return obj(env, "deviceType", "(J)" T(DeviceType), ref);
}

#define GETTER(cls) FN(jobject, PROXY(OperationHandle), native_1get##cls)(JNIEnv *env, jobject self, jlong ref) { \
    return gateway(env, ref, #cls); }

GETTER(PushGateway)
GETTER(CallGateway)
GETTER(AlarmClocksGateway)
GETTER(NamedRemindersGateway)
GETTER(FindPhoneGateway)
GETTER(PeriodicSyncGateway)

FN(void, PROXY(PushGateway), native_1pushMessage)(JNIEnv *env, jobject self, jlong ref, jstring data) {
    call(env, "pushMessage", "(J" STR ")V", ref, data);
}

FN(void, PROXY(CallGateway), native_1startCall)(JNIEnv *env, jobject self, jlong ref, jstring caller, jobject callback) {
    call(env, "startCall", "(J" STR T(CallCallback) ")V", ref, caller, callback);
}

FN(void, PROXY(CallGateway), native_1answerCall)(JNIEnv *env, jobject self, jlong ref) {
    call(env, "answerCall", "(J)V", ref);
}

FN(void, PROXY(CallGateway), native_1finishCall)(JNIEnv *env, jobject self, jlong ref) {
    call(env, "finishCall", "(J)V", ref);
}

FN(void, PROXY(AlarmClocksGateway), native_1syncAlarmClocks)(JNIEnv *env, jobject self, jlong ref) {
    call(env, "syncAlarmClocks", "(J)V", ref);
}

FN(void, PROXY(NamedRemindersGateway), native_1syncNamedReminders)(JNIEnv *env, jobject self, jlong ref) {
    call(env, "syncNamedReminders", "(J)V", ref);
}

FN(void, PROXY(FindPhoneGateway), native_1setFindPhoneCallback)(JNIEnv *env, jobject self, jlong ref, jobject callback) {
    call(env, "setFindPhoneCallback", "(J" T(FindPhoneCallback) ")V", ref, callback);
}

FN(void, PROXY(PeriodicSyncGateway), native_1setPeriod)(JNIEnv *env, jobject self, jlong ref, jlong period) {
    call(env, "setPeriod", "(JJ)V", ref, period);
}

FN(void, PROXY(IUserChoiceCallback), native_1onUserChosen)(JNIEnv *env, jobject self, jlong ref, jobject cell) {
    call(env, "onUserChosen", "(J" T(UserCell) ")V", ref, cell);
}

/*
 * IBleCallback.CppProxy is the listener of the maker's BLE protocol. The stand-in speaks no protocol
 * and hands out no such listener, so these events have nothing to do.
 */
FN(void, PROXY(IBleCallback), nativeDestroy)(JNIEnv *env, jobject self, jlong ref) {}
FN(void, PROXY(IBleCallback), native_1onConnect)(JNIEnv *env, jobject self, jlong ref) {}
FN(void, PROXY(IBleCallback), native_1onDisconnect)(JNIEnv *env, jobject self, jlong ref) {}
FN(void, PROXY(IBleCallback), native_1onWrittenValue)(JNIEnv *env, jobject self, jlong ref, jobject key, jbyteArray value) {}
FN(void, PROXY(IBleCallback), native_1onReadValue)(JNIEnv *env, jobject self, jlong ref, jobject key, jbyteArray value) {}
FN(void, PROXY(IBleCallback), native_1onSetNotificationResult)(JNIEnv *env, jobject self, jlong ref, jobject key, jboolean ok) {}
FN(void, PROXY(IBleCallback), native_1onSetIndicationResult)(JNIEnv *env, jobject self, jlong ref, jobject key, jboolean ok) {}
FN(void, PROXY(IBleCallback), native_1onCharacteristicChanged)(JNIEnv *env, jobject self, jlong ref, jobject key, jbyteArray value) {}
FN(void, PROXY(IBleCallback), native_1onBleError)(JNIEnv *env, jobject self, jlong ref, jstring details) {}
FN(void, PROXY(IBleCallback), native_1onTimer)(JNIEnv *env, jobject self, jlong ref) {}
