/*
 * Supplies HabitsEvaluation to Dagger through one enum constant that builds a new instance on
 * every get call.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

public enum HabitsEvaluation_Factory implements Factory<HabitsEvaluation> {
  INSTANCE;

  @Override
  public HabitsEvaluation get() {  
    return new HabitsEvaluation();  
  }

  public static Factory<HabitsEvaluation> create() {  
    return INSTANCE;  
  }
}
