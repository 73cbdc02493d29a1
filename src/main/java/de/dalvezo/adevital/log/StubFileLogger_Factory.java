/*
 * Single-instance enum factory; each get() still builds a new StubFileLogger, which needs no
 * dependencies.
 */
package de.dalvezo.adevital.log;

import dagger.internal.Factory;

public enum StubFileLogger_Factory implements Factory<StubFileLogger> {
  INSTANCE;

  @Override
  public StubFileLogger get() {  
    return new StubFileLogger();
  }

  public static Factory<StubFileLogger> create() {
    return INSTANCE;
  }
}
