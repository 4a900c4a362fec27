/*
 * Carries one page of messages as ListBean entries, and both nested types are list items. Each
 * entry has a creation time, a title and a list of MsgDataBean lesson details. Every field has
 * only a getter, and a list stays null when nothing fills it.
 */
package com.zenvevio.lancher.net.bean;

import com.zenvevio.mvp.common.databinding.AdapterItem;

import java.util.List;

/**
 * 一页消息 of one type; times are epoch milliseconds.
 */
public class MessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements AdapterItem {

        /**
         * A long in epoch milliseconds, unlike the string times of MonthLesBean.Lesson, which need
         * parsing first.
         */
        private long createdAt;
        private String title;
        private List<MsgDataBean> msgData;

        public long getCreatedAt() {
            return createdAt;
        }

        public String getTitle() {
            return title;
        }

        public List<MsgDataBean> getMsgData() {
            return msgData;
        }

        @Override
        public int getItemViewLayoutId() {
            return 0;
        }

        public static class MsgDataBean implements AdapterItem {

            /**
             * The six long times form three start/end pairs, before, after and the lesson itself,
             * all in epoch milliseconds.
             */
            private long beforeStartTime;
            private long beforeEndTime;
            private long afterStartTime;
            private long afterEndTime;
            /**
             * The lesson's length is lesEndTime minus lesStartTime; two values 1,800,000 apart
             * make a 30-minute lesson.
             */
            private long lesStartTime;
            private long lesEndTime;
            private String teacherAvatar;
            private String teacherName;
            private int lessonId;
            private String lessonType;

            public long getBeforeStartTime() {
                return beforeStartTime;
            }

            public long getBeforeEndTime() {
                return beforeEndTime;
            }

            public long getAfterStartTime() {
                return afterStartTime;
            }

            public long getAfterEndTime() {
                return afterEndTime;
            }

            public long getLesStartTime() {
                return lesStartTime;
            }

            public long getLesEndTime() {
                return lesEndTime;
            }

            public String getTeacherAvatar() {
                return teacherAvatar;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonType() {
                return lessonType;
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }
        }
    }
}
