/*
 * Describes one check-in goal: its type, name, weekly repeat settings, time range, archive flag
 * and signed records. It implements Parcelable so a goal can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * The id is preceded by a presence byte so that a null id survives the trip, and booleans travel
 * as single bytes. signedDataList is not parcelled, so a goal rebuilt from a parcel has a null
 * list.
 */
package com.module.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：每个打卡目标的实体类
 */

public class Goal implements Parcelable {

    public Long id;

    public int type;   //打卡类型

    public String signName;   //用户输入的任务名称

    public boolean isRepeatInWeek;   //是否在一周里重复打卡，false则表示只在一部分天数打卡

    /**
     * Defaults to 1 only for the no-argument constructor; the other two constructors overwrite it.
     */
    public long signTimes = 1;

    public long startTime;   //开始时间

    public long endTime;   //结束时间

    public int signDaysInWeek;   //每周共需打卡的天数

    public boolean isArchive;   //是否归档该打卡任务

    /**
     * Not written to the parcel, though toString prints it.
     */
    public List<SignedData> signedDataList;

    public Goal(Long id, int type, String signName,
            boolean isRepeatInWeek, long signTimes, long startTime, long endTime,
            int signDaysInWeek, boolean isArchive) {
        this.id = id;
        this.type = type;
        this.signName = signName;
        this.isRepeatInWeek = isRepeatInWeek;
        this.signTimes = signTimes;
        this.startTime = startTime;
        this.endTime = endTime;
        this.signDaysInWeek = signDaysInWeek;
        this.isArchive = isArchive;
    }

    public Goal() {
    }

    public Goal(Parcel in) {
        // A zero marker means writeToParcel saw a null id. For example, the bytes 1 then 42 yield
        // id 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        type = in.readInt();
        signName = in.readString();
        isRepeatInWeek = in.readByte() != 0;
        signTimes = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        signDaysInWeek = in.readInt();
        isArchive = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild goals and goal arrays from a parcel.
     */
    public static final Creator<Goal> CREATOR = new Creator<Goal>() {
        @Override
        public Goal createFromParcel(Parcel in) {
            return new Goal(in);
        }

        @Override
        public Goal[] newArray(int size) {
            return new Goal[size];
        }
    };

    public long getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsArchive() {
        return this.isArchive;
    }

    public boolean getIsRepeatInWeek() {
        return this.isRepeatInWeek;
    }

    @Override
    public String toString() {
        // type and isArchive are left out of this text.
        return "Goal{" +
                "id=" + id +
                ", signName='" + signName + '\'' +
                ", isRepeatInWeek=" + isRepeatInWeek +
                ", signTimes=" + signTimes +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", signDaysInWeek=" + signDaysInWeek +
                ", signedDataList=" + signedDataList +
                '}';
    }

    /**
     * Reads the same field as getIsRepeatInWeek; both accessor pairs share isRepeatInWeek.
     */
    public boolean getRepeatInWeek() {
        return this.isRepeatInWeek;
    }

    public int getSignDaysInWeek() {
        return this.signDaysInWeek;
    }

    public String getSignName() {
        return this.signName;
    }

    public long getSignTimes() {
        return this.signTimes;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns false in every case and reads no state.
     */
    public boolean isTodayFinishSigned() {
        return false;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsArchive(boolean isArchive) {
        this.isArchive = isArchive;
    }

    public void setIsRepeatInWeek(boolean isRepeatInWeek) {
        this.isRepeatInWeek = isRepeatInWeek;
    }

    public void setRepeatInWeek(boolean repeatInWeek) {
        this.isRepeatInWeek = repeatInWeek;
    }

    public void setSignDaysInWeek(int signDaysInWeek) {
        this.signDaysInWeek = signDaysInWeek;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setSignTimes(long signTimes) {
        this.signTimes = signTimes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes a presence byte before the id so the reader can restore null, matching the check
        // in the Parcel constructor.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeInt(type);
        parcel.writeString(signName);
        parcel.writeByte((byte) (isRepeatInWeek ? 1 : 0));
        parcel.writeLong(signTimes);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeInt(signDaysInWeek);
        parcel.writeByte((byte) (isArchive ? 1 : 0));
    }
}
