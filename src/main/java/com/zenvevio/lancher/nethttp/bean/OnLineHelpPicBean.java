package com.zenvevio.lancher.nethttp.bean;

import com.zenvevio.common.base.BaseModel;

/**
 * A picture uploaded with a help ticket: the name the server keeps it under.
 */
public class OnLineHelpPicBean extends BaseModel {

    /**
     * Null when the reply leaves it out.
     */
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
