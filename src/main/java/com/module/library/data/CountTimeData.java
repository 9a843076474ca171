/*
 * Holds one timing check-in record: when the session started, how many seconds it took, and an
 * optional id. The constructor without an id leaves it null.
 */
package com.module.library.data;

/**
 * 描述：计时打卡详情数据实体类
 */

public class CountTimeData {

    /**
     * Boxed so it can stay null when no id has been assigned.
     */
    public Long id;

    public long startTime;   //本次计时的开始时间
    
    public int countSeconds;   //本次计时花费的总时间
    public CountTimeData(Long id, long startTime, int countSeconds) {
        this.id = id;
        this.startTime = startTime;
        this.countSeconds = countSeconds;
    }
    public CountTimeData(long startTime, int countSeconds) {
        this.startTime = startTime;
        this.countSeconds = countSeconds;
    }
    public CountTimeData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getStartTime() {
        return this.startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public int getCountSeconds() {
        return this.countSeconds;
    }
    public void setCountSeconds(int countSeconds) {
        this.countSeconds = countSeconds;
    }
}
