/*
 * Holds one row for a multi-type list adapter: a title, the view type the adapter reads through
 * getItemType, and a position number, each of which can be changed after construction.
 */
package com.zenvevio.lancher.modules.tablature;

public class TablatureItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private int itemType;
    private String title;
    private int position;

    /**
     * The argument order (title, itemType, position) differs from the order the fields are
     * declared in.
     */
    public TablatureItem(String title, int itemType, int position) {
        this.itemType = itemType;
        this.title = title;
        this.position = position;
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String s){
        this.title = s;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
