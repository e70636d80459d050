/*
 * Response for a list of stores, each reduced to a store_id and a name, both strings.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class StoresListInterfaceBean extends CommonBean {

    private List<StoreBean> data;

    public List<StoreBean> getData() {
        return data;
    }

    public void setData(List<StoreBean> data) {
        this.data = data;
    }

    /**
     * Name and store_id together; the id is a string, so compare ids with equals rather than ==.
     */
    public static class StoreBean {

        private String store_id;
        private String name;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
