/*
 * Holds a student's profile and lesson summary entirely as strings: ids, name, gender, birthday,
 * avatar, seller phone, instrument, lesson counts, practice duration and rank data, plus a map of
 * extra named values. Setters store values unchanged. toString builds a one-line text from most of
 * the fields.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class StuInfo extends BaseModel {
    /**
     * Every field here is a String, including count-like ones such as leftLessonNum and
     * practiceDura, so this class does no number parsing or validation. Callers doing arithmetic
     * must parse the text themselves and handle null or non-numeric values.
     */
    private String referIntroUrl;
    private String leftLessonClass;
    private String instrument;
    private String leftLessonNum;
    private String practiceDura;
    private String rank;
    private String rankOrg;

    public String getReferIntroUrl() {
        return referIntroUrl;
    }

    public void setReferIntroUrl(String referIntroUrl) {
        this.referIntroUrl = referIntroUrl;
    }

    public String getLeftLessonClass() {
        return leftLessonClass;
    }

    public void setLeftLessonClass(String leftLessonClass) {
        this.leftLessonClass = leftLessonClass;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getLeftLessonNum() {
        return leftLessonNum;
    }

    public void setLeftLessonNum(String leftLessonNum) {
        this.leftLessonNum = leftLessonNum;
    }

    public String getPracticeDura() {
        return practiceDura;
    }

    public void setPracticeDura(String practiceDura) {
        this.practiceDura = practiceDura;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRankOrg() {
        return rankOrg;
    }

    public void setRankOrg(String rankOrg) {
        this.rankOrg = rankOrg;
    }

    /**
     * These fields are null until set. The explicit toString prints a null field as the text null,
     * for example stuId='null'.
     */
    private String sellerPhone;
    private String stuId;
    private String firstName;
    private String gender;
    private String birthday;
    private String avatar;
    /**
     * Built eagerly, so the map is never null on a new object. A key set twice keeps its last
     * value.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Concatenates the fields in a fixed order, starting with stuId. referIntroUrl and
     * leftLessonClass are not part of the output, so two objects that differ only in those fields
     * print the same text. The map is printed through HashMap's own toString, whose entry order is
     * not fixed.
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
     * Returns the internal map itself, so entries a caller adds or removes change this object's
     * state and what toString prints.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
