/*
 * Maps TrackerEvent objects to rows of the TRACKER_EVENT SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Properties fixes one column order. The CREATE TABLE statement,
 * the 1-based statement bindings that write an entity and the 0-based cursor reads that rebuild
 * one all share that order, so the three must change together. On insert the base class calls
 * bindValues, then passes the new row id to updateKeyAfterInsert, which stores it on the entity.
 * On query it calls readKey and readEntity for each cursor row, while the static createTable and
 * dropTable can run without a DAO instance.
 */
package com.cyvozo.tracker2.am.base.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvozo.tracker2.am.base.entity.TrackerEvent;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TRACKER_EVENT".
*/
public class TrackerEventDao extends org.greenrobot.greendao.AbstractDao<TrackerEvent, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells the name out itself, so
     * changing this constant alone would not rename the table those statements touch.
     */
    public static final String TABLENAME = "TRACKER_EVENT";

    /**
     * Properties of entity TrackerEvent, referencing its column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true; it maps the Java name id
         * onto the column _id, the INTEGER PRIMARY KEY that SQLite fills with a new row id when it
         * is left NULL on insert.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the position used both for statement binding (ordinal + 1) and for cursor
         * reads (offset + ordinal).
         */
        public final static Property libVersion = new Property(1, String.class, "libVersion", false, "LIB_VERSION");
        /**
         * The only property with a primitive type; an int cannot hold null, so the column is
         * declared NOT NULL and the code below binds and reads it without null checks, storing
         * whatever int the getter returns, 0 included.
         */
        public final static Property trackerType = new Property(2, int.class, "trackerType", false, "TRACKER_TYPE");
        public final static Property userId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property deviceId = new Property(4, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property appId = new Property(5, String.class, "appId", false, "APP_ID");
        public final static Property sessionId = new Property(6, String.class, "sessionId", false, "SESSION_ID");
        public final static Property eventTimeStart = new Property(7, String.class, "eventTimeStart", false, "EVENT_TIME_START");
        public final static Property eventId = new Property(8, String.class, "eventId", false, "EVENT_ID");
        public final static Property eventType = new Property(9, String.class, "eventType", false, "EVENT_TYPE");
        public final static Property eventValue = new Property(10, String.class, "eventValue", false, "EVENT_VALUE");
        public final static Property eventPara = new Property(11, String.class, "eventPara", false, "EVENT_PARA");
        public final static Property platform = new Property(12, String.class, "platform", false, "PLATFORM");
        public final static Property channelId = new Property(13, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property timeStart = new Property(14, String.class, "timeStart", false, "TIME_START");
        public final static Property timeEnd = new Property(15, String.class, "timeEnd", false, "TIME_END");
        public final static Property os = new Property(16, String.class, "os", false, "OS");
        public final static Property osVersion = new Property(17, String.class, "osVersion", false, "OS_VERSION");
        public final static Property osLanguage = new Property(18, String.class, "osLanguage", false, "OS_LANGUAGE");
        public final static Property screenWidth = new Property(19, String.class, "screenWidth", false, "SCREEN_WIDTH");
        public final static Property screenHeight = new Property(20, String.class, "screenHeight", false, "SCREEN_HEIGHT");
        public final static Property networkType = new Property(21, String.class, "networkType", false, "NETWORK_TYPE");
        public final static Property networkIP = new Property(22, String.class, "networkIP", false, "NETWORK_IP");
        public final static Property appVersion = new Property(23, String.class, "appVersion", false, "APP_VERSION");
        public final static Property deviceManufacturer = new Property(24, String.class, "deviceManufacturer", false, "DEVICE_MANUFACTURER");
        public final static Property deviceModel = new Property(25, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property screenName = new Property(26, String.class, "screenName", false, "SCREEN_NAME");
        public final static Property pageId = new Property(27, String.class, "pageId", false, "PAGE_ID");
        public final static Property pageName = new Property(28, String.class, "pageName", false, "PAGE_NAME");
        public final static Property referPageId = new Property(29, String.class, "referPageId", false, "REFER_PAGE_ID");
        public final static Property referPageName = new Property(30, String.class, "referPageName", false, "REFER_PAGE_NAME");
        public final static Property duration = new Property(31, String.class, "duration", false, "DURATION");
        public final static Property content = new Property(32, String.class, "content", false, "CONTENT");
        public final static Property linkUrl = new Property(33, String.class, "linkUrl", false, "LINK_URL");
        public final static Property expand = new Property(34, String.class, "expand", false, "EXPAND");
        /**
         * Last ordinal, 35, giving 36 columns in all; a new property would need ordinal 36, a
         * matching place at the end of the CREATE statement, bind index 37 and cursor position
         * offset + 36.
         */
        public final static Property sdkVersion = new Property(35, String.class, "sdkVersion", false, "SDK_VERSION");
    }


    /**
     * Builds the DAO from a DaoConfig alone, which carries the table's configuration for the base
     * class; no DaoSession is attached.
     */
    public TrackerEventDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes a DaoSession to the AbstractDao constructor; otherwise the same as the
     * config-only constructor.
     */
    public TrackerEventDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix turns the statement into a no-op when the table already
        // exists, so existing rows survive; with false a second call fails, because SQLite refuses
        // to create a table that is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order, noted on each line, which is what lets
        // bindValues use index ordinal + 1 and readEntity use offset + ordinal. Every column
        // except _id and TRACKER_TYPE is nullable TEXT, so numeric-looking fields such as
        // SCREEN_WIDTH or DURATION are stored and compared as text: in an ORDER BY on DURATION,
        // "9" sorts after "10".
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LIB_VERSION\" TEXT," + // 1: libVersion
                "\"TRACKER_TYPE\" INTEGER NOT NULL ," + // 2: trackerType
                "\"USER_ID\" TEXT," + // 3: userId
                "\"DEVICE_ID\" TEXT," + // 4: deviceId
                "\"APP_ID\" TEXT," + // 5: appId
                "\"SESSION_ID\" TEXT," + // 6: sessionId
                "\"EVENT_TIME_START\" TEXT," + // 7: eventTimeStart
                "\"EVENT_ID\" TEXT," + // 8: eventId
                "\"EVENT_TYPE\" TEXT," + // 9: eventType
                "\"EVENT_VALUE\" TEXT," + // 10: eventValue
                "\"EVENT_PARA\" TEXT," + // 11: eventPara
                "\"PLATFORM\" TEXT," + // 12: platform
                "\"CHANNEL_ID\" TEXT," + // 13: channelId
                "\"TIME_START\" TEXT," + // 14: timeStart
                "\"TIME_END\" TEXT," + // 15: timeEnd
                "\"OS\" TEXT," + // 16: os
                "\"OS_VERSION\" TEXT," + // 17: osVersion
                "\"OS_LANGUAGE\" TEXT," + // 18: osLanguage
                "\"SCREEN_WIDTH\" TEXT," + // 19: screenWidth
                "\"SCREEN_HEIGHT\" TEXT," + // 20: screenHeight
                "\"NETWORK_TYPE\" TEXT," + // 21: networkType
                "\"NETWORK_IP\" TEXT," + // 22: networkIP
                "\"APP_VERSION\" TEXT," + // 23: appVersion
                "\"DEVICE_MANUFACTURER\" TEXT," + // 24: deviceManufacturer
                "\"DEVICE_MODEL\" TEXT," + // 25: deviceModel
                "\"SCREEN_NAME\" TEXT," + // 26: screenName
                "\"PAGE_ID\" TEXT," + // 27: pageId
                "\"PAGE_NAME\" TEXT," + // 28: pageName
                "\"REFER_PAGE_ID\" TEXT," + // 29: referPageId
                "\"REFER_PAGE_NAME\" TEXT," + // 30: referPageName
                "\"DURATION\" TEXT," + // 31: duration
                "\"CONTENT\" TEXT," + // 32: content
                "\"LINK_URL\" TEXT," + // 33: linkUrl
                "\"EXPAND\" TEXT," + // 34: expand
                "\"SDK_VERSION\" TEXT);"); // 35: sdkVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes SQLite fail; with true the statement
        // does nothing in that case. When the table exists, all of its rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACKER_EVENT\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of the statement prepared by the base class from the entity, using the
     * 1-based index ordinal + 1 for each property; for example sessionId, ordinal 6, goes to index
     * 7. This DatabaseStatement overload and the SQLiteStatement overload below must bind the same
     * values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackerEvent entity) {
        // Statements are reused between entities, so earlier values must be cleared first; a field
        // that is null and therefore skipped below then stays unbound, which SQLite stores as
        // NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so _id receives NULL and SQLite assigns a new row id;
        // a non-null id is written as the key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String libVersion = entity.getLibVersion();
        // Null fields are skipped rather than bound, relying on clearBindings above to make them
        // NULL; an empty string is not null and is bound and stored as an empty string.
        if (libVersion != null) {
            stmt.bindString(2, libVersion);
        }
        // No null check, because the getter returns a primitive int that matches the NOT NULL
        // column, so index 3 is bound on every call and a trackerType of 0 is stored as 0, not
        // NULL.
        stmt.bindLong(3, entity.getTrackerType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(6, appId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(7, sessionId);
        }
 
        String eventTimeStart = entity.getEventTimeStart();
        if (eventTimeStart != null) {
            stmt.bindString(8, eventTimeStart);
        }
 
        String eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindString(9, eventId);
        }
 
        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(10, eventType);
        }
 
        String eventValue = entity.getEventValue();
        if (eventValue != null) {
            stmt.bindString(11, eventValue);
        }
 
        String eventPara = entity.getEventPara();
        if (eventPara != null) {
            stmt.bindString(12, eventPara);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(13, platform);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(14, channelId);
        }
 
        String timeStart = entity.getTimeStart();
        if (timeStart != null) {
            stmt.bindString(15, timeStart);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(16, timeEnd);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(17, os);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(18, osVersion);
        }
 
        String osLanguage = entity.getOsLanguage();
        if (osLanguage != null) {
            stmt.bindString(19, osLanguage);
        }
 
        String screenWidth = entity.getScreenWidth();
        if (screenWidth != null) {
            stmt.bindString(20, screenWidth);
        }
 
        String screenHeight = entity.getScreenHeight();
        if (screenHeight != null) {
            stmt.bindString(21, screenHeight);
        }
 
        String networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindString(22, networkType);
        }
 
        String networkIP = entity.getNetworkIP();
        if (networkIP != null) {
            stmt.bindString(23, networkIP);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(24, appVersion);
        }
 
        String deviceManufacturer = entity.getDeviceManufacturer();
        if (deviceManufacturer != null) {
            stmt.bindString(25, deviceManufacturer);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(26, deviceModel);
        }
 
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(27, screenName);
        }
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(28, pageId);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(29, pageName);
        }
 
        String referPageId = entity.getReferPageId();
        if (referPageId != null) {
            stmt.bindString(30, referPageId);
        }
 
        String referPageName = entity.getReferPageName();
        if (referPageName != null) {
            stmt.bindString(31, referPageName);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(32, duration);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(33, content);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(34, linkUrl);
        }
 
        String expand = entity.getExpand();
        if (expand != null) {
            stmt.bindString(35, expand);
        }
 
        String sdkVersion = entity.getSdkVersion();
        if (sdkVersion != null) {
            // Index 36 is the highest value index, one past ordinal 35 of the last property.
            stmt.bindString(36, sdkVersion);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for when the base class works with a plain
     * Android SQLiteStatement; the two bodies are separate copies, so an index change made in one
     * must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackerEvent entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry over values for fields that are null in this entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String libVersion = entity.getLibVersion();
        if (libVersion != null) {
            stmt.bindString(2, libVersion);
        }
        // Bound without a condition, just as in the other overload; this keeps the NOT NULL
        // TRACKER_TYPE column supplied on every write.
        stmt.bindLong(3, entity.getTrackerType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(6, appId);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(7, sessionId);
        }
 
        String eventTimeStart = entity.getEventTimeStart();
        if (eventTimeStart != null) {
            stmt.bindString(8, eventTimeStart);
        }
 
        String eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindString(9, eventId);
        }
 
        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(10, eventType);
        }
 
        String eventValue = entity.getEventValue();
        if (eventValue != null) {
            stmt.bindString(11, eventValue);
        }
 
        String eventPara = entity.getEventPara();
        if (eventPara != null) {
            stmt.bindString(12, eventPara);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(13, platform);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(14, channelId);
        }
 
        String timeStart = entity.getTimeStart();
        if (timeStart != null) {
            stmt.bindString(15, timeStart);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(16, timeEnd);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(17, os);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(18, osVersion);
        }
 
        String osLanguage = entity.getOsLanguage();
        if (osLanguage != null) {
            stmt.bindString(19, osLanguage);
        }
 
        String screenWidth = entity.getScreenWidth();
        if (screenWidth != null) {
            stmt.bindString(20, screenWidth);
        }
 
        String screenHeight = entity.getScreenHeight();
        if (screenHeight != null) {
            stmt.bindString(21, screenHeight);
        }
 
        String networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindString(22, networkType);
        }
 
        String networkIP = entity.getNetworkIP();
        if (networkIP != null) {
            stmt.bindString(23, networkIP);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(24, appVersion);
        }
 
        String deviceManufacturer = entity.getDeviceManufacturer();
        if (deviceManufacturer != null) {
            stmt.bindString(25, deviceManufacturer);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(26, deviceModel);
        }
 
        String screenName = entity.getScreenName();
        if (screenName != null) {
            stmt.bindString(27, screenName);
        }
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(28, pageId);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(29, pageName);
        }
 
        String referPageId = entity.getReferPageId();
        if (referPageId != null) {
            stmt.bindString(30, referPageId);
        }
 
        String referPageName = entity.getReferPageName();
        if (referPageName != null) {
            stmt.bindString(31, referPageName);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(32, duration);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(33, content);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(34, linkUrl);
        }
 
        String expand = entity.getExpand();
        if (expand != null) {
            stmt.bindString(35, expand);
        }
 
        String sdkVersion = entity.getSdkVersion();
        if (sdkVersion != null) {
            stmt.bindString(36, sdkVersion);
        }
    }

    /**
     * Reads only the primary key from the cursor column at offset, so the base class can check for
     * an entity it already holds before building a new one from the full row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null instead of letting getLong supply a number for
        // it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackerEvent readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset + ordinal for each
        // property; offset is nonzero when this table's columns do not start the row, for example
        // offset 5 puts sdkVersion at cursor position 40. Arguments go to the TrackerEvent
        // constructor by position, so their order must match that constructor's parameter order as
        // well as the column order.
        TrackerEvent entity = new TrackerEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // libVersion
            cursor.getInt(offset + 2), // trackerType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sessionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // eventTimeStart
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eventId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eventType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eventValue
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eventPara
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // platform
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // channelId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timeStart
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // timeEnd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // os
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // osVersion
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // osLanguage
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // screenWidth
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // screenHeight
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // networkType
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // networkIP
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // appVersion
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // deviceManufacturer
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // deviceModel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // screenName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pageId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pageName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // referPageId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // referPageName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // duration
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // content
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // linkUrl
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // expand
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // sdkVersion
        );
        // The returned object is new and not stored anywhere here; whether it is cached is left to
        // the base class that called this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackerEvent entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting nullable fields to
        // null when their column is NULL, so no value from the entity's earlier state survives; it
        // uses the same offset + ordinal positions as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLibVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without an isNull check; the NOT NULL column declared in createTable guarantees a
        // value for rows in a table built by that method.
        entity.setTrackerType(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSessionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEventTimeStart(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEventId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEventType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEventValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEventPara(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlatform(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChannelId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimeStart(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTimeEnd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOs(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOsVersion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOsLanguage(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScreenWidth(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScreenHeight(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNetworkType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNetworkIP(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAppVersion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeviceManufacturer(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeviceModel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setScreenName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPageId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPageName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReferPageId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setReferPageName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDuration(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setContent(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLinkUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setExpand(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Last column, offset + 35; this overload, the constructor-based overload and both
        // bindValues overloads must be extended together when a column is added.
        entity.setSdkVersion(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrackerEvent entity, long rowId) {
        // Called by the base class after an insert with the row id SQLite assigned; because _id is
        // the INTEGER PRIMARY KEY it is that row id, so writing it back makes the entity's id
        // equal its key. For example, the first insert into a new table gives rowId 1, the
        // entity's id becomes 1, and later updates of that entity target row 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrackerEvent entity) {
        // Tolerates a null entity by returning null; otherwise returns the id as it stands, which
        // is null for an entity that has not been given a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TrackerEvent entity) {
        // Unlike getKey this calls entity.getId() directly, so the entity passed in must be
        // non-null; a null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks TrackerEvent as updateable, which matches the setters used by the
        // in-place readEntity and by updateKeyAfterInsert to change existing instances.
        return true;
    }

}
