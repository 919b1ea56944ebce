/*
 * Callback contract for MMKV: choose a recovery strategy after CRC or file-length errors, and
 * receive MMKV log messages.
 */
package app.kv;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvHandler {
    MMKVRecoverStrategic onCrcCheckFailure(String mmapId);

    void logMessage(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic onFileLengthError(String mmapId);
}
