/*
 * Holds one height both as feet plus inches and as whole centimeters. The three fields are set
 * independently and are not checked against each other.
 */
package de.dalvezo.adevital.utils;

import java.util.Locale;

public class HeightPickerModel {
  private int ft;

  private int inches;

  private int cm;

  public int getFt() {
    return ft;
  }

  public void setFt(int ft) {
    this.ft = ft;
  }

  public int getInches() {
    return inches;
  }

  public void setInches(int inches) {
    this.inches = inches;
  }

  public int getCm() {
    return cm;
  }

  public void setCm(int cm) {
    this.cm = cm;
  }

  public String getFtInchesString() {
    // Example: 5 ft 9 in gives 5'9'' (two apostrophes mark inches). Locale.US keeps the digits in
    // ASCII.
    return String.format(Locale.US, "%d'%d''", ft, inches);
  }
}
