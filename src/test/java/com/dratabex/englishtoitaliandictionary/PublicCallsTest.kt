/*
 * Covers two classes used directly through their public calls rather than through a screen. The
 * first test writes values into one Parcel under field ids 1, 2 and 5, calls finishFieldSize after
 * the last write, rewinds, and reads them back through new ParcelVersionedParcel readers that seek
 * by id. The second test checks ObjectWrapperStub.asInterface on null, on a local stub and on a
 * plain Binder.
 */
package com.dratabex.englishtoitaliandictionary

import android.graphics.Point
import android.os.Binder
import android.os.Parcel
import app.parcel.ParcelVersionedParcel
import app.wrapper.ObjectWrapper
import app.wrapper.ObjectWrapperProxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {

    @Test
    fun versionedParcelReadsFieldsBackById() {
        val parcel = Parcel.obtain()
        try {
            val writer = ParcelVersionedParcel(parcel)
            // Field 1 holds only the int; field 2 holds a string and then a boolean, so after
            // seeking to 2 they are read back in that order.
            writer.writeFieldId(1)
            writer.writeInt(42)
            writer.writeFieldId(2)
            writer.writeString("casa")
            writer.writeBoolean(true)
            writer.writeFieldId(5)
            writer.writeByteArray(byteArrayOf(1, 2, 3))
            writer.writeCharSequence("cane")
            writer.writeParcelable(Point(3, 4))
            // Called after the last write, before the parcel is rewound for reading.
            writer.finishFieldSize()

            parcel.setDataPosition(0)
            val reader = ParcelVersionedParcel(parcel)
            assertTrue(reader.seekToField(2))
            assertEquals("casa", reader.readString())
            assertTrue(reader.readBoolean())
            // No field 3 was written, so seeking to it fails, yet a later seek to 5 on the same
            // reader still succeeds.
            assertFalse(reader.seekToField(3))
            assertTrue(reader.seekToField(5))
            // The byte array is read through a sub-parcel, while the char sequence and the Point
            // after it are read from the reader itself.
            assertArrayEquals(byteArrayOf(1, 2, 3), reader.createSubParcel().readByteArray())
            assertEquals("cane", reader.readCharSequence().toString())
            assertEquals(Point(3, 4), reader.readParcelable<Point>())

            parcel.setDataPosition(0)
            // A new reader starting at position 0 finds field 1, which the previous reader had
            // already passed.
            val again = ParcelVersionedParcel(parcel)
            assertTrue(again.seekToField(1))
            assertEquals(42, again.readInt())
        } finally {
            // Recycling in finally returns the parcel to the pool even when an assertion fails.
            parcel.recycle()
        }
    }

    @Test
    fun objectWrapperAsInterfaceGivesLocalStubOrProxy() {
        assertNull(ObjectWrapper.ObjectWrapperStub.asInterface(null))
        // A stub passed in comes back as the same object, while a plain Binder, which is not a
        // stub, is wrapped in an ObjectWrapperProxy that hands that binder back.
        val stub = object : ObjectWrapper.ObjectWrapperStub() {}
        assertSame(stub, ObjectWrapper.ObjectWrapperStub.asInterface(stub))
        val binder = Binder()
        val proxy = ObjectWrapper.ObjectWrapperStub.asInterface(binder)
        assertTrue(proxy is ObjectWrapperProxy)
        assertSame(binder, proxy.asBinder())
    }
}
