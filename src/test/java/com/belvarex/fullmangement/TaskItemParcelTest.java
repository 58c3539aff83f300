/*
 * Round-trips TaskItem through an Android Parcel and checks that every field comes back, once with
 * all fields set and once with the object fields left null.
 */
package com.belvarex.fullmangement;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.TaskItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TaskItemParcelTest {

    /**
     * Writes the task, rewinds to position 0 and reads it through CREATOR; the position check
     * fails if the reader consumes more or fewer bytes than the writer produced.
     */
    private static TaskItem roundTrip(TaskItem task) {
        Parcel parcel = Parcel.obtain();
        task.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TaskItem copy = TaskItem.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void fullTaskSurvivesTheParcel() {
        // Every value is distinct, so a read that swaps two fields of one type, such as the Longs
        // 300, 100 and 200, fails an assert below.
        TaskItem task = new TaskItem("user1", "user1_4", "Report", "yearly report", "High", "Weekly", "Done",
                300L, 2, 100L, true, false, 5, 200L);
        TaskItem copy = roundTrip(task);
        assertEquals("user1", copy.u);
        assertEquals("user1_4", copy.id);
        assertEquals("Report", copy.nT);
        assertEquals("yearly report", copy.desc);
        assertEquals("High", copy.i);
        assertEquals("Weekly", copy.r);
        assertEquals("Done", copy.sT);
        assertEquals(Long.valueOf(300L), copy.eDS);
        assertEquals(Long.valueOf(200L), copy.dTD);
        assertEquals(Long.valueOf(100L), copy.cD);
        assertEquals(Boolean.TRUE, copy.a);
        assertEquals(Boolean.FALSE, copy.isHAComp);
        assertEquals(5, copy.nDD);
        assertEquals(2, copy.rC);
    }

    @Test
    public void nullsSurviveTheParcel() {
        // The no-argument constructor leaves the object fields null, and the copy must keep them
        // null, while the int fields carry 3 and 7.
        TaskItem task = new TaskItem();
        task.nDD = 3;
        task.rC = 7;
        TaskItem copy = roundTrip(task);
        assertNull(copy.u);
        assertNull(copy.id);
        assertNull(copy.nT);
        assertNull(copy.desc);
        assertNull(copy.i);
        assertNull(copy.r);
        assertNull(copy.sT);
        assertNull(copy.a);
        assertNull(copy.isHAComp);
        assertNull(copy.dTD);
        assertNull(copy.eDS);
        assertNull(copy.cD);
        assertEquals(3, copy.nDD);
        assertEquals(7, copy.rC);
    }
}
