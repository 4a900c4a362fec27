package com.zenvevio.chat.library.util;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public class FileDeleter {

    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, so only folders recurse;
        // children go first because a folder deletes only once empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
