/*
 * A concrete subclass that keeps the ImpactType element type recoverable at runtime from its
 * generic superclass.
 */
package de.dalvezo.adevital.dao.habit;

import java.util.ArrayList;

public class ListOfImpacts extends ArrayList<ImpactType> {}
