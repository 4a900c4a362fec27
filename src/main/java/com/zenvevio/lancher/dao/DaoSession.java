/*
 * Creates this session's BuriedPointInfoDao from the master's config and registers it, so generic
 * lookups by entity class find it.
 */
package com.zenvevio.lancher.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig buriedPointInfoDaoConfig;

    private final BuriedPointInfoDao buriedPointInfoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope instead of sharing the
        // master's.
        buriedPointInfoDaoConfig = daoConfigMap.get(BuriedPointInfoDao.class).clone();
        buriedPointInfoDaoConfig.initIdentityScope(type);

        buriedPointInfoDao = new BuriedPointInfoDao(buriedPointInfoDaoConfig, this);

        // Lets getDao(BuriedPointInfo.class), as DaoUtils calls it, return this DAO.
        registerDao(BuriedPointInfo.class, buriedPointInfoDao);
    }
    
    public void clearIdentityScope() {
        buriedPointInfoDaoConfig.clearIdentityScope();
    }

    public BuriedPointInfoDao getBuriedPointInfoDao() {
        return buriedPointInfoDao;
    }

}
