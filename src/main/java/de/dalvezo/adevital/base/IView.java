package de.dalvezo.adevital.base;

/**
 * Interface that every View should implement.
 */
public interface IView {

}
