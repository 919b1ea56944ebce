/*
 * Stand-in for Tencent MMKV's log level type (com.tencent:mmkv cannot load on the JVM host used
 * here). app.kv.MmkvHandler names the type; nothing reads a level.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
}
