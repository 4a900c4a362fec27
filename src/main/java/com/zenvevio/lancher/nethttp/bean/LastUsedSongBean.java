/*
 * Holds three LastUsedItem lists under seller, student and teacher. UseLastActivity collects
 * selected picture ids from each list separately and sends the three id lists together, and a null
 * list gives an empty id list.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

import java.util.List;

public class LastUsedSongBean extends BaseModel{

        private List<LastUsedItem> seller;

        private List<LastUsedItem> student;

        private List<LastUsedItem> teacher;

        public List<LastUsedItem> getSeller() {
                return seller;
        }

        public void setSeller(List<LastUsedItem> seller) {
                this.seller = seller;
        }

        public List<LastUsedItem> getStudent() {
                return student;
        }

        public void setStudent(List<LastUsedItem> student) {
                this.student = student;
        }

        public List<LastUsedItem> getTeacher() {
                return teacher;
        }

        public void setTeacher(List<LastUsedItem> teacher) {
                this.teacher = teacher;
        }
}
