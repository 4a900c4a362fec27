/*
 * Steps from a value to its neighbour inside an array. findPrevious and findNext locate the first
 * element equal to the key, then return the element before or after it. With isLoop set they wrap
 * from one end to the other; otherwise they return the default. The null-default and primitive
 * variants all route through these two, the primitive ones after boxing the array with
 * ObjectUtils.toObjectArray.
 */
package com.zenvevio.chat.library.util;

public class ArrayUtils {

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 查找前一个元素，如：前一个集数、前一个页码等
     *
     * @param array
     * @param key
     * @param defaultValue
     * @param isLoop
     * @param <V>
     * @return
     */
    public static <V> V findPrevious(V[] array, V key, V defaultValue, boolean isLoop) {
        if (isEmpty(array)) {
            return defaultValue;
        }
        int currentIndex = -1;  // 当前索引号
        // Only the first match counts, so with duplicates {5, 7, 5} and key 5 the current index is
        // 0.
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equal(key, array[i])) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {  // 找不到当前元素
            return defaultValue;
        } else if (currentIndex == 0) { // 当前索引为第一个元素
            // Example: array {1, 2, 3} with key 1 gives 3 when isLoop is set and defaultValue
            // otherwise; key 2 gives 1.
            return isLoop ? array[array.length - 1] : defaultValue;
        } else {
            return array[currentIndex - 1]; // 前一个
        }
    }

    /**
     * 查找后一个元素，如：后一个集数、后一个页码等
     *
     * @param array
     * @param key
     * @param defaultValue
     * @param isLoop
     * @param <V>
     * @return
     */
    public static <V> V findNext(V[] array, V key, V defaultValue, boolean isLoop) {
        if (isEmpty(array)) {
            return defaultValue;
        }
        int currentIndex = -1;  // 当前索引号
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.equal(key, array[i])) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {  // 找不到当前元素
            return defaultValue;
        } else if (currentIndex == array.length - 1) { // 当前索引为最后一个元素
            // Example: array {1, 2, 3} with key 3 gives 1 when isLoop is set and defaultValue
            // otherwise. A key missing from the array always gives defaultValue.
            return isLoop ? array[0] : defaultValue;
        } else {
            return array[currentIndex + 1]; // 后一个
        }
    }

    // 前一个元素，不支持位元素默认返回为null值
    public static <V> V findPreviousLoop(V[] array, V key, boolean isLoop) {
        return findPrevious(array, key, null, isLoop);
    }

    // 后一个元素，不支持位元素默认返回为null值
    public static <V> V findNextLoop(V[] array, V key, boolean isLoop) {
        return findNext(array, key, null, isLoop);
    }

    public static long findPreviousLong(long[] longs, long key, long defaultValue, boolean isLoop) {
        // Unlike findPrevious, an empty primitive array is rejected with an exception instead of
        // answered with the default. The key and default are autoboxed to match the boxed array
        // before the search.
        if (longs.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toObjectArray(longs), key, defaultValue, isLoop).longValue();
    }

    public static long findNextLong(long[] arrays, long key, long defaultValue, boolean isLoop) {
        if (arrays.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toObjectArray(arrays), key, defaultValue, isLoop).longValue();
    }

    public static int findPreviousInt(int[] ints, int key, int defaultValue, boolean isLoop) {
        if (ints.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toObjectArray(ints), key, defaultValue, isLoop).intValue();
    }

    public static int findNextInt(int[] ints, int key, int defaultValue, boolean isLoop) {
        if (ints.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toObjectArray(ints), key, defaultValue, isLoop).intValue();
    }
}
