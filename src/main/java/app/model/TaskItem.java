/*
 * Holds one task record as public mutable fields and carries it between Android components through
 * the Parcelable protocol. The no-argument constructor and the setters build or change an item
 * field by field, while the two field-taking constructors differ only in whether dTD is filled.
 * writeToParcel and the Parcel constructor share one fixed field order and encoding. CREATOR sends
 * Android's unparcelling to that constructor, so the two must always be edited together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskItem implements Parcelable {
    public String u;
    public String id;
    public String nT;
    public String i;
    public String sT;
    public String r;
    public String desc;

    /**
     * Boxed so each can be null as well as true or false; the parcel code keeps that third state
     * in a one-byte code.
     */
    public Boolean a;
    public Boolean isHAComp;

    public int nDD;
    public int rC;
    /**
     * These boxed Longs may be null, so each is parcelled behind a presence byte.
     */
    public Long cD;
    public Long dTD;
    public Long eDS;
    /**
     * Leaves every reference field null and both ints at 0.
     */
    public TaskItem()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, not in declaration order, which
     * is why u is read last among the strings.
     */
    public TaskItem(Parcel in) {
        id = in.readString();
        nT = in.readString();
        desc = in.readString();
        i = in.readString();
        r = in.readString();
        sT = in.readString();
        u = in.readString();
        // Nullable booleans are stored as 0 = null, 1 = true, 2 = false
        byte boolActive = in.readByte();
        // Any byte other than 0 or 1 reads as false: 0x02 gives false and 0x01 gives true.
        a = boolActive == 0x00 ? null : boolActive == 0x01;
        byte boolIsHAComp = in.readByte();
        isHAComp = boolIsHAComp == 0x00 ? null : boolIsHAComp == 0x01;
        // A 0 flag means no long follows, so readLong is skipped; reading one anyway would shift
        // every later field out of place.
        if (in.readByte() == 0) {
            dTD = null;
        } else {
            dTD = in.readLong();
        }
        if (in.readByte() == 0) {
            eDS = null;
        } else {
            eDS = in.readLong();
        }
        if (in.readByte() == 0) {
            cD = null;
        } else {
            cD = in.readLong();
        }
        // nDD and rC are primitive ints written without a flag, so they are never null.
        nDD = in.readInt();
        rC = in.readInt();
    }

    /**
     * Android calls this to rebuild TaskItem objects from a Parcel; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel in) {
            return new TaskItem(in);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };

    /**
     * Leaves dTD null; the next constructor is the same apart from setting dTD from dueDate.
     */
    public TaskItem(String owner,String id, String title,String desc,String icon, String reminder, String status, Long endDate,
                    int reminderCount, Long createdDate,Boolean active,Boolean isHAComp, int notificationDays)
    {
        this.u = owner;
        this.id = id;
        this.nT = title;
        this.desc = desc;
        this.i = icon;
        this.r = reminder;
        this.sT = status;
        this.eDS = endDate;
        this.rC = reminderCount;
        this.cD = createdDate;
        this.a = active;
        this.nDD = notificationDays;
        this.isHAComp = isHAComp;
    }

    public TaskItem(String owner,String id, String title,String desc,String icon, String reminder, String status, Long endDate,
                    int reminderCount,Long createdDate,Boolean active,Boolean isHAComp, int notificationDays,Long dueDate)
    {
        this.u = owner;
        this.id = id;
        this.nT = title;
        this.desc = desc;
        this.i = icon;
        this.r = reminder;
        this.sT = status;
        this.eDS = endDate;
        this.rC = reminderCount;
        this.nDD = notificationDays;
        this.cD = createdDate;
        this.a = active;
        this.dTD = dueDate;
        this.isHAComp =isHAComp;
    }

    /**
     * May return null, and unboxing the result into a boolean would then throw
     * NullPointerException.
     */
    public Boolean getA() {
        return a;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Can return null in the same way as getA.
     */
    public Boolean getHAComp() {
        return isHAComp;
    }

    public String getI() {
        return i;
    }

    public String getId() {
        return id;
    }

    public String getR() {
        return r;
    }

    public String getU() {
        return u;
    }

    public Long getcD() {
        return cD;
    }

    public Long getdTD() {
        return dTD;
    }

    public Long geteDS() {
        return eDS;
    }

    public int getnDD() {
        return nDD;
    }

    public String getnT() {
        return nT;
    }

    public int getrC() {
        return rC;
    }

    public String getsT() {
        return sT;
    }

    public void setA(Boolean active) {
        this.a = active;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHAComp(Boolean HAComps) {
        this.isHAComp = HAComps;
    }

    public void setI(String icon) {
        this.i = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setR(String reminder) {
        this.r = reminder;
    }

    public void setcD(Long createdDate) {
        this.cD = createdDate;
    }

    public void setdTD(Long dueDate){
        this.dTD = dueDate;
    }

    public void seteDS(Long endDate) {
        this.eDS = endDate;
    }

    public void setnDD(int notificationDays) {
        this.nDD = notificationDays;
    }

    public void setnT(String title) {
        this.nT = title;
    }

    public void setrC(int redoCount) {
        this.rC = redoCount;
    }

    public void setsT(String status) {
        this.sT = status;
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor: seven strings, two nullable-Boolean bytes, three flagged
     * Longs, then two ints. For example, a = null, isHAComp = true and dTD = null write the bytes
     * 0x00, 0x01, 0x00, and no long is written for dTD.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nT);
        dest.writeString(desc);
        dest.writeString(i);
        dest.writeString(r);
        dest.writeString(sT);
        dest.writeString(u);
        dest.writeByte((byte) (a == null ? 0x00 : a ? 0x01 : 0x02));
        dest.writeByte((byte) (isHAComp == null ? 0x00 : isHAComp ? 0x01 : 0x02));
        // Writes flag 1 and then the value only when it is present, so a null costs one byte and
        // never reaches the unboxing in writeLong.
        if (dTD == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(dTD);
        }
        if (eDS == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(eDS);
        }
        if (cD == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(cD);
        }
        dest.writeInt(nDD);
        dest.writeInt(rC);
    }
}
