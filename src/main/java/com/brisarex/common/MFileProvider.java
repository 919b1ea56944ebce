package com.brisarex.common;

import androidx.core.content.FileProvider;

/**
 * fileprovider，用于生成content://xxx（代表文件的uri）
 */
public class MFileProvider extends FileProvider {
}
