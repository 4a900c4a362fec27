/*
 * Maps BuriedPointInfo objects to rows of BURIED_POINT_INFO for greenDAO, which calls these hooks
 * during inserts, updates and loads. Properties lists the eleven columns with ordinals 0 to 10.
 * The same order drives the CREATE TABLE text, the 1-based statement bindings in bindValues and
 * the cursor offsets in readEntity, so a column that is added or moved must change all of them
 * together. Inserts leave _id to SQLite when the key is null, and updateKeyAfterInsert then copies
 * the new row id back into the entity.
 */
package com.zenvevio.lancher.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "BURIED_POINT_INFO".
*/
public class BuriedPointInfoDao extends org.greenrobot.greendao.AbstractDao<BuriedPointInfo, Long> {

    public static final String TABLENAME = "BURIED_POINT_INFO";

    /**
     * Properties of entity BuriedPointInfo.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) in column _id; the property name string
         * here is id.
         */
        public final static Property key = new Property(0, Long.class, "id", true, "_id");
        public final static Property timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property platform = new Property(2, String.class, "platform", false, "PLATFORM");
        public final static Property userId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property userName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property userMobile = new Property(5, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property function1 = new Property(6, String.class, "function1", false, "FUNCTION1");
        public final static Property function2 = new Property(7, String.class, "function2", false, "FUNCTION2");
        public final static Property function3 = new Property(8, String.class, "function3", false, "FUNCTION3");
        public final static Property actionName = new Property(9, String.class, "actionName", false, "ACTION_NAME");
        public final static Property actionValue = new Property(10, int.class, "actionValue", false, "ACTION_VALUE");
    }


    public BuriedPointInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public BuriedPointInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating over an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BURIED_POINT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 1: timestamp
                "\"PLATFORM\" TEXT NOT NULL ," + // 2: platform
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: userId
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"USER_MOBILE\" TEXT," + // 5: userMobile
                "\"FUNCTION1\" TEXT," + // 6: function1
                "\"FUNCTION2\" TEXT," + // 7: function2
                "\"FUNCTION3\" TEXT," + // 8: function3
                "\"ACTION_NAME\" TEXT NOT NULL ," + // 9: actionName
                "\"ACTION_VALUE\" INTEGER NOT NULL );"); // 10: actionValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is true, dropping a missing table does nothing; when it is false, SQLite
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BURIED_POINT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement. Each bind position is the property ordinal plus one:
     * for example, platform (ordinal 2) goes to position 3.
     */
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, BuriedPointInfo entity) {
        // Statements are reused, so old values are cleared first. Any nullable field skipped below
        // then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        // A null key leaves _id NULL, which for an INTEGER PRIMARY KEY column makes SQLite pick
        // the next id.
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getTimestamp());
        // Bound without a null check because the column is NOT NULL, so platform must be set.
        stmt.bindString(3, entity.getPlatform());
        stmt.bindLong(4, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(6, userMobile);
        }
 
        String function1 = entity.getFunction1();
        if (function1 != null) {
            stmt.bindString(7, function1);
        }
 
        String function2 = entity.getFunction2();
        if (function2 != null) {
            stmt.bindString(8, function2);
        }
 
        String function3 = entity.getFunction3();
        if (function3 != null) {
            stmt.bindString(9, function3);
        }
        stmt.bindString(10, entity.getActionName());
        stmt.bindLong(11, entity.getActionValue());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for the raw Android statement
     * type; a change to one must be made to the other.
     */
    protected final void bindValues(SQLiteStatement stmt, BuriedPointInfo entity) {
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindString(3, entity.getPlatform());
        stmt.bindLong(4, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(6, userMobile);
        }
 
        String function1 = entity.getFunction1();
        if (function1 != null) {
            stmt.bindString(7, function1);
        }
 
        String function2 = entity.getFunction2();
        if (function2 != null) {
            stmt.bindString(8, function2);
        }
 
        String function3 = entity.getFunction3();
        if (function3 != null) {
            stmt.bindString(9, function3);
        }
        stmt.bindString(10, entity.getActionName());
        stmt.bindLong(11, entity.getActionValue());
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; a NULL _id yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads eleven columns starting at offset. Nullable text columns go through isNull so they
     * become null, while NOT NULL columns are read directly. With offset 0, actionName comes from
     * column 9 and actionValue from column 10.
     */
    public BuriedPointInfo readEntity(Cursor cursor, int offset) {
        BuriedPointInfo entity = new BuriedPointInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.getLong(offset + 1), // timestamp
            cursor.getString(offset + 2), // platform
            cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userMobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // function1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // function2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // function3
            cursor.getString(offset + 9), // actionName
            cursor.getInt(offset + 10) // actionValue
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, using the same offsets as
     * the other readEntity, so the object stays the same while its data is reloaded.
     */
    public void readEntity(Cursor cursor, BuriedPointInfo entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setPlatform(cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFunction1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFunction2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFunction3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setActionName(cursor.getString(offset + 9));
        entity.setActionValue(cursor.getInt(offset + 10));
     }
    
    /**
     * rowId becomes the key because an INTEGER PRIMARY KEY column is SQLite's rowid. For example,
     * the first insert into an empty AUTOINCREMENT table gets rowId 1, and the entity's key
     * becomes 1.
     */
    protected final Long updateKeyAfterInsert(BuriedPointInfo entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }
    
    public Long getKey(BuriedPointInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    public boolean hasKey(BuriedPointInfo entity) {
        // Unlike getKey, this needs a non-null entity; a null key means the entity has not been
        // stored.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares to greenDAO that these entities can be updated in place.
        return true;
    }
    
}
