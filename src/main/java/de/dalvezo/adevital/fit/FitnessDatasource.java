/*
 * Contract for reading the user's profile from a fitness service as a single asynchronous result,
 * and for releasing the source afterwards.
 */
package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.views.walkthrough.step_4.UserFitnessProfile;

import rx.Single;

public interface FitnessDatasource {

    Single<UserFitnessProfile> observeUserFitnessProfile();

    void release();
}
