/*
 * View side of the offer dialog: displayOffer receives the title, icon url and both texts, and
 * close is called once the offer is handled or turns out missing.
 */
package de.dalvezo.adevital.views.habits.offer;

import de.dalvezo.adevital.base.IView;

/**
 * View calls made by HabitOfferPresenter.
 */
public interface IHabitOfferView extends IView {

    void displayOffer(String title, String iconUrl, String textShort, String textLong);

    void close();
}
