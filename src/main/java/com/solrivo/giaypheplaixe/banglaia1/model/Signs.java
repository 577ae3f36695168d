/*
 * Immutable holder of a sign's name, description and image name, set once in the constructor. The
 * getters take a Context but ignore it and return the stored strings.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.content.Context;

/**
 * A traffic sign of a category.
 */
public class Signs {

  private String signName;
  private String signDes;
  private String signImage;

  public Signs(String signName, String signDes, String signImage) {
    this.signName = signName;
    this.signDes = signDes;
    this.signImage = signImage;
  }

  public String getSignName(Context context) {
    return signName;
  }

  public String getSignDes(Context context) {
    return signDes;
  }

  public String getSignImage(Context context) {
    return signImage;
  }
}
