/*
 * Plain record of one sign. It holds its own id, the owning goal's id in parentId, a type, a name
 * and the sign time in epoch milliseconds. There is a full constructor and an empty one, with a
 * getter and setter for each field.
 */
package com.module.library.data;

/**
 * 描述：每次打卡的记录实体类
 */

public class SignedData {

    public Long id;

    /**
     * DayItemFragment queries records whose value here equals the goal id to count its signed
     * days.
     */
    public Long parentId;   //所属打卡目标的id

    public int type;   //打卡类型

    public String name;   //打卡目标的名称

    /**
     * In milliseconds; formatDay of this value in the default time zone gives the day, so two
     * records on one calendar day count once.
     */
    public long signedTime;   //打卡时间
    public SignedData(Long id, Long parentId, int type, String name, long signedTime) {
        this.id = id;
        this.parentId = parentId;
        this.type = type;
        this.name = name;
        this.signedTime = signedTime;
    }
    public SignedData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getParentId() {
        return this.parentId;
    }
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public long getSignedTime() {
        return this.signedTime;
    }
    public void setSignedTime(long signedTime) {
        this.signedTime = signedTime;
    }
}
