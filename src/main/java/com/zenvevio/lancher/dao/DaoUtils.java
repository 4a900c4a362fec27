/*
 * Provides static helpers that run common DAO operations for any registered entity class through
 * the session held by DaoManager. Each helper looks up the DAO for clazz. Most wrap the work in a
 * try block that logs failures through ErrorHandler and returns false or null, while getTableName,
 * load and countAll let exceptions propagate. Only updateInTx closes the database afterwards, so
 * the next helper call reopens it through DaoManager.
 */
package com.zenvevio.lancher.dao;

import com.zenvevio.mvp.error.ErrorHandler;

import java.util.List;

public class DaoUtils {
    private final static String TAG = "e";

    /**
     * 判断是否存在数据库
     */
    public static boolean exists(Object entry, Class clazz) {
        boolean isSuccess = false;
        try {
            // refresh throws when the entity has no key or no stored row for it, so the row is
            // absent; any exception is logged and returns false.
            org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getDao(clazz);
            dao.refresh(entry);
            isSuccess = true;

        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return isSuccess;
    }

    /**
     * 在事务中批量更新数据到数据库
     */
    public static boolean updateInTx(List<Object> list, final Class clazz) {
        boolean isSuccess = false;
        // A null or empty list returns false before the database is touched.
        if (null == list || list.isEmpty())
            return false;
        try {
            // All updates run in one transaction: if any update throws, the batch is rolled back
            // and the method returns false.
            DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {

                    for (Object entry : list) {

                        ((org.greenrobot.greendao.AbstractDao) DaoManager.getInstance().getDaoSession().getDao(clazz)).update(entry);
                    }
                }
            });
            isSuccess = true;
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        } finally {
            // Runs on both success and failure; it closes the helper and drops the session along
            // with its cached entities.
            closeDatabase();
        }
        return isSuccess;
    }

    /**
     * 清空数据库表是否成功
     */
    public static boolean clearTable(Class clazz) {
        boolean isSuccess = false;
        try {
            // Removes every row of the entity's table; the table itself stays.
            DaoManager.getInstance().getDaoSession().deleteAll(clazz);
            isSuccess = true;
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return isSuccess;
    }


    /**
     * 插入某条记录
     */
    public static void insert(Object entry, Class clazz) {

        try {
            org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getDao(clazz);
            // On success greenDAO writes the new row id into the entity's key. A failure is only
            // logged, so callers cannot detect it.
            dao.insert(entry);
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
    }

    /**
     * 插入多条数据
     */
    public static boolean insertAll(List<Object> list, Class clazz) {
        boolean isSuccess = false;
        if (null == list || list.isEmpty())
            return false;
        try {
            org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getDao(clazz);
            // Inserts the whole list in a single transaction, so either all rows are stored or
            // none.
            dao.insertInTx(list);
            isSuccess = true;
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return isSuccess;
    }

    /**
     * 删除某条记录
     */
    public static boolean delete(Object obj, Class clazz) {
        boolean isSuccess = false;

        if (obj == null) {
            return false;
        }
        try {
            org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getDao(clazz);
            // Deletes the row that matches the entity's key.
            dao.delete(obj);
            isSuccess = true;
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return isSuccess;
    }

    /**
     * 在事务中批量删除数据
     */
    public static void deleteInTx(final List<Object> list, final Class clazz) {
        if (null == list || list.isEmpty())
            return;
        try {

            // Unlike updateInTx, this leaves the database open afterwards; failures are logged and
            // not reported.
            DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Object entry : list) {

                        ((org.greenrobot.greendao.AbstractDao) DaoManager.getInstance().getDaoSession().getDao(clazz)).delete(entry);
                    }
                }
            });

        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
    }

    /**
     * 查询表名称
     */
    public static String getTableName(Class clazz) {
        return DaoManager.getInstance().getDaoSession().getDao(clazz).getTablename();
    }

    public static Object load(long primaryKey, Class clazz) {
        // Exceptions here are not caught and reach the caller.
        return DaoManager.getInstance().getDaoSession().getDao(clazz).load(primaryKey);
    }


    /**
     * 查询某些条件的记录
     *
     * @param clazz     需要查找的表
     * @param where     where 后语句
     * @param selection 替换where后的占位符 ?
     */
    public static List<Object> queryWhere(Class clazz, String where, String... selection) {
        List<Object> list = null;
        try {
            boolean isTable = DaoManager.getInstance().getDaoSession().getDao(clazz) != null;
            if (!isTable) {
                return null;
            }
            org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getDao(clazz);
            // where is appended after a select of all columns. For example, "WHERE USER_ID = ?"
            // with selection "42" returns the rows for user 42. The method returns null when an
            // exception is logged.
            list = dao.queryRaw(where, selection);
        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return list;
    }

    /**
     * 查询所有表记录
     *
     * @param clazz 需要查找的表
     */
    public static List<BuriedPointInfo> loadAll(Class clazz) {
        List<BuriedPointInfo> list = null;
        try {

            // Returns every row of the table, or null if loading failed and the failure was
            // logged.
            list = DaoManager.getInstance().getDaoSession().loadAll(clazz);

        } catch (Exception e) {
            ErrorHandler.log(TAG, e.toString());
        }
        return list;
    }

    /**
     * 查询表中共有多少条数据记录
     */
    public static long countAll(Class clazz) {
        // Counts rows in the database; exceptions reach the caller.
        return DaoManager.getInstance().getDaoSession().getDao(clazz).count();
    }

    public static void closeDatabase() {
        // Closes the helper and drops the session through DaoManager.clear.
        DaoManager.getInstance().clear();
    }
}
