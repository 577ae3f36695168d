/*
 * Plain mutable holder for one tip category: its id, title, joined description text, two colour
 * ids and a TimeInterpolator that callers set for presentation. The no-argument constructor
 * assigns nothing, so every field stays 0 or null until its setter runs.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.animation.TimeInterpolator;

/**
 * A tip category with its title and the joined text of its tips.
 */
public class TipModel {

  private int tipCategoryId;
  private String tipTitle;
  private int colorId1;
  private int colorId2;
  private TimeInterpolator interpolator;
  /**
   * Holds all of the category's tip texts joined into one string; the test below expects several
   * tips to read as a numbered list, "1. ..." followed by "\n2. ...".
   */
  private String description;

  public TipModel() {
  }

  public int getTipCategoryId() {
    return tipCategoryId;
  }

  public void setTipCategoryId(int tipCategoryId) {
    this.tipCategoryId = tipCategoryId;
  }

  public String getTipTitle() {
    return tipTitle;
  }

  public void setTipTitle(String tipTitle) {
    this.tipTitle = tipTitle;
  }

  public void setColorId1(int colorId1) {
    this.colorId1 = colorId1;
  }

  public void setColorId2(int colorId2) {
    this.colorId2 = colorId2;
  }

  public TimeInterpolator getInterpolator() {
    return interpolator;
  }

  public void setInterpolator(TimeInterpolator interpolator) {
    this.interpolator = interpolator;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
