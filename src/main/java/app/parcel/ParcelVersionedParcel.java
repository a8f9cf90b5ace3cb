/*
 * Reads and writes a versioned object through an Android Parcel by framing each field as a size
 * int, an id int, then the payload. writeFieldId opens a frame and first back-fills the size of
 * the previous one. The last frame keeps size 0 until finishFieldSize() is called after its
 * payload. seekToField only walks forward from nextRead to end, so fields must be requested in the
 * order they were written. Sub-parcels share the method and class caches and add two spaces to the
 * prefix. The primitive reads and writes pass straight to the Parcel, storing booleans as ints and
 * null byte arrays as length -1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends BaseParcel {
    public final String prefix;
    public final int offset;
    /**
     * The exclusive data position at which seekToField stops scanning frame headers.
     */
    public final int end;
    /**
     * Position of the next frame header to read. It starts at offset and grows by each frame's
     * size.
     */
    public int nextRead;
    public final Parcel parcel;
    /**
     * Maps a field id to the position of its header. Writing the same id twice keeps only the
     * later position.
     */
    public final SparseIntArray fieldStarts = new SparseIntArray();

    /**
     * -1 means no frame is open, so finishFieldSize() does nothing.
     */
    public int pendingFieldId = -1;
    /**
     * The id from the last header read, -1 before any. Repeated seeks for this id return true
     * without moving.
     */
    public int currentFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the data from the current position up to dataSize, with an empty prefix and fresh
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }

    @Override
    public ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // After a seek, nextRead is the end of the current frame, so the child is bounded by that
        // frame. If nothing was read yet, the child inherits the parent's end.
        int end = this.nextRead;
        if (end == this.offset) {
            end = this.end;
        }
        return new ParcelVersionedParcel(parcel, dataPosition, end, this.prefix + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, not just the 1 that writeBoolean stores.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // -1 is the null marker that writeByteArray writes.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean seekToField(int fieldId) {
        // Each field is stored as its total size followed by its id, so skip field by field
        while (this.nextRead < this.end) {
            int currentId = this.currentFieldId;
            if (currentId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, not numbers. Seeking 40 when the current id is
            // 5 stops, since "5" sorts after "40". Seeking 3 from 12 keeps scanning, since "12"
            // sorts before "3". The first id, -1, sorts before any non-negative id because '-'
            // precedes digits.
            if (String.valueOf(currentId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // The size read here includes the 8-byte header. A frame holding one int has size 12,
            // so nextRead += size lands on the next header.
            parcel.setDataPosition(this.nextRead);
            int size = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            this.nextRead += size;
        }
        // When scanning reaches end, the seek succeeds only if the last header read matched.
        return this.currentFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Parcelables are loaded with this class's class loader.
        return (T) this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public void writeFieldId(int fieldId) {
        // Closing the previous frame first keeps only one frame open at a time.
        finishFieldSize();
        this.pendingFieldId = fieldId;
        // The recorded start is the header position, so the size later written counts the header
        // too.
        this.fieldStarts.put(fieldId, this.parcel.dataPosition());
        // Placeholder for the field size, filled in by finishFieldSize()
        writeInt(0);
        writeInt(fieldId);
    }

    public final void finishFieldSize() {
        int fieldId = this.pendingFieldId;
        if (fieldId >= 0) {
            // Go back to the start of the pending field and store its size
            int fieldStart = this.fieldStarts.get(fieldId);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size is the distance from the frame start to the current write position. The
            // position is then restored so writing continues where it was.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
    }
}
