// Stand-in for the Baidu TTS SDK (vendor jar, which no registry serves): the one file helper the
// app calls.
package com.baidu.tts.tools;

import java.io.File;

public class FileTools {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
