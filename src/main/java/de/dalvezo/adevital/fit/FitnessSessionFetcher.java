/*
 * Contract for loading activity intervals between two times from a fitness service, plus destroy
 * for releasing what it holds.
 */
package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;

import java.util.List;

public interface FitnessSessionFetcher {
    List<ActivityHourlyInterval> loadFitnessSessions(long timeFrom, long timeTo);
    void destroy();
}
