/*
 * Models a post's content (text, video and image media, plain and timed audio, mentioned users,
 * type and topic) and moves it between JSON and Android Parcels. handleContent parses a JSON
 * string with Gson and toString writes one back, while writeToParcel and the Parcel constructor
 * must write and read fields in the same order. Nested MediaBean and Audio are Parcelable
 * themselves and travel as typed lists; mentioned users travel through the Parcel as a JSON string
 * instead.
 */
package com.valtemex.melody.api.restapi.requestbody;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SendPostMessageBody implements Parcelable {
    /**
     * Read through getText, which maps null to an empty string.
     */
    private String text;
    public List<MediaBean> videos;
    public List<MediaBean> images;
    public List<String> audios;
    /**
     * Both audio lists can be present; audios holds bare strings while audiosV2 holds Audio
     * entries with duration and playback progress.
     */
    public List<Audio> audiosV2;
    public int type;
    public String typeText;
    public List<MentionUser> atUsers;

    public long topicId;

    public SendPostMessageBody() {

    }

    /**
     * Returns null for null input, for text Gson cannot parse, and for input that parses to JSON
     * null, since the null result then throws inside the try and the catch leaves result null.
     */
    public static SendPostMessageBody handleContent(String content) {
        if (content == null) {
            return null;
        }
        SendPostMessageBody result = null;
        try {
            result = new Gson().fromJson(content, SendPostMessageBody.class);
            if (result.audiosV2 != null && result.audiosV2.size() > 0) {
                // mark the first audio as fully played
                result.audiosV2.get(0).process = result.audiosV2.get(0).duration;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        // Maps a missing text to an empty string, so callers never see null.
        return text == null ? "" : text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    @NotNull
    @Override
    public String toString() {
        // Serializes with the same Gson instance type used for parsing in handleContent.
        return new Gson().toJson(this);
    }

    public static class MediaBean implements Parcelable {
        public String thumb;
        public String url;
        public int height;
        public int width;


        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // Write order thumb, url, height, width must match the Parcel constructor below.
            dest.writeString(this.thumb);
            dest.writeString(this.url);
            dest.writeInt(this.height);
            dest.writeInt(this.width);
        }

        public MediaBean() {
        }

        public MediaBean(String url) {
            this.url = url;
        }

        public MediaBean(String thumb, String url) {
            this.thumb = thumb;
            this.url = url;
        }

        public MediaBean(String url, int height, int width) {
            this.url = url;
            this.height = height;
            this.width = width;
        }

        public MediaBean(String thumb, String url, int height, int width) {
            this.thumb = thumb;
            this.url = url;
            this.height = height;
            this.width = width;
        }

        public MediaBean(android.os.Parcel in) {
            this.thumb = in.readString();
            this.url = in.readString();
            this.height = in.readInt();
            this.width = in.readInt();
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(android.os.Parcel source) {
                return new MediaBean(source);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class Audio implements Parcelable {
        public String url;
        public long duration;
        public long process;
        public long id;
        public boolean isPlaying = false;
        public boolean isRead;

        /**
         * process, id and isRead keep their defaults of zero and false.
         */
        public Audio(String url, long duration) {
            this.url = url;
            this.duration = duration;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // isPlaying is not written, so an Audio rebuilt from a Parcel always has it false;
            // isRead travels as one byte, 1 or 0.
            dest.writeString(this.url);
            dest.writeLong(this.duration);
            dest.writeLong(this.process);
            dest.writeLong(this.id);
            dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        }

        public Audio(android.os.Parcel in) {
            this.url = in.readString();
            this.duration = in.readLong();
            this.process = in.readLong();
            this.id = in.readLong();
            this.isRead = in.readByte() != 0;
        }

        public static final Creator<Audio> CREATOR = new Creator<Audio>() {
            @Override
            public Audio createFromParcel(android.os.Parcel source) {
                return new Audio(source);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: the Parcel constructor reads text, videos, images,
        // audios, type, typeText, topicId, the atUsers JSON and audiosV2 in exactly this sequence,
        // and any reordering misreads every later field.
        dest.writeString(this.text);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.images);
        dest.writeStringList(this.audios);
        dest.writeInt(this.type);
        dest.writeString(this.typeText);
        dest.writeLong(this.topicId);
        // MentionUser is not Parcelable, so the list goes as a JSON string; a null list is written
        // as a null string and read back as null.
        dest.writeString(this.atUsers == null ? null : new Gson().toJson(this.atUsers));
        dest.writeTypedList(this.audiosV2);
    }

    public SendPostMessageBody(Parcel in) {
        this.text = in.readString();
        // createTypedArrayList returns null for a list written as null, so null and empty lists
        // stay distinct.
        this.videos = in.createTypedArrayList(MediaBean.CREATOR);
        this.images = in.createTypedArrayList(MediaBean.CREATOR);
        this.audios = in.createStringArrayList();
        this.type = in.readInt();
        this.typeText = in.readString();
        this.topicId = in.readLong();
        String atUsersJson = in.readString();
        // The TypeToken supplies the generic List<MentionUser> type that a plain class literal
        // cannot express.
        this.atUsers = atUsersJson == null ? null : new Gson().fromJson(atUsersJson, new TypeToken<List<MentionUser>>() {}.getType());
        this.audiosV2 = in.createTypedArrayList(Audio.CREATOR);
    }

    public static final Creator<SendPostMessageBody> CREATOR = new Creator<SendPostMessageBody>() {
        @Override
        public SendPostMessageBody createFromParcel(Parcel source) {
            return new SendPostMessageBody(source);
        }

        @Override
        public SendPostMessageBody[] newArray(int size) {
            return new SendPostMessageBody[size];
        }
    };
}
