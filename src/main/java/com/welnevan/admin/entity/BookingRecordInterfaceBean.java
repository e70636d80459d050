/*
 * Response for booking records, nested three levels: a list of days, each day holding time slots,
 * and each slot holding the bookings in it with customer, store and remark. Every value is kept as
 * a string, so times and dates arrive unparsed, and any formatting or ordering is left to whoever
 * reads them.
 */
package com.welnevan.admin.entity;

import java.util.List;

public class BookingRecordInterfaceBean extends CommonBean {

    /**
     * Stays null until set, for instance when the reply has no data key, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Day label as a raw string; its format is whatever the server sends.
         */
        private String day;
        /**
         * The slots of this day, in reply order; may be null or empty for a day with nothing
         * booked.
         */
        private List<RecordBean> res;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<RecordBean> getRes() {
            return res;
        }

        public void setRes(List<RecordBean> res) {
            this.res = res;
        }

        public static class RecordBean {

            /**
             * Slot bounds stay strings; comparing them as times needs parsing first, since text
             * order differs from time order.
             */
            private String start_time;
            private String end_time;
            /**
             * Several bookings can share one slot, so this is a list rather than a single entry.
             */
            private List<InfoBean> info;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public static class InfoBean {

                /**
                 * One booking inside a slot; any of the three strings may be null when the key is
                 * absent.
                 */
                private String customer_name;
                private String store_name;
                private String remark;

                public String getCustomer_name() {
                    return customer_name;
                }

                public void setCustomer_name(String customer_name) {
                    this.customer_name = customer_name;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
