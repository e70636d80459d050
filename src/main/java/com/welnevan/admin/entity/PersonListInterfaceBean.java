/*
 * Response for a list of people, each reduced to a work_id and a name, both strings.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class PersonListInterfaceBean extends CommonBean {

    private List<PersonBean> data;

    public List<PersonBean> getData() {
        return data;
    }

    public void setData(List<PersonBean> data) {
        this.data = data;
    }

    /**
     * Name and work_id together; the id is a string, so compare ids with equals rather than ==.
     */
    public static class PersonBean {

        private String work_id;
        private String name;

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
