/*
 * An ArrayList of habits with its own serialVersionUID. ArrayList itself is already serializable.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HabitList extends ArrayList<HabitEntity>  implements Serializable {
  static final long serialVersionUID = 1L;

}
