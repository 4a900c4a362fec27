/*
 * Pairs a lessonUid with a used flag. Because the two-argument constructor is declared, Java adds
 * no no-argument one, so every instance starts with both values. The setters can change them
 * afterwards.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

public class LessonAgent extends BaseModel{

        private String lessonUid;
        private boolean used;

        public LessonAgent(String lessonUid,boolean used){
                this.lessonUid = lessonUid;
                this.used = used;
        }

        public String getLessonUid() {
                return lessonUid;
        }

        public void setLessonUid(String lessonUid) {
                this.lessonUid = lessonUid;
        }

        public boolean isUsed() {
                return used;
        }

        public void setUsed(boolean used) {
                this.used = used;
        }
}
