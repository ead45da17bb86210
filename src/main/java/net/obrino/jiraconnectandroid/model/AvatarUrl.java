/*
 * An ActiveAndroid model in the AvatarUrls table holding four image URLs, one for each pixel size.
 * It can also be passed between Android components as a Parcelable. Gson fills the fields from
 * JSON keys such as "16x16", and the parcel code writes and reads them in the same fixed order.
 */
package net.obrino.jiraconnectandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "AvatarUrls")
public class AvatarUrl extends Model implements Parcelable {

    /**
     * The JSON key "16x16" is not a legal Java name, so SerializedName binds it to s16. The other
     * three sizes follow the same pattern.
     */
    @Column(name = "s16")
    @SerializedName("16x16")
	private String s16;

    @Column(name = "s24")
    @SerializedName("24x24")
	private String s24;

    @Column(name = "s32")
    @SerializedName("32x32")
	private String s32;

    @Column(name = "s48")
    @SerializedName("48x48")
	private String s48;

	public AvatarUrl() {
	}

	public String getS16() {
		return s16;
	}

	public void setS16(String s16) {
		this.s16 = s16;
	}

	public String getS24() {
		return s24;
	}

	public void setS24(String s24) {
		this.s24 = s24;
	}

	public String getS32() {
		return s32;
	}

	public void setS32(String s32) {
		this.s32 = s32;
	}

	public String getS48() {
		return s48;
	}

	public void setS48(String s48) {
		this.s48 = s48;
	}

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Reordering either side
     * would put URLs into the wrong sizes.
     */
    protected AvatarUrl(Parcel in) {
        s16 = in.readString();
        s24 = in.readString();
        s32 = in.readString();
        s48 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s16);
        dest.writeString(s24);
        dest.writeString(s32);
        dest.writeString(s48);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android calls this creator by reflection to rebuild AvatarUrl objects, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<AvatarUrl> CREATOR = new Parcelable.Creator<AvatarUrl>() {
        @Override
        public AvatarUrl createFromParcel(Parcel in) {
            return new AvatarUrl(in);
        }

        @Override
        public AvatarUrl[] newArray(int size) {
            return new AvatarUrl[size];
        }
    };
}
