/*
 * Holds a list of picture strings and moves it through a Parcel so it can travel inside intents or
 * bundles. writeToParcel writes the list with writeStringList, and both the Parcel constructor
 * used by CREATOR and readFromParcel read it back with createStringArrayList, so any new field
 * must be written and read in the same order.
 */
package com.valtemex.melody.ui.web.pictureview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PictureWatchList implements Parcelable {

  /**
   * Every constructor and the setter store the caller's list as given, without copying it.
   */
  public List<String> pictures;

  public PictureWatchList() {
  }

  public List<String> getPictures() {
    return pictures;
  }

  public void readFromParcel(Parcel in) {
    pictures = in.createStringArrayList();
  }

  public void setPictures(List<String> pictures) {
    this.pictures = pictures;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(pictures);
  }

  public PictureWatchList(List<String> pictures) {
    this.pictures = pictures;
  }

  public PictureWatchList(Parcel in) {
    pictures = in.createStringArrayList();
  }

  public static final Parcelable.Creator<PictureWatchList> CREATOR
      = new Parcelable.Creator<PictureWatchList>() {
    @Override public PictureWatchList createFromParcel(Parcel parcel) {

      return new PictureWatchList(parcel);
    }

    @Override public PictureWatchList[] newArray(int i) {
      return new PictureWatchList[i];
    }
  };
}
