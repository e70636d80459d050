/*
 * Holds one date string with three independent flags, noted, today and target, all false until
 * set; unlike the response beans, it does not extend CommonBean.
 */
package com.welnevan.admin.entity;

public class DataNoteBean {

    private String date;
    /**
     * The flags are independent; nothing here stops a date from being both today and target at
     * once.
     */
    private boolean noted;
    private boolean today;
    private boolean target;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isNoted() {
        return noted;
    }

    public void setNoted(boolean noted) {
        this.noted = noted;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isTarget() {
        return target;
    }

    public void setTarget(boolean target) {
        this.target = target;
    }
}
