/*
 * Immutable Parcelable record of many app-level values, written in a tagged layout in which every
 * value sits under a numbered field id. Unmarshalling is left to AppMetadataParcelCreator, which
 * must match those ids. Two constructors exist. The first stores the id, turns an empty altId into
 * null and always leaves extra null. The second assigns every argument as given, including extra.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.parcel.SafeParcelBase;

public final class AppMetadata extends SafeParcelBase {
    /**
     * Parcelable looks up this static CREATOR to rebuild instances, so its reads must stay in step
     * with the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataParcelCreator();

    public final String id;
    public final String altId;
    public final String label;
    public final long serial;
    public final String descriptor;
    public final long amount;
    public final long total;
    public final String tag;
    public final boolean enabled;
    public final boolean active;
    public final String key;
    public final long size;
    public final int level;
    public final boolean visible;
    public final boolean allowed;
    public final String source;
    public final Boolean optIn;
    public final long interval;
    public final List<String> entries;
    public final String extra;
    public final String reference;
    public final String origin;
    public final String channel;
    public final boolean pending;
    public final long offset;
    public final int mode;
    public final String variant;
    public final int kind;
    public final long marker;
    public final String token;
    public final String detail;
    public final long span;
    public final int status;

    /**
     * In this constructor serial is the fourth argument, straight after label, and there is no
     * extra parameter.
     */
    public AppMetadata(String id, String altId, String label, long serial, String descriptor, long amount, long total, String tag, boolean enabled, boolean active, String key, long size, int level, boolean visible, boolean allowed, String source, Boolean optIn, long interval, List entries, String reference, String origin, String channel, boolean pending, long offset, int mode, String variant, int kind, long marker, String token, String detail, long span, int status) {
        com.google.android.gms.common.internal.Preconditions.e(id);
        this.id = id;
        // For example, "" or null becomes null, while "abc" is kept.
        this.altId = TextUtils.isEmpty(altId) ? null : altId;
        this.label = label;
        this.serial = serial;
        this.descriptor = descriptor;
        this.amount = amount;
        this.total = total;
        this.tag = tag;
        this.enabled = enabled;
        this.active = active;
        this.key = key;
        this.size = size;
        this.level = level;
        this.visible = visible;
        this.allowed = allowed;
        this.source = source;
        this.optIn = optIn;
        this.interval = interval;
        // The list is kept as passed, not copied, so later changes made by the caller show through
        // this object.
        this.entries = entries;
        // This constructor never sets extra, so its field 24 is always written from null.
        this.extra = null;
        this.reference = reference;
        this.origin = origin;
        this.channel = channel;
        this.pending = pending;
        this.offset = offset;
        this.mode = mode;
        this.variant = variant;
        this.kind = kind;
        this.marker = marker;
        this.token = token;
        this.detail = detail;
        this.span = span;
        this.status = status;
    }

    /**
     * Here serial is the tenth argument, after active, and extra is accepted; no argument is
     * checked or normalised.
     */
    public AppMetadata(String id, String altId, String label, String descriptor, long amount, long total, String tag, boolean enabled, boolean active, long serial, String key, long size, int level, boolean visible, boolean allowed, String source, Boolean optIn, long interval, ArrayList entries, String extra, String reference, String origin, String channel, boolean pending, long offset, int mode, String variant, int kind, long marker, String token, String detail, long span, int status) {
        this.id = id;
        this.altId = altId;
        this.label = label;
        this.serial = serial;
        this.descriptor = descriptor;
        this.amount = amount;
        this.total = total;
        this.tag = tag;
        this.enabled = enabled;
        this.active = active;
        this.key = key;
        this.size = size;
        this.level = level;
        this.visible = visible;
        this.allowed = allowed;
        this.source = source;
        this.optIn = optIn;
        this.interval = interval;
        this.entries = entries;
        this.extra = extra;
        this.reference = reference;
        this.origin = origin;
        this.channel = channel;
        this.pending = pending;
        this.offset = offset;
        this.mode = mode;
        this.variant = variant;
        this.kind = kind;
        this.marker = marker;
        this.token = token;
        this.detail = detail;
        this.span = span;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position opens the outer record and must be passed to finishField once all
        // fields are written.
        int header = ParcelHelper.writeHeader(parcel, 20293);
        // Field ids start at 2 and do not follow the declaration order of the fields.
        ParcelHelper.writeStringField(parcel, 2, this.id);
        ParcelHelper.writeStringField(parcel, 3, this.altId);
        ParcelHelper.writeStringField(parcel, 4, this.label);
        ParcelHelper.writeStringField(parcel, 5, this.descriptor);
        // Each fixed-size value is preceded by a header with its id and byte size, 8 for a long
        // and 4 for an int; booleans are written as the int 1 or 0.
        ParcelHelper.writeHeaderShort(parcel, 6, 8);
        parcel.writeLong(this.amount);
        ParcelHelper.writeHeaderShort(parcel, 7, 8);
        parcel.writeLong(this.total);
        ParcelHelper.writeStringField(parcel, 8, this.tag);
        ParcelHelper.writeHeaderShort(parcel, 9, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelHelper.writeHeaderShort(parcel, 10, 4);
        parcel.writeInt(this.active ? 1 : 0);
        ParcelHelper.writeHeaderShort(parcel, 11, 8);
        // serial goes under id 11, after active, matching its place in the second constructor.
        parcel.writeLong(this.serial);
        // Ids 13, 17, 20 and 33 are never written by this method.
        ParcelHelper.writeStringField(parcel, 12, this.key);
        ParcelHelper.writeHeaderShort(parcel, 14, 8);
        parcel.writeLong(this.size);
        ParcelHelper.writeHeaderShort(parcel, 15, 4);
        parcel.writeInt(this.level);
        ParcelHelper.writeHeaderShort(parcel, 16, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelHelper.writeHeaderShort(parcel, 18, 4);
        parcel.writeInt(this.allowed ? 1 : 0);
        ParcelHelper.writeStringField(parcel, 19, this.source);
        Boolean bool = this.optIn;
        // A null optIn writes nothing for id 21, so a reader finds no field 21 rather than a false
        // value; true is written as 1 and false as 0.
        if (bool != null) {
            ParcelHelper.writeHeaderShort(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        ParcelHelper.writeHeaderShort(parcel, 22, 8);
        parcel.writeLong(this.interval);
        List<String> list = this.entries;
        // A null list omits id 23 altogether; a non-null list gets a variable-length header that
        // finishField closes after the strings are written.
        if (list != null) {
            int listHeader = ParcelHelper.writeHeader(parcel, 23);
            parcel.writeStringList(list);
            ParcelHelper.finishField(parcel, listHeader);
        }
        ParcelHelper.writeStringField(parcel, 24, this.extra);
        ParcelHelper.writeStringField(parcel, 25, this.reference);
        ParcelHelper.writeStringField(parcel, 26, this.origin);
        ParcelHelper.writeStringField(parcel, 27, this.channel);
        ParcelHelper.writeHeaderShort(parcel, 28, 4);
        parcel.writeInt(this.pending ? 1 : 0);
        ParcelHelper.writeHeaderShort(parcel, 29, 8);
        parcel.writeLong(this.offset);
        ParcelHelper.writeHeaderShort(parcel, 30, 4);
        parcel.writeInt(this.mode);
        ParcelHelper.writeStringField(parcel, 31, this.variant);
        ParcelHelper.writeHeaderShort(parcel, 32, 4);
        parcel.writeInt(this.kind);
        ParcelHelper.writeHeaderShort(parcel, 34, 8);
        parcel.writeLong(this.marker);
        ParcelHelper.writeStringField(parcel, 35, this.token);
        ParcelHelper.writeStringField(parcel, 36, this.detail);
        ParcelHelper.writeHeaderShort(parcel, 37, 8);
        parcel.writeLong(this.span);
        ParcelHelper.writeHeaderShort(parcel, 38, 4);
        parcel.writeInt(this.status);
        // Closing the outer header ends the record; the flags argument is not used.
        ParcelHelper.finishField(parcel, header);
    }
}
