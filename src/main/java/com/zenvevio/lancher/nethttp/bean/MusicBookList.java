/*
 * Holds two lists of BookModel, usedList and bookList, with plain accessors, plus a map for extra
 * named values.
 */
package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;
import com.zenvevio.common.data.BookModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicBookList extends BaseModel {

    private List<BookModel> usedList;
    private List<BookModel> bookList;
    /**
     * Built at construction; setAdditionalProperty overwrites a repeated name, and the getter
     * returns the live map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<BookModel> getUsedList() {
        return usedList;
    }

    public void setUsedList(List<BookModel> usedList) {
        this.usedList = usedList;
    }

    public List<BookModel> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookModel> bookList) {
        this.bookList = bookList;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
