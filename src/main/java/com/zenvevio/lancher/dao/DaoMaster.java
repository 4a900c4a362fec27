/*
 * Builds and versions the schema and hands out sessions. createAllTables and dropAllTables
 * delegate to BuriedPointInfoDao, the only registered DAO. OpenHelper creates the tables when the
 * file is new, and DropAllOpenHelper drops and recreates them when the stored version is lower
 * than SCHEMA_VERSION. A DaoMaster wraps an open database and registers the DAO class, and each
 * newSession builds a DaoSession from that registration.
 */
package com.zenvevio.lancher.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Raising this makes DropAllOpenHelper wipe every stored row the next time an existing
     * database is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        BuriedPointInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        BuriedPointInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate only runs for a database with no schema yet.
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
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All data is lost here; onCreate then rebuilds the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** Opens the database through a DropAllOpenHelper and starts a new session. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and master with no cursor factory and the drop-on-upgrade
        // behavior.
        org.greenrobot.greendao.database.Database db = new DropAllOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession reads; a DAO not registered here
        // cannot be used in a session.
        registerDaoClass(BuriedPointInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
