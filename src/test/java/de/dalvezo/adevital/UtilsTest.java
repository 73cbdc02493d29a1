package de.dalvezo.adevital;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The scan job reads the model id and the name from each advertisement. */
public class UtilsTest {

    @Test
    public void advertisementYieldsServiceUuidAndLocalName() {
        byte[] record = {
                2, 0x01, 0x06,                   // flags
                3, 0x08, 'B', 'A',               // shortened name
                3, 0x03, (byte) 0xF0, (byte) 0xFF, // 16-bit UUID 0xFFF0, little endian
                5, 0x09, 'B', 'A', '1', '4',     // complete name
                0, 0, 0};
        assertEquals((short) 0xFFF0, Utils.getServiceUuid(record));
        assertEquals("BA14", Utils.getDeviceLocalName(record));

        byte[] truncated = {2, 0x01, 0x06, 9, 0x09, 'B'};
        assertEquals(-1, Utils.getServiceUuid(truncated));
        assertNull(Utils.getDeviceLocalName(truncated));
    }
}
