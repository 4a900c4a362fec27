/*
 * Holds one lazily opened database and session for the app. Callers take getInstance, call init
 * with a Context, then call getDaoSession. On first use, that opens zmTeacher.db through a
 * DropAllOpenHelper and caches the master and session in static fields. clear closes the helper
 * and drops the session, so the next getDaoSession reopens the file.
 */
package com.zenvevio.lancher.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    private static final String DB_NAME = "zmTeacher.db";
    private static DaoMaster.DropAllOpenHelper helper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private Context context;
    private static SQLiteDatabase database;
    private static volatile DaoManager instance;

    /**
     * Uses double-checked locking; the volatile field makes the constructed object visible to
     * other threads.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before the first getDaoMaster, which throws IllegalStateException while context is
     * null. It returns the singleton so calls can chain.
     */
    public DaoManager init(Context context) {
        this.context = context;
        return instance;
    }

    public DaoMaster getDaoMaster() {
        if (context == null) {
            throw new IllegalStateException(DaoManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        if (daoMaster == null) {
            helper = new DaoMaster.DropAllOpenHelper(context, DB_NAME, null);
            // Opening the writable database here runs onCreate on a new file or onUpgrade after a
            // schema version increase.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }


    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 设置debug模式开启或关闭
     */
    public void setDebug(boolean flag) {
        // These are greenDAO static flags, so the setting applies to every query in the process.
        QueryBuilder.LOG_SQL = flag;
        QueryBuilder.LOG_VALUES = flag;
    }

    /**
     * The helper is closed before the session is dropped; the next getDaoSession reopens the
     * database only if daoMaster is null, which closeHelper resets.
     */
    public void clear() {
        closeHelper();
        clearDaoSession();
    }

    public void clearDaoSession() {
        if (daoSession != null) {
            // Drops cached entities so that objects loaded later come fresh from the database.
            daoSession.clearIdentityScope();
            daoSession = null;
        }
    }

    public void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
            daoMaster = null;
        }
    }
}
