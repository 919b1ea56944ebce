/*
 * Stand-in for Tencent MMKV's recovery strategy type (com.tencent:mmkv cannot load on the JVM host
 * used here). app.kv.MmkvHandler names the type; nothing chooses a strategy.
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
}
