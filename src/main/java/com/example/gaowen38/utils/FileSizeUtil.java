package com.example.gaowen38.utils;

import java.io.File;

public class FileSizeUtil {

    /**
     * Size of a file, or of a folder with everything in it, rounded to 2 decimals.
     * sizeType: 1 = B, 2 = KB, 3 = MB, 4 = GB.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = sizeOf(new File(filePath));
        // Divides by 1024 once per unit above bytes: sizeType 3 turns 3,145,728 bytes into 3.0.
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        // Example: 1.23456 becomes 1.23. A missing path counts as 0.
        return Math.round(size * 100) / 100.0;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that cannot be read, which then adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
