/*
 * Feeds a two-level picker. Each ListBean is an organization whose children are its levels, and
 * both levels show their label through IPickerViewData while keeping a separate value.
 */
package com.zenvevio.lancher.net.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 考级机构 and their 级别, for the personal-info picker.
 */
public class RankOrgDist {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {

        private String label;
        private String value;
        private List<ChildrenBean> children;

        /**
         * The picker shows label; value stays apart for the caller to use once an item is picked.
         */
        public String getPickerViewText() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements IPickerViewData {

            private String label;
            private String value;

            public String getPickerViewText() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
