/*
 * A plain record of one name that can be passed between Android components as a Parcelable.
 * CREATOR reads the fields back in exactly the order writeToParcel writes them: id, the Arabic
 * name, four English and Gujarati strings, serialNumber, then extraInfo, benefits, additionalInfo
 * and description. A field added or moved in one method must be changed in the other too, or every
 * later field is read from the wrong place in the parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of table namesfinal; serialNumber is the 1-based row order, not a column.
 */
public class NameEntry implements Parcelable {
    public int id;
    public String arabicName;
    public String englishTransliteration;
    public String englishTranslation;
    public String gujaratiTransliteration;
    public String gujaratiTranslation;
    public int serialNumber;
    public String extraInfo;
    public String benefits;
    public String additionalInfo;
    public String description;

    public static final Creator<NameEntry> CREATOR = new Creator<NameEntry>() {
        @Override
        public NameEntry createFromParcel(Parcel in) {
            NameEntry entry = new NameEntry();
            entry.id = in.readInt();
            entry.arabicName = in.readString();
            entry.englishTransliteration = in.readString();
            entry.englishTranslation = in.readString();
            entry.gujaratiTransliteration = in.readString();
            entry.gujaratiTranslation = in.readString();
            entry.serialNumber = in.readInt();
            entry.extraInfo = in.readString();
            entry.benefits = in.readString();
            entry.additionalInfo = in.readString();
            entry.description = in.readString();
            return entry;
        }

        @Override
        public NameEntry[] newArray(int size) {
            // Parcel uses this to make a typed array of the given size, whose slots start null.
            return new NameEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset string fields
        // survive the round trip.
        dest.writeInt(id);
        dest.writeString(arabicName);
        dest.writeString(englishTransliteration);
        dest.writeString(englishTranslation);
        dest.writeString(gujaratiTransliteration);
        dest.writeString(gujaratiTranslation);
        dest.writeInt(serialNumber);
        dest.writeString(extraInfo);
        dest.writeString(benefits);
        dest.writeString(additionalInfo);
        dest.writeString(description);
    }
}
