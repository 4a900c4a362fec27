/*
 * Static helpers that report device storage and memory figures in bytes and turn byte counts into
 * short strings such as 1.5M. Storage sizes come from StatFs as block count times block size, for
 * the data directory or, only when it is mounted, external storage; otherwise the external methods
 * return -1. Total memory is parsed from /proc/meminfo, and available memory comes from
 * ActivityManager.
 */
package com.zenvevio.chat.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class SystemUtils {

    /**
     * Shared formats used by formatSize: "#0" rounds to a whole number, and "#0.#" keeps at most
     * one decimal digit.
     */
    private static DecimalFormat integerFormat = new DecimalFormat("#0");
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.#");
    private static final int UNAVAILABLE = -1;

    /**
     * 检查SD卡是否存在
     *
     * @return 返回 true、false
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取内部存储器可用大小
     *
     * @return 可用大小 long单位 byte
     */
    public static long getInternalAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Example: 1,000 free blocks of 4,096 bytes give 4,096,000 bytes. Both values are held as
        // long before multiplying, so large volumes do not overflow int.
        return availableBlocks * blockSize;
    }

    /**
     * 获取内部存储器总大小
     *
     * @return 总大小 long单位 byte
     */
    public static long getInternalTotalSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取外部存储器可用大小,判断是否存在
     *
     * @return 可用大小 long单位 byte
     */
    public static long getExternalAvailableSize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            // -1 marks storage that is not mounted, and callers must tell it apart from a real
            // size of 0.
            return UNAVAILABLE;
        }
    }

    /**
     * 获取外部存储器总大小,判断是否存在
     *
     * @return 总大小 long单位 byte
     */
    public static long getExternalTotalSize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return UNAVAILABLE;
        }
    }

    /**
     * 通过读取 proc 文件系统系统值获取总的内存容量的大小
     *
     * @param context
     * @return
     */
    public static long getTotalMemory(Context context) {
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);
            // Only the first line is read, and only the text from the "MemTotal:" label onward is
            // kept.
            String firstline = localBufferedReader.readLine();
            firstline = firstline.substring(firstline.indexOf("MemTotal:"));
            localBufferedReader.close();
            // All non-digits are stripped and the remaining kB figure is multiplied by 1024; for
            // example, "MemTotal: 3906000 kB" yields 3,999,744,000 bytes. On an IOException the
            // method returns 0.
            initial_memory = Integer.parseInt(firstline.replaceAll("\\D+", "")) * 1024L;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return initial_memory;
    }

    /**
     * 获取可用内存大小
     *
     * @param context
     * @return
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * display size value.
     *
     * @param size    字节数
     * @param userInt true 时以整数格式显示，否则保留一位小数
     * @return format size String
     */
    public static String formatSize(long size, boolean userInt) {
        DecimalFormat fm = userInt ? integerFormat : decimalFormat;
        // Each branch divides by the unit of its range: 1536 gives 1.5K with one decimal, or 2K as
        // an integer (DecimalFormat rounds half-even), and 3,221,225,472 gives 3G. Zero and
        // negative sizes fail this first test and land in the K branch, so 0 gives 0K.
        if (size < 1024 && size > 0) {
            return fm.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            return fm.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            return fm.format((double) size / (1024 * 1024)) + "M";
        } else {
            return fm.format((double) size / (1024 * 1024 * 1024)) + "G";
        }
    }
}
