/*
 * Builds the greenDAO session for the tracker tables. The constructor copies the shared DaoConfig
 * for TrackerEventDao, gives the copy an identity scope of the requested type and builds the DAO
 * on it. It then registers that DAO for TrackerEvent, so the base session's generic calls reach
 * it.
 */
package com.cyvozo.tracker2.am.base.dao;

import com.cyvozo.tracker2.am.base.entity.TrackerEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The tracker's greenDAO session: holds TrackerEventDao. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trackerEventDaoConfig;

    private final TrackerEventDao trackerEventDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so the identity scope set next belongs to this session alone. The
        // map must hold an entry for TrackerEventDao, or get returns null and clone throws.
        trackerEventDaoConfig = daoConfigMap.get(TrackerEventDao.class).clone();
        trackerEventDaoConfig.initIdentityScope(type);
        trackerEventDao = new TrackerEventDao(trackerEventDaoConfig, this);
        // Registration maps the entity class to this DAO for the session's generic insert, load
        // and delete calls.
        registerDao(TrackerEvent.class, trackerEventDao);
    }

    public TrackerEventDao getTrackerEventDao() {
        return trackerEventDao;
    }
}
