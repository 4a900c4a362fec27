/*
 * Pairs a student record with a RankOrgDist value so both travel as one object. The constructor
 * requires both, and the setters can replace either one later.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.lancher.net.bean.RankOrgDist;
import com.zenvevio.lancher.net.bean.StuInfo;

public class StuInfoAndRankOrgDist extends BaseModel {
    /**
     * This StuInfo is the class imported from com.zenvevio.lancher.net.bean, not the StuInfo in
     * this package, so the two are not interchangeable.
     */
    private StuInfo stuInfo;
    private RankOrgDist rankOrgDist;

    public StuInfoAndRankOrgDist(StuInfo stuInfo, RankOrgDist rankOrgDist) {
        this.stuInfo = stuInfo;
        this.rankOrgDist = rankOrgDist;
    }

    public StuInfo getStuInfo() {
        return stuInfo;
    }

    public void setStuInfo(StuInfo stuInfo) {
        this.stuInfo = stuInfo;
    }

    public RankOrgDist getRankOrgDist() {
        return rankOrgDist;
    }

    public void setRankOrgDist(RankOrgDist rankOrgDist) {
        this.rankOrgDist = rankOrgDist;
    }
}
