package com.zenvevio.lancher.dao;

import java.util.Map;

import org.greenrobot.a.c_2;

public class DaoSession extends c_2 {

    private final org.greenrobot.a.g.a_2 buriedPointInfoDaoConfig;

    private final BuriedPointInfoDao buriedPointInfoDao;

    public DaoSession(org.greenrobot.a.d.a_2 db, org.greenrobot.a.f.d type, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, org.greenrobot.a.g.a_2> daoConfigMap) {
        super(db);

        // The config is taken from the map and then given its own identity scope type, so sessions
        // do not share cached entities.
        buriedPointInfoDaoConfig = daoConfigMap.get(BuriedPointInfoDao.class).a();
        buriedPointInfoDaoConfig.a(type);

        buriedPointInfoDao = new BuriedPointInfoDao(buriedPointInfoDaoConfig, this);

        // Registering by entity class lets generic lookups by class find this DAO.
        a(BuriedPointInfo.class, buriedPointInfoDao);
    }
    
    public void clearIdentityScope() {
        buriedPointInfoDaoConfig.c();
    }

    public BuriedPointInfoDao getBuriedPointInfoDao() {
        return buriedPointInfoDao;
    }

}
