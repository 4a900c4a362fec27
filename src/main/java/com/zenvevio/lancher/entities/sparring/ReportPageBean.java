/*
 * Holds one report-list reply: state decides which other field carries data, and list holds one
 * ListBean per lesson. There are no setters, so values arrive by field assignment from outside
 * this class. Any field the reply leaves out stays null, or 0 for numbers.
 */
package com.zenvevio.lancher.entities.sparring;

import com.zenvevio.mvp.common.databinding.AdapterItem;

import java.util.List;
import java.util.Map;

/**
 * 陪练单列表: state 0 not booked (appointmentUrl), 1 booked (additionalProperties.sellerPhone),
 * 2 no report yet, 3 reports in list.
 */
public class ReportPageBean {

    /**
     * Read against the four cases in the class comment. Other values are not described there, so a
     * caller must handle them itself.
     */
    private int state;
    private String appointmentUrl;
    /**
     * Loosely typed extras: each value comes back as Object and needs a cast by the caller, for
     * example when reading sellerPhone.
     */
    private Map<String, Object> additionalProperties;
    /**
     * Null when the reply omits it, not an empty list, so callers must check before iterating.
     */
    private List<ListBean> list;

    public int getState() {
        return state;
    }

    public String getAppointmentUrl() {
        return appointmentUrl;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One lesson row, usable in list adapters that take AdapterItem.
     */
    public static class ListBean implements AdapterItem {

        private int lessonId;
        private String date;
        private String weekDay;
        private String timeSection;
        private String lessonType;
        private String lessonName;
        private String teaName;
        private String teaAvatar;
        /**
         * A double, so an average such as 4.5 keeps its fraction; it is 0.0 when absent.
         */
        private double avgScore;

        public int getLessonId() {
            return lessonId;
        }

        public String getDate() {
            return date;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public String getTimeSection() {
            return timeSection;
        }

        public String getLessonType() {
            return lessonType;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getTeaAvatar() {
            return teaAvatar;
        }

        public double getAvgScore() {
            return avgScore;
        }

        @Override
        public int getItemViewLayoutId() {
            return 0;
        }
    }
}
