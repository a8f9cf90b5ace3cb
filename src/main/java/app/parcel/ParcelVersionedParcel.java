package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields tagged with ids. Each field starts with an int for its total size and an
 * int for its id, so a reader can skip fields it does not want.
 */
public final class ParcelVersionedParcel extends BaseParcel {
    public final String prefix;
    public final int offset;
    public final int end;
    public int nextRead;
    public final Parcel parcel;
    public final SparseIntArray mParcelReaderCache = new SparseIntArray();

    public int pendingFieldId = -1;
    public int currentFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int i, int i2, String str, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = i;
        this.end = i2;
        this.nextRead = i;
        this.prefix = str;
    }

    @Override
    public ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.nextRead;
        // If nothing has been read yet, the sub-parcel may run to this parcel's end. Otherwise it
        // stops at nextRead, the end of the current field.
        if (i == this.offset) {
            i = this.end;
        }
        return new ParcelVersionedParcel(parcel, dataPosition, i, this.prefix + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        // A negative length is how writeByteArray stores null, using -1.
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        parcel.readByteArray(bArr);
        return bArr;
    }

    @Override
    public CharSequence readCharSequence() {
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean seekToField(int i) {
        // Each field is stored as its total size followed by its id, so skip field by field
        while (this.nextRead < this.end) {
            int i2 = this.currentFieldId;
            if (i2 == i) {
                return true;
            }
            // Ids are compared as decimal strings, so "10" sorts before "9". Once the current id
            // sorts after the requested one, the search gives up without reading further.
            if (String.valueOf(i2).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.nextRead);
            int readInt = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            // The stored size includes the 8-byte size and id header, so nextRead lands on the
            // next field's header.
            this.nextRead += readInt;
        }
        return this.currentFieldId == i;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return (T) this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public void writeFieldId(int i) {
        // The previous field's size must be patched before a new header is written after it.
        finishFieldSize();
        this.pendingFieldId = i;
        this.mParcelReaderCache.put(i, this.parcel.dataPosition());
        // Placeholder for the field size, filled in by finishFieldSize()
        writeInt(0);
        writeInt(i);
    }

    public final void finishFieldSize() {
        int i = this.pendingFieldId;
        // A value of -1 means no field has been started, so there is no size to patch.
        if (i >= 0) {
            // Go back to the start of the pending field and store its size
            int i2 = this.mParcelReaderCache.get(i);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            // For example, a header at 100 with the position now at 140 stores 40: the 8-byte
            // header plus 32 bytes of data.
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
    }
}
