/*
 * A Parcelable value: a sticker's file name, its emoji list and a downloaded flag. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker of a pack: its file name in the pack's folder (on the server and on this device)
 * and its emojis.
 */
public class Sticker implements Parcelable {
    public final String imageFileName;
    public final List<String> emojis;
    public final boolean downloaded;

    public Sticker(String imageFileName, List<String> emojis, boolean downloaded) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
        this.downloaded = downloaded;
    }

    private Sticker(Parcel in) {
        imageFileName = in.readString();
        // readStringList fills a list it is given, so an empty one is created first; a list
        // parcelled as null comes back as an empty list, not null.
        emojis = new ArrayList<>();
        in.readStringList(emojis);
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        downloaded = in.readByte() != 0;
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeStringList(emojis);
        dest.writeByte((byte) (downloaded ? 1 : 0));
    }
}
