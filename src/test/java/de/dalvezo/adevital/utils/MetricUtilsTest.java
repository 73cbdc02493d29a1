package de.dalvezo.adevital.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MetricUtilsTest {

    @Test
    public void heightInMetersMapsToFeetAndInches() {
        HeightPickerModel model = MetricUtils.metersToFtAndInchesModel(1.75f);
        assertEquals(5, model.getFt());
        assertEquals(9, model.getInches());
        assertEquals(175, model.getCm());
    }

    @Test
    public void heightWithoutExactRowFallsBackToTheRowJustBelow() {
        // 176 cm has no exact row in the table: 5'9'' (175 cm) is within 3 cm below it.
        HeightPickerModel model = MetricUtils.metersToFtAndInchesModel(1.765f);
        assertEquals(5, model.getFt());
        assertEquals(9, model.getInches());
    }
}
