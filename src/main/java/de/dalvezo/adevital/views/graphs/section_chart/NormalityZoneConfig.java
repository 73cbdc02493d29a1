/*
 * Pairs a NormalityZone with the color it is drawn in; both are public, final and set once.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import de.dalvezo.adevital.db.NormalityZone;

public class NormalityZoneConfig {
    public final NormalityZone normalityZone;
    public final int zoneColor;

    public NormalityZoneConfig(NormalityZone normalityZone, int zoneColor) {
        this.normalityZone = normalityZone;
        this.zoneColor = zoneColor;
    }
}
