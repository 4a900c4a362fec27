/*
 * Holds a student's profile as Jackson reads and writes it. Every named field is a plain String,
 * counts and ranks included, so values are kept exactly as received and never parsed. Because of
 * NON_NULL, fields left null are dropped on serialization. JSON properties with no matching field
 * go through the any-setter into a map and come back out through the any-getter as top-level
 * properties, so unknown keys survive a read-then-write round trip.
 */
package com.zenvevio.lancher.net.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生资料
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StuInfo {

    private String stuId;
    private String firstName;
    private String gender;
    private String birthday;
    private String avatar;
    private String sellerPhone;
    /**
     * Lesson count and practice duration are strings, so any caller doing arithmetic on them must
     * parse them first and handle a non-numeric value.
     */
    private String leftLessonNum;
    private String practiceDura;
    private String instrument;
    private String rank;
    private String rankOrg;
    /**
     * Kept out of the named properties so it is not nested as an object; it is created at
     * construction, so setAdditionalProperty never writes into a null map.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * 乐器
     * @return
     */
    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * 剩余课时
     * @return
     */
    public String getLeftLessonNum() {
        return leftLessonNum;
    }

    public void setLeftLessonNum(String leftLessonNum) {
        this.leftLessonNum = leftLessonNum;
    }

    /**
     * 练习时间
     * @return
     */
    public String getPracticeDura() {
        return practiceDura;
    }

    public void setPracticeDura(String practiceDura) {
        this.practiceDura = practiceDura;
    }

    /**
     * 全国排名
     * @return
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * 机构内排名
     * @return
     */
    public String getRankOrg() {
        return rankOrg;
    }

    public void setRankOrg(String rankOrg) {
        this.rankOrg = rankOrg;
    }

    /**
     *销售电话号码
     * @return
     */
    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    /**
     * @return 学生id
     */
    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    /**
     * @return 学生名称
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return 性别
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 生日
     *
     * @return
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * @return 头像
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Includes the extra properties, so the log text shows keys that have no named field as well.
     */
    @Override
    public String toString() {
        return "StuInfo{" +
                "stuId='" + stuId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sellerPhone='" + sellerPhone + '\'' +
                ", instrument='" + instrument + '\'' +
                ", leftLessonNum='" + leftLessonNum + '\'' +
                ", practiceDura='" + practiceDura + '\'' +
                ", rank='" + rank + '\'' +
                ", rankOrg='" + rankOrg + '\'' +
                ", additionalProperties=" + additionalProperties +
                '}';
    }

    /**
     * Returns the live map and not a copy, so changes made by a caller change what Jackson writes
     * next; each entry is written as a top-level key beside the named fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once for each unrecognised property while reading; a repeated name
     * replaces the earlier value because HashMap.put overwrites.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
