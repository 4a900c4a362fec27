package com.zenvevio.lancher.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.c_2;
import org.greenrobot.a.d.f;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.a.b_2 {
    /**
     * Raising this makes DropAllOpenHelper drop and recreate every table on next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.a.d.a_2 db, boolean ifNotExists) {
        BuriedPointInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.a.d.a_2 db, boolean ifExists) {
        BuriedPointInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.a.d.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.greenrobot.a.d.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False here because a new database has no tables yet, so an existing one would be an
            // error.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DropAllOpenHelper extends OpenHelper {
        public DropAllOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.greenrobot.a.d.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS, then rebuilds through the create callback, so all stored rows
            // are lost.
            dropAllTables(db, true);
            a(db);
        }
    }

    /** Opens the database through a DropAllOpenHelper and starts a new session. */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.a.d.a_2 db = new DropAllOpenHelper(context, name).a();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }
    
    public DaoMaster(org.greenrobot.a.d.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO class makes its config available in the map DaoSession reads.
        a(BuriedPointInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(b, org.greenrobot.a.f.d.Session, d_3);
    }
    
    public DaoSession newSession(org.greenrobot.a.f.d type) {
        return new DaoSession(b, type, d_3);
    }

    @Override
    public c_2 b(org.greenrobot.a.f.d type) {
        return newSession(type);
    }

    @Override
    public c_2 b() {
        return newSession();
    }
}
