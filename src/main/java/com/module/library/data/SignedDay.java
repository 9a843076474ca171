/*
 * Holds one completed check-in day as a string, with an optional id. The single-argument
 * constructor leaves the id null.
 */
package com.module.library.data;

/**
 * 描述：记录打卡完成日期的实体类
 */

public class SignedDay {

    /**
     * Boxed so it can stay null until an id is assigned.
     */
    public Long id;

    public String signeddDay;   //记录完成打卡的日子
    public SignedDay(Long id, String signeddDay) {
        this.id = id;
        this.signeddDay = signeddDay;
    }
    public SignedDay() {
    }
    public SignedDay(String signeddDay) {
        this.signeddDay = signeddDay;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getSigneddDay() {
        return this.signeddDay;
    }
    public void setSigneddDay(String signeddDay) {
        this.signeddDay = signeddDay;
    }
}
